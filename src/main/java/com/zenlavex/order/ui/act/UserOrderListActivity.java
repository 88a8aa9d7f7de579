/*
 * Hosts the user's order list: onCreate adds UserOrderListFragment into ll_parent and puts an
 * "申请发票" label in the title bar's right area, and clickRight opens the invoice page whose link
 * comes from the cached global config.
 */
package com.zenlavex.order.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.order.ui.frag.UserOrderListFragment;

@Route(path = "/Order/MyOrderList", extras = 100001)
public class UserOrderListActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    @Override
    public void clickRight() {
        GlobalConfigEntity globalConfig = PmCacheHelper.getInstance().getGlobalConfig();
        // When the config is null or its invoice URL is empty, only an unknown-link toast shows
        // and no click event is tracked.
        if (globalConfig != null && !TextUtils.isEmpty(globalConfig.getInvoiceUrl())) {
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "invoice", "order_my_orders@request_invoice");
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", globalConfig.getInvoiceUrl());
        } else {
            showToast(getString(R.string.toast_unknown_link));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment itself, so adding it
        // again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_parent, new UserOrderListFragment()).commitAllowingStateLoss();
        }
        // Built in code with the application context as 14dp black text; the trailing full-width
        // space is part of the label string.
        IconTextView tv = new IconTextView(getApplicationContext());
        tv.setText("申请发票　");
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mLlyTitleRight.addView(tv);
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }
}
