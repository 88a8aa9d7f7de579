/*
 * Posts a comment on a work item and, on success, posts an event with the list position, shows a
 * toast and closes the screen. The activity must fill mWorkId and mPosition before commitComment
 * runs.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.google.gson.JsonObject;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.event.study.WorkCommitCommentEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;

public class WorkCommentContract {

    public static class Presenter extends BasePresenter<WorkCommentContract.UiView> {

        public String mWorkId;
        public int mPosition;

        public Presenter(WorkCommentContract.UiView view) {
            super(view);
        }

        // 提交评论
        public void commitComment(String messageContent) {
            // The request carries the cached user uid, a fixed event location string and the event
            // prefix read from the hosting activity, so mContext has to be a BaseBindingActivity
            // here.
            parse(StudyCenterApiManager.getInstance().getApis().submitWorkComment(-1, mWorkId, String.valueOf(PmCacheHelper.getInstance().getUserUid()), messageContent, "cls_clock_work_answer_list@submit_work_comment", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<JsonObject>() {
                @Override
                public void onNext(JsonObject result, boolean isSuccess) {
                    // Subscribers receive the position the activity got from its intent,
                    // identifying which row got the new comment.
                    RxBus.getInstance().post(new WorkCommitCommentEvent(mPosition));
                    mView.showToast("发表评论成功");
                    finishThisAct();
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Failures only show the server message and leave the screen open with the
                    // typed text.
                    mView.showToast(msg);
                }
            });
        }
    }

    public interface UiView extends BaseView {

    }

}
