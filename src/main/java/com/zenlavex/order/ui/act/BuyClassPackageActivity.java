/*
 * Checkout screen for a class package that shows the user's name and account and lists the
 * package's courses. It breaks down the original price and the time-limited, package and member
 * reductions, and computes the amount to pay. Tapping a payment row records the method in
 * payMethod and swaps the check icons, while the lly_ant_credit_pay row also opens a dialog whose
 * listener writes an installment count into periods. The buy button passes the package id,
 * payMethod and periods to the presenter.
 */
package com.zenlavex.order.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.dialog.AntCreditPayDialog;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.util.NumberUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.order.databinding.BuyClassPackageActBinding;
import com.zenlavex.order.ui.adapter.BuyClassPackageCourseAdapter;
import com.zenlavex.order.ui.contract.BuyClassPackageContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买课程套餐
 * </p>
 */
@Route(path = "/Order/BuyClassPackage", extras = 100001)
public class BuyClassPackageActivity extends BaseBindingUiActivity<BuyClassPackageContract.BuyClassPackagePresenter, BuyClassPackageActBinding>
        implements BuyClassPackageContract.BuyClassPackageView {

    /**
     * Filled from the ClassPackage Intent extra; when null, no prices are shown and the buy button
     * sends nothing.
     */
    @Autowired(name = "ClassPackage")
    ClassPackageEntity classPackage;
    @Autowired(name = "from")
    String from;

    private AntCreditPayDialog antCreditPayDialog;

    /**
     * Stays zero unless initView found a package with extend info; the installment dialog is given
     * whatever value this holds when it is first created.
     */
    private double realPayPrice;
    /**
     * Installment count sent with every purchase whatever payMethod is; it stays 3 until the
     * dialog listener changes it.
     */
    private int periods = 3;
    /**
     * 0, 1 and 2 stand for the lly_we_chat_pay, lly_ali_pay and lly_ant_credit_pay rows, as set in
     * onClick; 0 is the starting choice.
     */
    private int payMethod = 0;

    @Override
    protected BuyClassPackageContract.BuyClassPackagePresenter createPresenter() {
        return new BuyClassPackageContract.BuyClassPackagePresenter(this);
    }

    @Override
    public BuyClassPackageActBinding initViewBinding() {
        return BuyClassPackageActBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        getPresenter().initWeChatPay(this);

        // The tracking event is sent even without a package, with package_id then left out of
        // params.
        Map<String, Object> params = new HashMap<>();
        if (classPackage != null) {
            params.put("package_id", classPackage.getId());
        }
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "checkout_counter_class_package",
                "order_checkout_counter_class_package", params);
    }

    private void initView() {
        // Name and account are filled only when the user is logged in and user info is cached;
        // otherwise those views are left untouched.
        if (PmCacheHelper.getInstance().isUserLogin() && PmCacheHelper.getInstance().getUserInfo() != null) {
            getBinding().tvNickName.setText(PmCacheHelper.getInstance().getUserInfo().getNickName());
            getBinding().tvAccount.setText(String.format("(%s)", PmCacheHelper.getInstance().getUserInfo().getLoginUser()));
        }

        if (classPackage != null && classPackage.getExtendInfo() != null) {
            getBinding().rcyPackageContent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            getBinding().rcyPackageContent.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_default), DividerItemDecoration.VERTICAL_LIST));

            BuyClassPackageCourseAdapter buyClassPackageCourseAdapter = new BuyClassPackageCourseAdapter(getBinding().rcyPackageContent);
            buyClassPackageCourseAdapter.setNewData(classPackage.getExtendInfo().getCourses());

            /// 套餐原价
            getBinding().tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(classPackage.getExtendInfo().getPrice())));
            /// 限时优惠
            getBinding().tvTimeLimitDiscount.setText(String.format("-¥%s", StringUtils.double2String(classPackage.getExtendInfo().getPrice() - classPackage.getExtendInfo().getPayPrice())));
            /// 套餐优惠
            getBinding().tvPackageReduce.setText(String.format("-¥%s", StringUtils.double2String(classPackage.getExtendInfo().getDiscount())));
            // Members pay memberPayPrice minus discount, others payPrice minus discount; e.g.
            // price 299, payPrice 199, memberPayPrice 179, discount 20 shows a -¥100 time-limit,
            // -¥20 package and -¥20 member reduction, and 159 to pay for a member or 179
            // otherwise.
            if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().isMember()) {
                /// 会员优惠
                getBinding().tvMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(classPackage.getExtendInfo().getPayPrice() - classPackage.getExtendInfo().getMemberPayPrice())));
                getBinding().llyDiscountMember.setVisibility(View.VISIBLE);
                realPayPrice = NumberUtils.formatDouble(classPackage.getExtendInfo().getMemberPayPrice() - classPackage.getExtendInfo().getDiscount());
            } else {
                realPayPrice = NumberUtils.formatDouble(classPackage.getExtendInfo().getPayPrice() - classPackage.getExtendInfo().getDiscount());
            }
            getBinding().tvRealPayPrice.setText(String.format("¥%s", StringUtils.double2String(realPayPrice)));
        }
    }


    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        getBinding().llyWeChatPay.setOnClickListener(this);
        getBinding().llyAliPay.setOnClickListener(this);
        getBinding().llyAntCreditPay.setOnClickListener(this);
        getBinding().tvBuyPackage.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // View ids come from the order module's R, while the imported R used for drawables and
        // strings is the common module's.
        if (com.zenlavex.order.R.id.lly_we_chat_pay == v.getId()) {
            payMethod = 0;
            getBinding().ivChoiceWeChat.setImageResource(R.drawable.ic_checked);
            getBinding().ivChoiceAli.setImageResource(R.drawable.ic_uncheck);
            getBinding().ivChoiceAnt.setImageResource(R.drawable.ic_uncheck);
        } else if (com.zenlavex.order.R.id.lly_ali_pay == v.getId()) {
            payMethod = 1;
            getBinding().ivChoiceWeChat.setImageResource(R.drawable.ic_uncheck);
            getBinding().ivChoiceAli.setImageResource(R.drawable.ic_checked);
            getBinding().ivChoiceAnt.setImageResource(R.drawable.ic_uncheck);
        } else if (com.zenlavex.order.R.id.lly_ant_credit_pay == v.getId()) {
            payMethod = 2;
            getBinding().ivChoiceWeChat.setImageResource(R.drawable.ic_uncheck);
            getBinding().ivChoiceAli.setImageResource(R.drawable.ic_uncheck);
            getBinding().ivChoiceAnt.setImageResource(R.drawable.ic_checked);
            // Only this row opens the installment dialog; the other rows leave periods as it was.
            showAntCreditPayDialog();
        } else if (com.zenlavex.order.R.id.tv_buy_package == v.getId()) {
            if (classPackage != null) {
                // Nothing is sent when no package was passed in.
                getPresenter().buyPackageOrderPay(classPackage.getId(), payMethod, periods);
            }
        }
    }

    private void showAntCreditPayDialog() {
        // The dialog is created once and then reused, so it keeps the realPayPrice and listener it
        // was built with.
        if (antCreditPayDialog == null) {
            antCreditPayDialog = new AntCreditPayDialog(this, realPayPrice);
            antCreditPayDialog.setListener((period, selectPeriod, aPrice) -> {
                periods = period;
                // The hint shows selectPeriod and the new period count through the
                // ant_credit_periods format string.
                getBinding().tvAntHint.setText(String.format(getString(R.string.ant_credit_periods), selectPeriod, periods));
            });
            antCreditPayDialog.show();
        } else {
            antCreditPayDialog.show();
        }
    }
}
