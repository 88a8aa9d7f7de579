/*
 * Supplies a ViewPager2 with MemberLivesFragment pages, one per title, each fragment built with
 * its own position index. The titles decide only the page count and the page ids.
 */
package com.zenlavex.member.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.member.ui.memberlive.MemberLivesFragment;

import java.util.List;

/**
 * 会员中心-直播tab适配器
 */
public class MemberLivesTabAdapter extends FragmentStateAdapter {
    private final List<String> titles;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public MemberLivesTabAdapter(@NonNull FragmentActivity fragmentActivity, List<String> list) {
        super(fragmentActivity);
        this.titles = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;

        // Only positions 0 to 4 have a case, and each passes its position unchanged to the
        // fragment.
        switch (position) {
            case 0:
                fragment = new MemberLivesFragment(0);
                break;
            case 1:
                fragment = new MemberLivesFragment(1);
                break;
            case 2:
                fragment = new MemberLivesFragment(2);
                break;
            case 3:
                fragment = new MemberLivesFragment(3);
                break;
            case 4:
                fragment = new MemberLivesFragment(4);
                break;
            default:
                break;
        }

        fragments.put(position, fragment);

        return fragment;
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.isEmpty(titles) ? 0 : titles.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the hash codes of the title strings, so titles must differ for pages to get
        // distinct ids. A position past the end of the list returns 0.
        return !ArrayUtils.isEmpty(titles) && titles.size() > position ? titles.get(position).hashCode() : 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: a restored page whose id is reported missing is removed
        // while its holder is still bound.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }
}
