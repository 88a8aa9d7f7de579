/*
 * Supplies three course-detail pages to a ViewPager: position 0 is StudyCourseDetailFragment, 1 is
 * CourseDetailTaskListFragment and 2 is CourseDetailEvaluateFragment. The page count and titles
 * come from the list passed in. getItem builds fragments lazily and caches them by position, so
 * each page is created once per adapter instance.
 */
package com.zenlavex.startschool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.ui.studyclass.CourseDetailEvaluateFragment;
import com.zenlavex.startschool.ui.studyclass.CourseDetailTaskListFragment;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailFragment;

import java.util.List;

/**
 * @description 课程详情介绍、目录、评论Adapter
 */
public class TaskSourceAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by page position; getItem fills an entry the first time that position is requested.
     */
    private SparseArray<AppBaseFragment> mCacheFragment;
    private String[] titles = {"简介", "目录", "评论"};

    List<String> mTitleList;

    public TaskSourceAdapter(FragmentManager fm, List<String> titleList) {
        super(fm);
        mTitleList = titleList;
        mCacheFragment = new SparseArray<>();
    }


    @Override
    public Fragment getItem(int position) {
        AppBaseFragment fragment = mCacheFragment.get(position);
        if (fragment == null) {
            // Only positions 0 to 2 build a fragment. Any other position caches and returns null,
            // so the title list has to hold at most three entries.
            switch (position) {
                case 0:
                    fragment = new StudyCourseDetailFragment();
                    break;
                case 1:
                    fragment = new CourseDetailTaskListFragment();
                    break;
                case 2:
                    fragment = new CourseDetailEvaluateFragment();
                    break;
            }
            mCacheFragment.put(position, fragment);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the
        // ViewPager remove and re-add all pages instead of keeping them in place.
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException thrown by the superclass's finishUpdate is logged at debug level
        // and swallowed so the pager update continues; any other exception still propagates.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            LogUtils.d("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
