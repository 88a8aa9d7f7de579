/*
 * Shows two invitation pages in a ViewPager with a tab indicator: one invites friends to become
 * members, the other invites them to an offline course. The activity keeps no presenter and loads
 * no data itself, because each page fragment does its own loading. The only action handled here is
 * the back button, which closes the screen.
 */
package com.zenlavex.distribution.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.adapter.VpFragmentAdapter;
import com.zenlavex.distribution.R;
import com.zenlavex.distribution.databinding.ActInviteRewardBinding;
import com.zenlavex.distribution.ui.frag.InviteBecomeMemberFragment;
import com.zenlavex.distribution.ui.frag.InviteOfflineFragment;
import com.zenlavex.lib_base.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请有礼：邀请好友开通会员 / 邀请好友报名线下课，两页各自加载
 */
@Route(path = "/Distribution/InviteReward", extras = 100001)
public class InviteRewardActivity extends BaseBindingActivity<BasePresenter, ActInviteRewardBinding> {

    @Override
    protected BasePresenter createPresenter() {
        // Each page has its own presenter.
        return null;
    }

    @Override
    public ActInviteRewardBinding initViewBinding() {
        return ActInviteRewardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments and titles are paired by position: index 0 is the member page and its title,
        // and index 1 is the offline-course page and its title. Adding a page means adding to both
        // lists in the same order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InviteBecomeMemberFragment());
        fragments.add(new InviteOfflineFragment());
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getString(com.zenlavex.common.R.string.invite_become_member));
        titles.add(getString(com.zenlavex.common.R.string.invite_offline_course));
        getBinding().vpInvite.setAdapter(new VpFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        getBinding().indicator.setViewPager(getBinding().vpInvite);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.itv_back) {
            finish();
        }
    }
}
