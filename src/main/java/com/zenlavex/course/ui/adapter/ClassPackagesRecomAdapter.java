/*
 * Binds recommended class packages, each card showing the name, the current price, the
 * struck-through list price, a two-column grid of the package's courses and a buy button. Prices
 * and the button look come from the cached user's member and advanced-member flags. The nested
 * grid gets a new child adapter at every bind. Taps on its courses are passed on to the card
 * itself, while the buy button starts the purchase flow for the package id.
 */
package com.zenlavex.course.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.NumberUtils;

public class ClassPackagesRecomAdapter extends BaseAdapter<ClassPackageEntity> {


    public ClassPackagesRecomAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_class_package_recom);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassPackageEntity packageItemsBean) {
        if (packageItemsBean != null) {
            holder.setText(R.id.tv_package_name, packageItemsBean.getName());
            // Read once per bind and may be null, which is treated as a non-member.
            UserIdentityInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
            //价格设置
            if (packageItemsBean.getExtendInfo() != null){
                // The current price is the member or plain pay price less the discount; for
                // example, pay price 99 with discount 20 shows 79.
                holder
                    //现价
                    .setText(R.id.tv_current_price,
                        String.format("%s", NumberUtils.formatDouble((userInfo != null && userInfo.isMember() ? packageItemsBean.getExtendInfo().getMemberPayPrice()
                                : packageItemsBean.getExtendInfo().getPayPrice()) - packageItemsBean.getExtendInfo().getDiscount())))
                    //原价
                    .setText(R.id.tv_original_price,
                        String.format("¥%s", packageItemsBean.getExtendInfo().getPrice()));
                TextView tvOriginPrice = holder.getView(R.id.tv_original_price);
                //中划线
                tvOriginPrice.getPaint()
                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // An empty or missing course list hides the grid instead of binding an empty child
                // adapter.
                RecyclerView rcy_content = holder.getView(R.id.rcy_package_content);
                if (ArrayUtils.isEmpty(packageItemsBean.getExtendInfo().getCourses())) {
                    rcy_content.setVisibility(View.GONE);
                } else {
                    //列表
                    rcy_content.setLayoutManager(new GridLayoutManager(mContext, 2));
                    ClassPackagesRecomCourseAdapter adapter = new ClassPackagesRecomCourseAdapter(rcy_content);
                    adapter.setNewData(packageItemsBean.getExtendInfo().getCourses());
                    // Clicking a course replays a click on the outer card's view, so whatever
                    // listens there handles it as a tap on the package.
                    adapter.setOnItemClickListener((mAdapter, mView, mPosition) -> {
                        //点当前item
                        holder.itemView.performClick();
                    });

                    rcy_content.setVisibility(View.VISIBLE);
                }
            } else {
                // Without extend info, the price texts and grid are cleared so a recycled holder
                // shows nothing from an earlier package.
                holder.setText(R.id.tv_current_price, "")
                    .setText(R.id.tv_original_price, "");
                holder.getView(R.id.rcy_package_content).setVisibility(View.GONE);
            }
            //购买按钮
            TextView tvBuy = holder.getView(R.id.tv_buy);
            // Advanced members see the gold "already" label and all other users the red buy label;
            // the click below is attached either way.
            if (userInfo != null && userInfo.isAdvancedMember()){
                //已经是SVIP
                tvBuy.setText(mContext.getString(com.zenlavex.common.R.string.already_an_svip));
                tvBuy.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.black_474747));
                tvBuy.setBackgroundResource(com.zenlavex.common.R.drawable.shape_gradient_hor_gold_radius15);
            }else{
                //非 SVIP
                tvBuy.setText(mContext.getString(com.zenlavex.common.R.string.buy_immediately));
                tvBuy.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white));
                tvBuy.setBackgroundResource(com.zenlavex.common.R.drawable.shape_gradient_hor_red_radius15);
            }
            // The listener is replaced at every bind, so it always captures the package shown in
            // this holder.
            tvBuy.setOnClickListener(v -> ScenesJumpHelper.buyPackage(packageItemsBean.getId()));

        }
    }
}
