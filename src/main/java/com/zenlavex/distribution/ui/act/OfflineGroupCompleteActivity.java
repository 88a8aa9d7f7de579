/*
 * Shows a success page after an offline course sign-up or a group buy, taking every value from a
 * Bundle stored in the intent under "Bundle". There is no presenter. onCreate fills the page once
 * from the bundle, with an optional configured tip and guide image. The back button closes the
 * page, and the order button opens the order list once the user is logged in.
 */
package com.zenlavex.distribution.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.marketing.SaveOfflineInfoResultEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.distribution.databinding.ActOfflineGroupCompleteBinding;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

/**
 * Description:线下课报名成功页面/拼团成功页面
 */
@Route(path = "/Distribution/OfflineGroupComplete")
public class OfflineGroupCompleteActivity extends BaseBindingActivity<BasePresenter, ActOfflineGroupCompleteBinding> {

    @Override
    public ActOfflineGroupCompleteBinding initViewBinding() {
        return ActOfflineGroupCompleteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so nothing here may call getPresenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.zenlavex.distribution.R.id.itv_back) {
            finish();
        } else if (i == com.zenlavex.distribution.R.id.tv_look_order) {
            // Runs only when checkLogin is true; otherwise this click does nothing in this method.
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_offline_order_complete@look_order");
                ARouterHelper.getInstance().startActivity("/Order/MyOrderList");
                // Closes this page once the order list opens, so it leaves the back stack.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCompleteInfo();
    }

    private void showCompleteInfo() {
        // Requires the "Bundle" extra; without it getBundleExtra returns null and the next line
        // throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        String courseIcon = bundle.getString("coverUrl");
        // A missing fxState reads as 0, which shows the sign-up message; 2 shows the group-buy
        // message, and any other value keeps the layout text.
        int fxState = bundle.getInt("fxState", 0);
        SaveOfflineInfoResultEntity.CourseConfigBean.SuccessPageBean successPageBean = (SaveOfflineInfoResultEntity.CourseConfigBean.SuccessPageBean) bundle.getSerializable("successPageBean");

        ImageLoaderUtils.loadImage(courseIcon, getBinding().ivOffline, R.drawable.loading_bg_big);
        //订单状态
        if (fxState == 0) {
            getBinding().tvSuccessTips.setText("恭喜您已报名成功");
        } else if (2 == fxState) {
            getBinding().tvSuccessTips.setText("恭喜您已拼团成功");
        }

        if (successPageBean != null) {
            // isUse is compared as the string "1". Only then is the description shown, and the
            // guide image appears only when its URL is not empty. Any other value, or no bean at
            // all, hides both views.
            if ("1".equals(successPageBean.getIsUse())) {
                getBinding().tvConfigTips.setText(successPageBean.getDescription());
                if (!TextUtils.isEmpty(successPageBean.getGuideImg())) {
                    ImageLoaderUtils.loadImage(successPageBean.getGuideImg(), getBinding().ivConfig, R.drawable.loading_bg_big);
                    getBinding().ivConfig.setVisibility(View.VISIBLE);
                } else {
                    getBinding().ivConfig.setVisibility(View.GONE);
                }
                getBinding().tvConfigTips.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvConfigTips.setVisibility(View.GONE);
                getBinding().ivConfig.setVisibility(View.GONE);
            }
        } else {
            getBinding().tvConfigTips.setVisibility(View.GONE);
            getBinding().ivConfig.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvLookOrder.setOnClickListener(this);
    }
}
