/*
 * Identifies a homework comment by its list position, optionally together with its WorkListBean.
 * The position is fixed once constructed, while the bean can be set or replaced later.
 */
package com.zenlavex.common.event.study;

import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;

/**
 * 作业提交评论
 */

public class WorkCommitCommentEvent {

    private int position;
    private WorkAnswerListEntity.WorkListBean mWorkListBean;

    /**
     * This constructor leaves the bean null until setWorkListBean is called.
     */
    public WorkCommitCommentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public WorkAnswerListEntity.WorkListBean getWorkListBean() {
        return mWorkListBean;
    }

    public void setWorkListBean(WorkAnswerListEntity.WorkListBean workListBean) {
        mWorkListBean = workListBean;
    }

    public WorkCommitCommentEvent(int paramsPosition, WorkAnswerListEntity.WorkListBean
            paramsWorkListBean) {
        position = paramsPosition;
        mWorkListBean = paramsWorkListBean;
    }
}
