/*
 * Binds coupon rows for a single coupon state fixed per adapter: 0 renders a usable coupon with a
 * use button, 1 marks it used and 2 expired, and any non-zero state gets a gray price background.
 * convert also writes the face value, name, validity range and a description that starts collapsed
 * to one line. The use button updates the event-tracking location, then routes by coupon type.
 * Type 1 opens member purchase; other types open the applicable-course page with the promo's
 * course ids, or show a toast when the ids or the promo config are missing.
 */
package com.zenlavex.user.ui.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.user.MyCouponEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.user.R;

public class MyCouponListAdapter extends BaseAdapter<MyCouponEntity> {

    /**
     * State shared by every row in this list, set once in the constructor; convert branches on it
     * for each bind.
     */
    private final int couponState;
    /**
     * Used only as the page argument for event tracking inside the use-button click.
     */
    private final Fragment fragment;

    public MyCouponListAdapter(Fragment fragment, RecyclerView recyclerView, int couponState) {
        super(recyclerView, R.layout.item_my_coupon);
        this.fragment = fragment;
        this.couponState = couponState;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCouponEntity item) {
        final LinearLayout llyPrice = helper.getView(R.id.lly_price);
        final TextView tvPrice = helper.getView(R.id.tv_coupon_price);
        final TextView tvName = helper.getView(R.id.tv_coupon_name);
        final TextView tvUseValidity = helper.getView(R.id.tv_use_validity);
        final TextView tv_use = helper.getView(R.id.tv_use);
        final TextView tvExplain = helper.getView(R.id.tv_use_explain);
        final TextView itvTicket = helper.getView(R.id.itv_tag_ticket);
        final TextView itvOverdue = helper.getView(R.id.itv_tag_overdue);
        final TextView itvUsed = helper.getView(R.id.itv_tag_used);
        final TextView itvOpen = helper.getView(R.id.itv_open);
        final TextView itvClose = helper.getView(R.id.itv_close);

        // Non-zero states register no click listener on tv_use.
        if (this.couponState != 0) {
            llyPrice.setBackground(ContextCompat.getDrawable(mContext, com.zenlavex.common.R.drawable.bg_coupon_gray));
            if (1 == this.couponState) {//已使用
                itvUsed.setVisibility(View.VISIBLE);
            } else if (2 == this.couponState) {//已过期
                itvOverdue.setVisibility(View.VISIBLE);
            }

        } else {
            itvTicket.setVisibility(View.VISIBLE);
            tv_use.setVisibility(View.VISIBLE);
            tv_use.setOnClickListener(v -> {
                // Runs before any branch, so the tracking location is updated on every tap,
                // including taps that end in a toast.
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "user_my_coupons@items");
                if (item.getPromoConfig() != null) {
                    if (1 == item.getType()) {
                        ScenesJumpHelper.buyMember(false);
                    } else {
                        if (!TextUtils.isEmpty(item.getPromoConfig().getCourseIds())) {
                            // The course ids pass as a single string extra under the key courseId,
                            // in whatever form the promo config holds them.
                            ARouterHelper.getInstance().startActivity("/User/CouponApplyCourse", "courseId", item.getPromoConfig().getCourseIds());
                        } else {
                            CustomToast.showShort(mContext.getString(com.zenlavex.common.R.string.toast_sorry_not_get_newest_use_range));
                        }
                    }
                } else {
                    CustomToast.showShort(mContext.getString(com.zenlavex.common.R.string.toast_sorry_not_get_newest_use_range));
                }
            });
        }

        if (item.getPromoConfig() != null) {
            if (1 == item.getType()) {//会员抵扣
                // For member coupons the face value is the largest of up to five member price
                // strings, starting from 0 and skipping empty ones; each non-empty string must
                // parse as a double. Example: two-year advanced "30", one-year ordinary "12.5" and
                // the rest empty gives 30.
                double priceSum = 0;
                if (TextUtils.isEmpty(item.getPromoConfig().getAdvancedMemberTwoYear())) {
                    priceSum = 0;
                } else {
                    priceSum = Math.max(Double.parseDouble(item.getPromoConfig().getAdvancedMemberTwoYear()), priceSum);
                }
                if (!TextUtils.isEmpty(item.getPromoConfig().getAdvancedMemberOneYear())) {
                    priceSum = Math.max(Double.parseDouble(item.getPromoConfig().getAdvancedMemberOneYear()), priceSum);
                }
                if (!TextUtils.isEmpty(item.getPromoConfig().getOrdinaryMemberTwoYear())) {
                    priceSum = Math.max(Double.parseDouble(item.getPromoConfig().getOrdinaryMemberTwoYear()), priceSum);
                }
                if (!TextUtils.isEmpty(item.getPromoConfig().getOrdinaryMemberOneYear())) {
                    priceSum = Math.max(Double.parseDouble(item.getPromoConfig().getOrdinaryMemberOneYear()), priceSum);
                }

                if (!TextUtils.isEmpty(item.getPromoConfig().getOrdinaryMemberHalfYear())) {
                    priceSum = Math.max(Double.parseDouble(item.getPromoConfig().getOrdinaryMemberHalfYear()), priceSum);
                }
                // Whole values drop the decimal, so 30.0 prints as "30" while 12.5 stays "12.5".
                if (priceSum - (int) priceSum == 0) {
                    tvPrice.setText(String.valueOf((int) priceSum));
                } else {
                    tvPrice.setText(String.valueOf(priceSum));
                }

            } else {//代币抵扣
                // Other coupon types print getPromoPrice exactly as String.valueOf renders it,
                // without the whole-number trimming used above.
                tvPrice.setText(String.valueOf(item.getPromoConfig().getPromoPrice()));
            }
        } else {
            tvPrice.setText("");
        }


        tvName.setText(item.getName());

        tvExplain.setText(item.getDescribe());
        // The validity range is written when an end time is present, and cleared otherwise.
        if (!TextUtils.isEmpty(item.getEndTime())) {
            tvUseValidity.setText(String.format("%s—%s", item.getBeginTime(), item.getEndTime()));
        } else {
            tvUseValidity.setText("");
        }
        // Each bind resets the description to one ellipsized line with the expand control showing,
        // so a recycled row never keeps another coupon's expanded state.
        tvExplain.setMaxLines(1);
        tvExplain.setEllipsize(TextUtils.TruncateAt.END);
        itvOpen.setVisibility(View.VISIBLE);
        itvClose.setVisibility(View.GONE);
        // The open and close listeners are attached in a runnable posted to the description view,
        // so they take effect once the UI queue runs it. Open allows up to 100 lines; close
        // restores one line with an end ellipsis.
        tvExplain.post(() -> {
            itvOpen.setOnClickListener(v -> {
                tvExplain.setMaxLines(100);
                itvOpen.setVisibility(View.GONE);
                itvClose.setVisibility(View.VISIBLE);

            });
            itvClose.setOnClickListener(v -> {
                tvExplain.setMaxLines(1);
                tvExplain.setEllipsize(TextUtils.TruncateAt.END);
                itvOpen.setVisibility(View.VISIBLE);
                itvClose.setVisibility(View.GONE);
            });
        });
    }
}
