/*
 * Binds earned reward coupons to rows showing a price, name, deadline, and either an expired look
 * or a clickable use state. Type 1 coupons show the largest membership price, and other types show
 * the promo price. Expiry is decided at bind time by comparing the end time in milliseconds with
 * the current clock. Only unexpired rows get a click listener. The listener records an event
 * location against the held activity, then routes by coupon type to the member page or a course
 * page.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.studycenter.MyFinishPlanEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.studycenter.R;

import java.util.List;

public class RewardCouponRcyAdapter extends BaseAdapter<MyFinishPlanEntity.CouponsBean> {
    /**
     * Passed to event tracking on each click and held for the adapter's lifetime.
     */
    private BaseBindingActivity activity;

    public RewardCouponRcyAdapter(BaseBindingActivity activity, RecyclerView recyclerView, List<MyFinishPlanEntity.CouponsBean> couponsBeans) {
        super(recyclerView, R.layout.item_reward_coupon, couponsBeans);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFinishPlanEntity.CouponsBean item) {
        TextView tvCouponPrice = helper.getView(R.id.tv_coupon_price);
        if (item.getPromoConfig() != null) {
            if (1 == item.getType()) {
                // Member coupons show the highest of the configured prices
                double maxPrice = 0;
                // Blank strings are skipped and negatives clamp to the starting 0; for "299" and
                // "99.5" the price becomes 299.
                if (!TextUtils.isEmpty(item.getPromoConfig().getAdvancedMemberTwoYear())) {
                    maxPrice = Math.max(Double.parseDouble(item.getPromoConfig().getAdvancedMemberTwoYear()), 0);
                }
                if (!TextUtils.isEmpty(item.getPromoConfig().getAdvancedMemberOneYear())) {
                    maxPrice = Math.max(Double.parseDouble(item.getPromoConfig().getAdvancedMemberOneYear()), maxPrice);
                }
                if (!TextUtils.isEmpty(item.getPromoConfig().getOrdinaryMemberTwoYear())) {
                    maxPrice = Math.max(Double.parseDouble(item.getPromoConfig().getOrdinaryMemberTwoYear()), maxPrice);
                }
                if (!TextUtils.isEmpty(item.getPromoConfig().getOrdinaryMemberOneYear())) {
                    maxPrice = Math.max(Double.parseDouble(item.getPromoConfig().getOrdinaryMemberOneYear()), maxPrice);
                }
                if (!TextUtils.isEmpty(item.getPromoConfig().getOrdinaryMemberHalfYear())) {
                    maxPrice = Math.max(Double.parseDouble(item.getPromoConfig().getOrdinaryMemberHalfYear()), maxPrice);
                }
                // Casting truncates, so 99.5 would show as 99.
                tvCouponPrice.setText(String.valueOf((int) maxPrice));
            } else {
                tvCouponPrice.setText(String.valueOf((int) item.getPromoConfig().getPromoPrice()));
            }
        } else {
            tvCouponPrice.setText("");
        }
        helper.setText(R.id.tv_coupon_name, item.getName());
        // An end time of 0 or below means no deadline and leaves the text empty. Otherwise the
        // timestamp is formatted as a two-digit year, month and day.
        if (item.getEndTime() > 0) {
            helper.setText(R.id.tv_effective_deadline, "限 " + TimeUtils.getDateToString(item.getEndTime(), "yy-MM-dd") + " 前使用");
        } else {
            helper.setText(R.id.tv_effective_deadline, "");
        }
        // Expiry is checked only at bind time, so a row stays active on screen until it is rebound
        // after its end time passes. A non-positive end time never expires.
        if (item.getEndTime() > 0 && System.currentTimeMillis() > item.getEndTime()) {
            helper.setGone(R.id.tv_use_coupon, false)
                    .setGone(R.id.iv_expired_tag, true);
            // The listener is cleared because the view may be recycled from an active row that
            // still has one.
            helper.itemView.setOnClickListener(null);
            helper.setBackgroundRes(R.id.lly_coupon, com.zenlavex.common.R.drawable.bg_study_reward_coupon_gray);
            helper.setTextColor(R.id.tv_unit, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_888888));
            helper.setTextColor(R.id.tv_coupon_price, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_888888));
            helper.setTextColor(R.id.tv_coupon_name, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_888888));
            helper.setTextColor(R.id.tv_effective_deadline, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_888888));
        } else {
            // Every colour and the background are reset here too, undoing the gray look a recycled
            // expired row may carry.
            helper.setGone(R.id.tv_use_coupon, true)
                    .setGone(R.id.iv_expired_tag, false);
            helper.setBackgroundRes(R.id.lly_coupon, com.zenlavex.common.R.drawable.bg_study_reward_coupon);
            helper.setTextColor(R.id.tv_unit, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.brown_5C1F00));
            helper.setTextColor(R.id.tv_coupon_price, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.brown_5C1F00));
            helper.setTextColor(R.id.tv_coupon_name, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.brown_5C1F00));
            helper.setTextColor(R.id.tv_effective_deadline, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.trans_brown_B35C1F00));
            // The lambda captures this row's item, so each bind replaces the listener with one
            // tied to the current coupon.
            helper.itemView.setOnClickListener(v -> {
                // The event location is recorded before any navigation, for every coupon type,
                // including types that go nowhere.
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "cls_learn_plan_completed@coupon_items");
                if (1 == item.getType()) {
                    // Type 1 opens the common web page with the member URL and type 2 opens a
                    // course page. Any other type only records the event.
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
                } else if (2 == item.getType()) {
                    if (item.getPromoConfig() != null) {
                        // Runs only when a promo config exists. getCourseIds must hold a single
                        // integer string, since Integer.parseInt throws NumberFormatException on
                        // anything else.
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId"
                                , Integer.parseInt(item.getPromoConfig().getCourseIds()));
                    }
                }
            });
        }
    }
}
