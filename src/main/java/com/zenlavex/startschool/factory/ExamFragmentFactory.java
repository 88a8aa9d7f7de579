/*
 * Builds the answer page Fragment for one exam question, passing the question's position to it in
 * a Bundle under the key extra_exam_position.
 */
package com.zenlavex.startschool.factory;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.startschool.ui.studyclass.ExamAnswerSelectFragment;

public class ExamFragmentFactory {


    /**
     * 创建题目对应的答题页
     *
     * @param modelInfoBean 题目信息
     * @param position      题目位置
     * @return 答题页
     */
    public static Fragment createMyExamFragment(ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean modelInfoBean, int position) {

        // The bundle is filled before the switch so every branch hands the same arguments to the
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_exam_position", position);
        Fragment fragment;
        // modelInfoBean must not be null, since getType is called on it; types 0, 1, 2 and any
        // other value all yield ExamAnswerSelectFragment, so a type 1 question at position 3 gets
        // that class with 3 in its bundle.
        switch (modelInfoBean.getType()) {
            case 0:
                fragment = ExamAnswerSelectFragment.getFragment(bundle);
                break;

            case 1:
                fragment = ExamAnswerSelectFragment.getFragment(bundle);
                break;

            case 2:
                fragment = ExamAnswerSelectFragment.getFragment(bundle);
                break;
            default:
                fragment = ExamAnswerSelectFragment.getFragment(bundle);
                break;

        }
        return fragment;
    }
}
