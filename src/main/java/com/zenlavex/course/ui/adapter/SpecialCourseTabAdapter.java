/*
 * Supplies a two-page tab pager for a special course: page 0 is the intro fragment titled 简介 and
 * page 1 the outline fragment titled 大纲. Each fragment is built the first time its page is
 * requested and then cached by position, so later requests for that page return the same instance.
 */
package com.zenlavex.course.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.course.ui.special.SpecialCourseIntroFragment;
import com.zenlavex.course.ui.special.SpecialCourseOutlineFragment;

/**
 * 专题课
 */
public class SpecialCourseTabAdapter extends FragmentPagerAdapter {


    /**
     * Fragments keyed by page position, filled lazily by getItem.
     */
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public SpecialCourseTabAdapter(@NonNull FragmentManager fm) {
        // With this behaviour only the page on screen reaches the resumed state; the other page
        // stops at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (null == fragment) {
            switch (position) {
                case 0:
                    fragment = new SpecialCourseIntroFragment();
                    break;
                case 1:
                    fragment = new SpecialCourseOutlineFragment();
                    break;
                default:
                    break;
            }
            fragmentCache.put(position, fragment);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "简介";
            case 1:
            // Any position other than 0, including 1, gets the outline title.
            default:
                return "大纲";
        }
    }

    @Override
    public int getCount() {
        // Two pages, matching the two cases handled in getItem and getPageTitle.
        return 2;
    }
}
