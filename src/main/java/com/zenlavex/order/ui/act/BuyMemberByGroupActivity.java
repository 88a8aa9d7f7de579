/*
 * Drives the checkout screen for buying a membership through a group deal: the presenter loads the
 * latest group order, and setInfo fills in the buyer, member tier, duration, group price and
 * original price, then shows or hides the installment row. The user picks one of three payment
 * rows, whose index the presenter stores, and the buy button hands the purchase to the presenter.
 * A CountDownTimer kept in one field counts down to the offer's end time and asks the presenter
 * for fresh order info when it runs out. A pay result event on the bus triggers the same reload.
 */
package com.zenlavex.order.ui.act;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.marketing.GroupMemberLastOrderInfoEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.order.R;
import com.zenlavex.order.databinding.BuyMemberByGroupActBinding;
import com.zenlavex.order.ui.contract.BuyMemberByGroupContract;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Order/BuyMemberByGroup", extras = 100001)
public class BuyMemberByGroupActivity extends BaseBindingUiActivity<BuyMemberByGroupContract.BuyMemberByGroupPresenter, BuyMemberByGroupActBinding> implements BuyMemberByGroupContract.BuyMemberByGroupView {

    /**
     * Holds the running countdown so setInfo can cancel it before starting another and onDestroy
     * can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // Each payment row marks its own icon checked and the other two unchecked, then passes its
        // index to the presenter: 0 for lly_we_chat_pay, 1 for lly_ali_pay, 2 for
        // lly_ant_credit_pay.
        if (viewId == R.id.lly_we_chat_pay) {
            //微信支付
            getBinding().ivChoiceWeChat.setImageResource(com.zenlavex.common.R.drawable.ic_checked);
            getBinding().ivChoiceAli.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getBinding().ivChoiceAnt.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getPresenter().setCurrentPayType(0);
        } else if (viewId == R.id.lly_ali_pay) {
            //支付宝支付
            getBinding().ivChoiceWeChat.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getBinding().ivChoiceAli.setImageResource(com.zenlavex.common.R.drawable.ic_checked);
            getBinding().ivChoiceAnt.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getPresenter().setCurrentPayType(1);
        } else if (viewId == R.id.lly_ant_credit_pay) {
            getBinding().ivChoiceWeChat.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getBinding().ivChoiceAli.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getBinding().ivChoiceAnt.setImageResource(com.zenlavex.common.R.drawable.ic_checked);
            getPresenter().setCurrentPayType(2);
        } else if (viewId == R.id.tv_buy_member) {
            // No arguments are passed, so the pay type reaches the presenter only through the
            // setCurrentPayType calls above.
            getPresenter().buyMemberByGroup();
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().llyWeChatPay.setOnClickListener(this);
        getBinding().llyAliPay.setOnClickListener(this);
        getBinding().llyAntCreditPay.setOnClickListener(this);
        getBinding().tvBuyMember.setOnClickListener(this);
    }

    @Override
    protected BuyMemberByGroupContract.BuyMemberByGroupPresenter createPresenter() {
        return new BuyMemberByGroupContract.BuyMemberByGroupPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any PayResultEvent on the bus, whatever it contains, makes the presenter reload the
        // group order info so the screen reflects the payment.
        RxBus.getInstance().toObservable(this, PayResultEvent.class).subscribe(payResultEvent -> {
            getPresenter().getBuyGroupMemberOrderInfo();
        }).isDisposed();

        Map<String, Object> params = new HashMap<>();
        params.put("subject_id",getPresenter().mSubjectId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "checkout_counter_member", "order_checkout_counter_member_by_group", params);
    }

    @Override
    public BuyMemberByGroupActBinding initViewBinding() {
        return BuyMemberByGroupActBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before super.onDestroy so no later onTick or onFinish writes to the
        // binding or asks the presenter to reload after the screen is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setAntHintText(String payText, int periods) {
        getBinding().tvAntHint.setText(String.format(getString(com.zenlavex.common.R.string.ant_credit_periods), payText, periods));
    }

    /**
     * Takes an absolute end time in epoch milliseconds and shows the time left in whole seconds,
     * updating once a second. Example: an end time 90,500 ms ahead sets the first text from
     * TimeUtils.change(90), because integer division drops the 500 ms, and the timer then runs the
     * full 90,500 ms. An end time at or before now shows 00:00 and hides the row without creating
     * a timer.
     */
    public void setCountDown(long countDownTime) {
        if (countDownTime > System.currentTimeMillis()) {
            long remainTime = countDownTime - System.currentTimeMillis();
            getBinding().tvCountDown.setText(TimeUtils.change((int) (remainTime / 1000)));
            // Callers must cancel any earlier timer first, as setInfo does, because this
            // assignment drops the only reference to it.
            countDownTimer = new CountDownTimer(remainTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (null != getBinding().tvCountDown) {
                        getBinding().tvCountDown.setText(TimeUtils.change((int) (millisUntilFinished / 1000)));
                    }
                }

                @Override
                public void onFinish() {
                    if (null != getBinding().tvCountDown) {
                        getBinding().tvCountDown.setText("00:00");
                        getBinding().llyCountDown.setVisibility(View.GONE);
                        //倒计时结束，重新获取订单信息，刷新界面
                        getPresenter().getBuyGroupMemberOrderInfo();
                    }
                }
            }.start();
        } else {
            getBinding().tvCountDown.setText("00:00");
            getBinding().llyCountDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInfo(GroupMemberLastOrderInfoEntity groupMemberLastOrderInfoEntity) {
        // A null entity leaves the whole screen unchanged.
        if (null != groupMemberLastOrderInfoEntity) {
            // Cancelling first keeps a reload from leaving two timers that write the same text and
            // both reload when they finish.
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (groupMemberLastOrderInfoEntity.getValidPeriodEndTime() > System.currentTimeMillis()) {
                getBinding().llyCountDown.setVisibility(View.VISIBLE);
                setCountDown(groupMemberLastOrderInfoEntity.getValidPeriodEndTime());
            } else {
                getBinding().llyCountDown.setVisibility(View.GONE);
            }
            if (null != groupMemberLastOrderInfoEntity.getUser()) {
                getBinding().tvNickName.setText(groupMemberLastOrderInfoEntity.getUser().getNickName());
                getBinding().tvAccount.setText(String.format("(%s)", groupMemberLastOrderInfoEntity.getUser().getUserLogin()));
            }
            // Member types other than 1 and 2 leave the tier icon and text as they were.
            if (1 == groupMemberLastOrderInfoEntity.getMemberType()) {
                //高级会员以下
                getBinding().ivMemberType.setImageResource(com.zenlavex.common.R.drawable.mark_vip);
                getBinding().tvMemberType.setText(getString(com.zenlavex.common.R.string.member));
            } else if (2 == groupMemberLastOrderInfoEntity.getMemberType()) {
                //高级会员
                getBinding().ivMemberType.setImageResource(com.zenlavex.common.R.drawable.mark_svip);
                getBinding().tvMemberType.setText(getString(com.zenlavex.common.R.string.advanced_member));
            }
            // The duration in months is stored on the presenter before it is mapped to text: 6, 12
            // and 24 use fixed strings, another positive value such as 3 shows 3个月, and zero or a
            // negative value leaves the text unchanged.
            getPresenter().mMemberTime = groupMemberLastOrderInfoEntity.getMemberTime();
            if (6 == getPresenter().mMemberTime) {
                getBinding().tvMemberTime.setText(getString(com.zenlavex.common.R.string.half_year));
            } else if (12 == getPresenter().mMemberTime) {
                getBinding().tvMemberTime.setText(getString(com.zenlavex.common.R.string.one_year));
            } else if (24 == getPresenter().mMemberTime) {
                getBinding().tvMemberTime.setText(getString(com.zenlavex.common.R.string.two_year));
            } else if (getPresenter().mMemberTime > 0) {
                getBinding().tvMemberTime.setText(getPresenter().mMemberTime + "个月");
            }
            // The group price comes from the config that matches the member type. It is stored
            // without tax in the presenter's mPrice and shown with that type's tax added. For
            // example, a price of 99 with a tax of 1.5 shows double2String(100.5) in both price
            // views. If the fx result or the matching config is null, neither mPrice nor the price
            // texts change here.
            if (null != groupMemberLastOrderInfoEntity.getFxResult()) {
                if (1 == groupMemberLastOrderInfoEntity.getMemberType()) {
                    if (null != groupMemberLastOrderInfoEntity.getFxResult().getMemberGroupConfig()) {
                        getPresenter().mPrice = Double.valueOf(groupMemberLastOrderInfoEntity.getFxResult().getMemberGroupConfig().getPrice());
                        getBinding().tvGroupPrice.setText("¥" + StringUtils.double2String(getPresenter().mPrice + groupMemberLastOrderInfoEntity.getMemberTaxPrice()));
                        getBinding().tvDiscountPrice.setText(StringUtils.double2String(getPresenter().mPrice + groupMemberLastOrderInfoEntity.getMemberTaxPrice()) + "元");
                        getBinding().tvGroupPeopleNum.setText(groupMemberLastOrderInfoEntity.getFxResult().getMemberGroupConfig().getCount() + "人拼团");
                    }
                } else if (2 == groupMemberLastOrderInfoEntity.getMemberType()) {
                    if (null != groupMemberLastOrderInfoEntity.getFxResult().getAdvancedMemberGroupConfig()) {
                        getPresenter().mPrice = Double.valueOf(groupMemberLastOrderInfoEntity.getFxResult().getAdvancedMemberGroupConfig().getPrice());
                        getBinding().tvGroupPrice.setText("¥" + StringUtils.double2String(getPresenter().mPrice + groupMemberLastOrderInfoEntity.getSeniorMemberTaxPrice()));
                        getBinding().tvDiscountPrice.setText(StringUtils.double2String(getPresenter().mPrice + groupMemberLastOrderInfoEntity.getSeniorMemberTaxPrice()) + "元");
                        getBinding().tvGroupPeopleNum.setText(groupMemberLastOrderInfoEntity.getFxResult().getAdvancedMemberGroupConfig().getCount() + "人拼团");
                    }
                }
            }
            // 原价
            getBinding().tvOriginalPrice.setText(groupMemberLastOrderInfoEntity.getMemberPrice() + "元");
            //中划线
            getBinding().tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The threshold is compared with mPrice, which has no tax, not with the taxed amount
            // on screen. Example: an mPrice of 99 against a threshold of 100 hides the row, even
            // though tax raises the shown price to 100.5. When the row is shown, the presenter
            // fills its default hint.
            if (getPresenter().mPrice < getPresenter().mGlobalEntity.getHuabeiPrice()) {
                //当前订单金额小于配置的花呗金额
                getBinding().llyAntCreditPay.setVisibility(View.GONE);
            } else {
                getBinding().llyAntCreditPay.setVisibility(View.VISIBLE);
                getPresenter().defaultShowHint();
            }

        }
    }
}
