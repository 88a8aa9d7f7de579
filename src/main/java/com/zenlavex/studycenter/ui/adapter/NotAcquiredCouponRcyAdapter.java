/*
 * Binds coupons not yet acquired to rows showing a whole-number price and the coupon name. Type 1
 * coupons take the largest of up to five membership price strings in the promo config. Other types
 * use the single promo price, and a missing config blanks the price.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.MyPlanInfoEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

import java.util.List;

public class NotAcquiredCouponRcyAdapter extends BaseAdapter<MyPlanInfoEntity.CouponBean> {


    public NotAcquiredCouponRcyAdapter(RecyclerView recyclerView, List<MyPlanInfoEntity.CouponBean> couponBeans) {
        super(recyclerView, R.layout.item_not_acquired_coupon, couponBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPlanInfoEntity.CouponBean item) {
        TextView tvCouponPrice = helper.getView(R.id.tv_coupon_price);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        if (item.getPromoConfig() != null) {
            if (1 == item.getType()) {
                // Member coupons show the highest of the configured prices
                double maxPrice = 0;
                // Empty strings are skipped, and starting from 0 clamps negative values to 0. With
                // prices "99", "" and "199.9", the result is 199.9.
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
                // The int cast truncates rather than rounds, so 199.9 displays as 199.
                tvCouponPrice.setText(String.valueOf((int) maxPrice));
            } else {
                // The same truncation applies here: a promo price of 49.99 shows as 49.
                tvCouponPrice.setText(String.valueOf((int) item.getPromoConfig().getPromoPrice()));
            }
        } else {
            // Clears any price left over from a recycled row.
            tvCouponPrice.setText("");
        }
        tvCouponName.setText(item.getName());
    }
}
