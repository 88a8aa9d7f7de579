/*
 * Supplies the result tab pages and their titles to a ViewPager, creating each page fragment once
 * and keeping it in a cache keyed by position. Because destroyItem does nothing, pages that leave
 * the window are not removed, and only the visible page is resumed.
 */
package com.zenlavex.search.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.search.ui.frag.SearchResultAllFragment;
import com.zenlavex.search.ui.frag.SearchResultSkillFragment;
import com.zenlavex.search.ui.frag.SearchResultSpecialFragment;
import com.zenlavex.search.ui.frag.SearchResultTrainingFragment;

/**
 * Pager for the four result tabs: all, training, skill and special.
 */
public class SearchResultVpAdapter extends FragmentPagerAdapter {

    /**
     * Holds one fragment per tab position and is filled lazily by getItem.
     */
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public SearchResultVpAdapter(@NonNull FragmentManager fm) {
        // Pages other than the current one are held at STARTED at most, so per-page onResume work
        // runs only for the visible tab.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Returns the live cache rather than a copy, so the caller sees only the fragments getItem has
     * already created.
     */
    public SparseArray<Fragment> getCacheFragList() {
        return fragmentCache;
    }

    @Override
    public int getCount() {
        // Must match the positions that getItem and getPageTitle handle, 0 to 3.
        return 4;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A cached fragment is returned as is, so repeated calls for a position yield the same
        // instance.
        Fragment fragment = fragmentCache.get(position);
        if (null == fragment) {
            switch (position) {
                case 0: {
                    fragment = new SearchResultAllFragment();
                    break;
                }
                case 1: {
                    fragment = new SearchResultTrainingFragment();
                    break;
                }
                case 2: {
                    fragment = new SearchResultSkillFragment();
                    break;
                }
                case 3: {
                    fragment = new SearchResultSpecialFragment();
                    break;
                }
            }
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Intentionally empty so cached pages are never destroyed
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The order must match getItem: 0 is all, 1 is training, 2 is skill and 3 is special.
        switch (position) {
            case 1:
                return "体系课";
            case 2:
                return "自学课";
            case 3:
                return "专题课";
            case 0:
            default:
                // Any position outside 1 to 3 falls back to the title of the all tab.
                return "全部";
        }
    }
}
