/*
 * Holds the exam screen state as public fields that the activity reads and writes directly.
 * initData copies launch values out of the Bundle, and setData then derives the question list,
 * counts and course details from the task. UiView adds nothing to BaseView.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;

import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;

import java.util.HashMap;
import java.util.List;

public class ExamAnswerContract {
    public static class Presenter extends BasePresenter<ExamAnswerContract.UiView> {
        public ExamTaskDetailBean mTaskDetailBean;
        public List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> mPaperModelInfoBeanList;
        public int mPaperNum;
        public int mUnAnswerNum;
        public HashMap<Integer, String> mAnswerRecordMap;
        public int mState = 0; //0--试题解析, 1--考试测验, 2--考试记录
        public int mLookPosition = 0;
        public String mCourseId;
        public String mCourseName;

        public Presenter(ExamAnswerContract.UiView uiView) {
            super(uiView);
        }

        /**
         * Bundle.getInt returns 0 for a missing key, so a missing "state" means analysis mode and
         * a missing "position" means the first question. A missing "RecordMap" gives an empty map,
         * so later put calls always have a map to write to.
         */
        public void initData(Bundle bundle) {
            mTaskDetailBean = (ExamTaskDetailBean) bundle.getSerializable("taskDetailBean");
            mState = bundle.getInt("state");
            mLookPosition = bundle.getInt("position");
            mAnswerRecordMap = (HashMap<Integer, String>) bundle.getSerializable("RecordMap");
            if (mAnswerRecordMap == null) {
                mAnswerRecordMap = new HashMap<>();
            }
        }

        /**
         * An empty question list leaves mPaperNum and mUnAnswerNum at their earlier values, which
         * start at 0. With 8 questions both become 8.
         */
        public void setData() {
            if (mTaskDetailBean.getTaskInfo().getDetail() != null && mTaskDetailBean.getTaskInfo().getDetail().getPaperModelInfo() != null) {
                mPaperModelInfoBeanList = mTaskDetailBean.getTaskInfo().getDetail().getPaperModelInfo();
                if (mPaperModelInfoBeanList.size() > 0) {
                    mPaperNum = mPaperModelInfoBeanList.size();
                    mUnAnswerNum = mPaperNum;
                }
                mCourseId = String.valueOf(mTaskDetailBean.getTaskInfo().getCourseId());
                mCourseName = mTaskDetailBean.getTaskInfo().getName();
            }
        }
    }

    public interface UiView extends BaseView {

    }
}
