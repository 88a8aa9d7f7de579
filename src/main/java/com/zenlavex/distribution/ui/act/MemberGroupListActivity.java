/*
 * Hosts MemberGroupListFragment in the ll_parent container of a shared layout and has no presenter
 * of its own.
 */
package com.zenlavex.distribution.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.distribution.ui.frag.MemberGroupListFragment;
import com.zenlavex.lib_base.base.BasePresenter;

@Route(path = "/Distribution/MemberGroupList")
public class MemberGroupListActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves this activity without a presenter; the list lives in the fragment
        // it adds.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment from saved state, so
        // adding only on first creation avoids a second copy stacked in ll_parent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_parent, new MemberGroupListFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }
}
