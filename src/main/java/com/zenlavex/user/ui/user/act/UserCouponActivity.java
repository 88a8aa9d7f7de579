/*
 * Shows the user's coupons in three swipeable tabs, each a UserCouponListFragment built from a
 * title and a type code 0, 1 or 2. A styled tab indicator is bound to the pager. A toolbar item
 * opens a bottom popup where a code is typed and passed to the presenter's codeTurnCoupon.
 * onCreate builds the pages and then subscribes to PayResultEvent on RxBus, which can open the
 * follow-WeChat dialog from the base activity after a matching payment.
 */
package com.zenlavex.user.ui.user.act;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.ui.adapter.VpFragmentAdapter;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.user.databinding.ActUserCouponBinding;
import com.zenlavex.user.ui.user.contract.UserCouponContract;
import com.zenlavex.user.ui.user.frag.UserCouponListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/User/UserCouponList")
public class UserCouponActivity extends BaseAttentionWeChatActivity<UserCouponContract.Presenter, ActUserCouponBinding> implements UserCouponContract.UiView {
    /**
     * Pages for the pager, rebuilt by initView; page i lines up with tab title i.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        // Titles and type codes are parallel lists: position 0 pairs the first title with type 0,
        // position 1 with type 1, position 2 with type 2.
        List<CharSequence> tabList = new ArrayList<>();
        List<Integer> typeList = new ArrayList<>();
        tabList.add("未使用");
        tabList.add("已使用");
        tabList.add("已失效");
        typeList.add(0);
        typeList.add(1);
        typeList.add(2);
        // Cleared first so a repeated call does not stack a second set of pages.
        fragments.clear();
        for (int i = 0; i < typeList.size(); i++) {
            fragments.add(UserCouponListFragment.newInstance(tabList.get(i).toString(), typeList.get(i)));
        }
        VpFragmentAdapter pagerAdapter = new VpFragmentAdapter(getSupportFragmentManager(), fragments, tabList);
        getBinding().vpContent.setAdapter(pagerAdapter);
        // A limit of 2 keeps two pages alive on each side of the current one, so with three tabs
        // every page stays in memory while switching.
        getBinding().vpContent.setOffscreenPageLimit(2);
        getBinding().indicatorType.setViewPager(getBinding().vpContent);
        styleIndicator();
        addToolbarRightMenuWithTextView("兑换", view -> showExchangeDiscountDialog());
    }

    private void observePayResult() {
        // The dialog needs status 65281, buy type 1 and a cached user whose open-id flag is false;
        // the null check comes before isOpenIdFlag so that a missing cached user skips the dialog
        // instead of throwing.
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(payResultEvent -> {
                    // 付费成功，关注微信弹窗
                    if (65281 == payResultEvent.getStatus()
                            && 1 == payResultEvent.getBuyType()
                            && PmCacheHelper.getInstance().getUserInfo() != null
                            && !PmCacheHelper.getInstance().getUserInfo().isOpenIdFlag()) {
                        showAttentionWeChatDialog(Constant.SUB_WE_CHAT_SCENE.BUY_MEMBER, false, "user_my_coupons@wechat_service_follow", null);
                    }
                }).isDisposed();
    }

    private void styleIndicator() {
        // Text size is 13dp converted to pixels for this screen's density; the divider and
        // underline are hidden by making them transparent and zero high.
        getBinding().indicatorType.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        getBinding().indicatorType.setDividerColor(Color.TRANSPARENT);
        getBinding().indicatorType.setDividerPadding(10);
        getBinding().indicatorType.setIndicatorColor(ContextCompat.getColor(this, R.color.black_111));
        getBinding().indicatorType.setTextColorSelected(ContextCompat.getColor(this, R.color.black_111));
        getBinding().indicatorType.setTextColor(ContextCompat.getColor(this, R.color.gray_808080));
        getBinding().indicatorType.setTextSize(UiUtils.dip2px(this, 13f));
        getBinding().indicatorType.setUnderlineColor(Color.TRANSPARENT);
        getBinding().indicatorType.setUnderlineHeight(0);
    }

    @Override
    protected void afterBaseUiInit() {
        // Forces the base toolbar to be visible on this screen.
        mPageToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages are built before the payment listener is attached.
        initView();
        observePayResult();
    }

    public void showExchangeDiscountDialog() {
        // Every call builds a new popup from dialog_exchange_coupon, and it is destroyed on
        // dismiss, so the code field starts empty each time.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .addOnClickListener(com.zenlavex.common.R.id.tv_close, com.zenlavex.common.R.id.tv_exchange)
                .setOnViewClickListener((holder, view, popup) -> {
                    int id = view.getId();
                    if (id == com.zenlavex.common.R.id.tv_close) {
                        popup.dismiss();
                    } else if (id == com.zenlavex.common.R.id.tv_exchange) {
                        EditText etDiscountCode = (EditText) holder.getView(com.zenlavex.common.R.id.et_discount_code);
                        TextView tvTips = (TextView) holder.getView(com.zenlavex.common.R.id.tv_input_error_tips);
                        // TextUtils.isEmpty checks only length, so a code made of spaces is still
                        // sent; an empty field shows a warning toast and the popup stays open.
                        if (!TextUtils.isEmpty(etDiscountCode.getText().toString())) {
                            tvTips.setVisibility(View.INVISIBLE);
                            // The error tips view is hidden before the request and passed to the
                            // presenter together with the popup.
                            getPresenter().codeTurnCoupon(popup, etDiscountCode.getText().toString(), tvTips);
                        } else {
                            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_input_preference_code));
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.common.R.layout.dialog_exchange_coupon))
                .show();
    }

    @Override
    protected UserCouponContract.Presenter createPresenter() {
        return new UserCouponContract.Presenter(this);
    }

    @Override
    public ActUserCouponBinding initViewBinding() {
        return ActUserCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int floatingViewOffsetBottom() {
        // Floating-view hooks for the base class: the view is shown with a bottom offset of zero.
        return 0;
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }
}
