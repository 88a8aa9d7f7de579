/*
 * Supplies the four fixed tabs of the main screen: the home, member, live and user pages, in that
 * position order. Each fragment is built on its first request and cached by position. The live tab
 * receives liveIndex as its starting page index, which is read only when that fragment is created,
 * so setLiveIndex must run before the pager first requests position 2.
 */
package com.zenlavex.startschool.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.ui.frag.FirstPageFragment;
import com.zenlavex.startschool.ui.frag.MainLiveFragment;
import com.zenlavex.startschool.ui.frag.MainUserFragment;
import com.zenlavex.startschool.ui.frag.TabMemberFragment;

public class MainTabAdapter extends FragmentPagerAdapter {

    private SparseArray<AppBaseFragment> mCacheFragList = new SparseArray<>();

    private String from;

    private int liveIndex;

    public MainTabAdapter(FragmentManager fm, String from) {
        super(fm);
        this.from = from;
    }

    /**
     * Only affects the live tab if called before that fragment is first built; later calls leave
     * the cached fragment unchanged.
     */
    public void setLiveIndex(int index){
        liveIndex = index;
    }

    @Override
    public Fragment getItem(int position) {
        // A cache hit returns the same instance, so each tab is built once for the adapter's
        // lifetime.
        AppBaseFragment frag = mCacheFragList.get(position);
        if (frag == null) {
            Bundle bundle;
            switch (position) {
                case 0:
                    frag = new FirstPageFragment();
                    break;
                case 1:
                    frag = new TabMemberFragment();
                    break;
                case 2:
                    frag = new MainLiveFragment();
                    bundle = new Bundle();
                    bundle.putInt("key_pageindex", liveIndex);
                    frag.setArguments(bundle);
                    break;
                case 3:
                    frag = new MainUserFragment();
                    break;
            }

            mCacheFragList.put(position, frag);
        }
        return frag;
    }

    @Override
    public int getCount() {
        // Fixed at four, matching the four positions getItem builds.
        return 4;
    }
}
