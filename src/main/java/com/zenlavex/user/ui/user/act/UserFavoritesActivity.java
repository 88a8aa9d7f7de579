/*
 * Hosts UserFavoritesFragment inside the ll_parent container of a shared single-container layout
 * and uses no presenter.
 */
package com.zenlavex.user.ui.user.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.user.ui.user.frag.UserFavoritesFragment;

@Route(path = "/User/UserFavorites")
public class UserFavoritesActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the transaction go through even if the activity state
            // has already been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_parent, new UserFavoritesFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
