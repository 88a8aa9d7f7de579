/*
 * Serves three pager pages: to-do tasks, study tasks and work. Each page is backed by one fragment
 * that is created lazily and cached per position. Page titles come from the same index in titles.
 * The page count is read from the titles array, so adding a page needs both a new title and a new
 * case in getItem.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.studycenter.ui.skillclass.MyWorkListFragment;
import com.zenlavex.studycenter.ui.skillclass.TaskListFragment;
import com.zenlavex.studycenter.ui.skillclass.TodoTaskListFragment;

public class StudentPageAdapter extends FragmentPagerAdapter {

    /**
     * Cache keyed by page position, so getItem hands back the same fragment instance each time it
     * is called for that position.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private String[] titles = {"待办", "学习任务", "作业"};

    public StudentPageAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Swallows any exception thrown by the parent implementation
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            LogUtils.logD("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        // Only positions 0 to 2 have a case. The count of three titles keeps the pager within that
        // range.
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TodoTaskListFragment();
                    break;
                case 1:
                    fragment = new TaskListFragment();
                    break;
                case 2:
                    fragment = new MyWorkListFragment();
                    break;
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
