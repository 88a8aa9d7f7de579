/*
 * Supplies the fragments for a four-page ViewPager2 of course lists. Each created fragment is kept
 * in a position-keyed SparseArray that callers can read through getCacheFragList.
 */
package com.zenlavex.course.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.course.ui.courselist.AlbumListFragment;
import com.zenlavex.course.ui.courselist.SelfCourseListFragment;
import com.zenlavex.course.ui.courselist.SkillCourseListFragment;
import com.zenlavex.course.ui.courselist.SpecialCourseListFragment;
import com.zenlavex.course.ui.courselist.TrainingListFragment;

public class AllCoursesAdapter extends FragmentStateAdapter {

    /**
     * Page count reported to the pager; with 4, the positions passed to createFragment run from 0
     * to 3.
     */
    private final static int FRAG_COUNT = 4;
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public AllCoursesAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built each time and cached by position for getCacheFragList.
        Fragment fragment = null;
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TrainingListFragment();
                    break;

                case 1:
                    fragment = new SelfCourseListFragment();
                    break;

                case 2:
                    fragment = new AlbumListFragment();
                    break;

                case 3:
                    fragment = new SpecialCourseListFragment();
                    break;
                case 4:
                    fragment = new SkillCourseListFragment();
                    break;

            }
            // put replaces any earlier fragment at the same position, so the cache holds the most
            // recently created fragment for each page.
            fragmentCache.put(position, fragment);
        }

        return fragment;
    }

    /**
     * Returns the live cache, not a copy, so callers see later createFragment results, and any
     * change they make affects the cache.
     */
    public SparseArray<Fragment> getCacheFragList() {
        return fragmentCache;
    }

    @Override
    public int getItemCount() {
        return FRAG_COUNT;
    }
}
