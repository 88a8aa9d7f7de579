/*
 * Feeds exam questions to a ViewPager as one ExamAnswerSelectFragment per page. The page count
 * comes from the list given to setQuestionsBeans, and it stays 0 until that list is set. The
 * fragment the pager marks as primary is remembered, so callers can reach the question on screen.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.studycenter.ui.skillclass.ExamAnswerSelectFragment;

import java.util.List;

/**
 * 题目适配器
 */
public class ExamAnswerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Used only for the page count; the fragments get just their position, not the question beans.
     */
    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> questionsBeans;

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment currentFragment;

    public ExamAnswerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return questionsBeans == null ? 0 : questionsBeans.size();
    }

    public Fragment getCurrentAnswerItem() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Only the page index goes into the arguments, under the key "position".
        bundle.putInt("position", position);
        return ExamAnswerSelectFragment.newInstance(bundle);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        //记录当前的Fragment
        currentFragment = ((Fragment) object);
    }

    public void setQuestionsBeans(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> questionsBeans) {
        this.questionsBeans = questionsBeans;
        // Notifies the pager so it reads the new count; without this, the page count would not
        // change.
        notifyDataSetChanged();
    }
}
