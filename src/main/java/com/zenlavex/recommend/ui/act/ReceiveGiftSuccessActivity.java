/*
 * Confirmation screen with two exits. Back just closes it. The study-center button opens the main
 * screen on tab 2 through the router, then closes this screen.
 */
package com.zenlavex.recommend.ui.act;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.recommend.R;
import com.zenlavex.recommend.databinding.ActFirstReceiveGiftSuccessBinding;

/**
 * Shown once the new-user gift is claimed: its courses wait in the study center.
 */
@Route(path = "/Recommend/ReceiveGiftSuccess")
public class ReceiveGiftSuccessActivity extends BaseBindingActivity<BasePresenter, ActFirstReceiveGiftSuccessBinding> {

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvGoStudyCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_go_study_center) {
            // Tab 2 of the main screen is the study center.
            ARouterHelper.getInstance().startActivity("/App/Main", "index", 2);
            // Finishing takes this page off the back stack once the main screen is open.
            finish();
        } else if (view.getId() == R.id.itv_back) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen makes no requests, so no presenter is created.
        return null;
    }

    @Override
    protected ActFirstReceiveGiftSuccessBinding initViewBinding() {
        return ActFirstReceiveGiftSuccessBinding.inflate(getLayoutInflater());
    }
}
