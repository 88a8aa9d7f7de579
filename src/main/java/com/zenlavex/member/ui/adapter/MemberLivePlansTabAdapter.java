/*
 * Supplies a ViewPager2 with one MemberLivePlansFragment per plan type, handing each fragment that
 * type's live-course list. The page count and each page id come from the same list. A missing or
 * empty list gives zero pages.
 */
package com.zenlavex.member.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.common.entity.member.LiveTypePlansEntity;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.member.ui.memberlive.MemberLivePlansFragment;

import java.util.List;

/**
 * 会员中心-直播计划适配器
 */
public class MemberLivePlansTabAdapter extends FragmentStateAdapter {
    private final List<LiveTypePlansEntity> livePlans;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public MemberLivePlansTabAdapter(@NonNull FragmentActivity fragmentActivity, List<LiveTypePlansEntity> list) {
        super(fragmentActivity);
        this.livePlans = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new MemberLivePlansFragment(livePlans.get(position).getLiveCourse());
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.isEmpty(livePlans) ? 0 : livePlans.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the list map to id 0. Otherwise the id is the entry's hashCode, so two
        // entries with equal hash codes share an id.
        return !ArrayUtils.isEmpty(livePlans) && livePlans.size() > position ? livePlans.get(position).hashCode() : 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        return false;
    }
}
