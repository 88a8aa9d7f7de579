/*
 * Pages through exam questions, one fragment per question, built by ExamFragmentFactory from the
 * question and its zero-based index. The count is zero until setQuestionsBeans supplies a list,
 * which also refreshes the pager. setPrimaryItem records the fragment the pager currently shows,
 * and getCurrentAnswerItem returns it.
 */
package com.zenlavex.startschool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.startschool.factory.ExamFragmentFactory;

import java.util.List;

public class ExamAnswerFragmentAdapter extends FragmentStatePagerAdapter {


    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> mQuestionsBeans;

    /**
     * Null until the pager first reports a primary item.
     */
    private Fragment mCurrentAnswerItem;

    public Fragment getCurrentAnswerItem() {
        return mCurrentAnswerItem;
    }

    public void setQuestionsBeans(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> questionsBeans) {
        mQuestionsBeans = questionsBeans;
        notifyDataSetChanged();
    }

    public ExamAnswerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // The state pager calls this only for pages that have no live fragment, so a question's
        // fragment may be destroyed and rebuilt as the user swipes.
        return ExamFragmentFactory.createMyExamFragment(mQuestionsBeans.get(position), position);
    }

    @Override
    public int getCount() {
        return mQuestionsBeans == null ? 0 : (mQuestionsBeans.size());
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated each time the pager settles on a page, so it tracks the visible question.
        mCurrentAnswerItem = (Fragment) object;
    }

}
