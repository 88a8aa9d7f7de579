/*
 * Feeds a ViewPager from caller-supplied lists of fragments and titles, indexing both lists by
 * page position, while FragmentStatePagerAdapter creates the fragments and saves their state.
 */
package com.zenlavex.common.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class VpFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;
    private List<CharSequence> mTitleList;

    public VpFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<CharSequence> titleList) {
        // Only the current page's fragment is resumed; off-screen pages stay at most started.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public int getCount() {
        return ArrayUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
    }

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return ArrayUtils.isEmpty(mFragmentList) ? null : mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read at the same position as fragments, so a non-empty title list must be at
        // least as long as the fragment list.
        return ArrayUtils.isEmpty(mTitleList) ? super.getPageTitle(position) : mTitleList.get(position);
    }

    public List<CharSequence> getTitleList() {
        return mTitleList;
    }

    /**
     * Only the list reference is swapped; the pager picks up the change after notifyDataSetChanged
     * is called.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
    }

    public void setTitleList(List<CharSequence> titleList) {
        mTitleList = titleList;
    }
}
