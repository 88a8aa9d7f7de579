/*
 * Binds special-course entities to item_first_page_special_course rows, showing cover, name, a
 * price pair and a row of price tags. convert reads prices only from the structured coursePrice
 * object and builds a fresh TagAdapter on every bind. That adapter's getView inflates a tag view
 * per code and styles it through updatePriceTag. The tag codes and their styles are the same as in
 * the skill-course list. Each branch sets the text or visibility of the views it changes, so a
 * recycled row shows nothing left over from an earlier entity.
 */
package com.zenlavex.recommend.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.recommend.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SpecialCourseRcyAdapter extends BaseAdapter<SpecialCourseEntity> {

    /**
     * Passes this list's row layout, the RecyclerView and the entities to the base adapter.
     */
    public SpecialCourseRcyAdapter(RecyclerView recyclerView, List<SpecialCourseEntity> entities) {
        super(recyclerView, R.layout.item_first_page_special_course, entities);
    }

    /**
     * 更新价格标签
     */
    private void updatePriceTag(View itemView, @ColorRes int textColor, @DrawableRes int bgRes, String icon, String tagText) {
        // Applies one tag style: the background goes on the tag root, and the same color goes to
        // the icon and the label. The icon view is set to GONE when no icon string is given, which
        // is the case for codes 5 to 10.
        TextView itvTag = itemView.findViewById(com.zenlavex.common.R.id.itv_price_tag);
        TextView tvTag = itemView.findViewById(com.zenlavex.common.R.id.tv_price_tag);
        itemView.setBackgroundResource(bgRes);
        itvTag.setTextColor(ContextCompat.getColor(mContext, textColor));
        tvTag.setTextColor(ContextCompat.getColor(mContext, textColor));
        if (TextUtils.isEmpty(icon)) {
            itvTag.setVisibility(View.GONE);
        } else {
            itvTag.setText(icon);
            itvTag.setVisibility(View.VISIBLE);
        }
        tvTag.setText(tagText);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SpecialCourseEntity dataBean) {
        // A null entry leaves the recycled row exactly as it was last bound.
        if (dataBean == null) {
            return;
        }
        /* 封面设置 */
        RoundedImageView rivCover = holder.getView(R.id.riv_cover);
        // The cover comes from coverUrl, with the large loading drawable shown until it arrives.
        ImageLoaderUtils.loadImage(dataBean.getCoverUrl(), rivCover, com.zenlavex.common.R.drawable.loading_bg_big);
        holder.setText(R.id.tv_course_name, dataBean.getName());
        TextView tvCurrentPrice = holder.getView(R.id.tv_current_price);
        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        // Price views are filled only when coursePrice is present, and cleared otherwise. There is
        // no flat-price fallback here.
        if (dataBean.getCoursePrice() != null) {
            // The discount branch needs a positive discount price and an end time still after the
            // current epoch milliseconds. Example: coursePrice 59, discountPrice 29 and an end
            // time already passed show only ¥59, with the struck-through view gone.
            if (dataBean.getCoursePrice().getDiscountPrice() > 0 && dataBean.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                // Strike-through is set together with anti-aliasing because setFlags overwrites
                // every paint flag at once.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(String.format("¥%s", dataBean.getCoursePrice().getCoursePrice()));
                tvCurrentPrice.setText(String.format("¥%s", dataBean.getCoursePrice().getDiscountPrice()));
            } else {
                tvCurrentPrice.setText(String.format("¥%s", dataBean.getCoursePrice().getCoursePrice()));
                tvOriginalPrice.setVisibility(View.GONE);
            }
        } else {
            // The text is cleared so that a recycled view does not keep the previous row's price.
            tvCurrentPrice.setText("");
            tvOriginalPrice.setVisibility(View.GONE);
        }
        /* 价格标签 */
        if (!ArrayUtils.isEmpty(dataBean.getCourseTags())) {
            TagFlowLayout priceTagsLayout = holder.getView(R.id.fly_price_tags);
            // Replacing the adapter on each bind rebuilds the tag views from this entity's codes,
            // in list order.
            priceTagsLayout.setAdapter(new TagAdapter<Integer>(dataBean.getCourseTags()) {
                @Override
                public View getView(FlowLayout parent, int position, Integer tag) {
                    // The flow layout is given as parent only for layout params; attachToRoot
                    // false leaves adding the view to the flow layout.
                    View tagView = LayoutInflater.from(mContext).inflate(com.zenlavex.common.R.layout.item_course_price_tag, priceTagsLayout, false);
                    // Codes 1 to 4 pair a gradient background with a member icon, and codes 5 to
                    // 10 share the outlined yellow style with text only. A code outside 1 to 10
                    // matches no case and returns the bare inflated view.
                    switch (tag) {
                        case 1:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius2, mContext.getString(com.zenlavex.lib_base.R.string.ic_member_vip_word), "免费");
                            break;
                        case 2:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius2, mContext.getString(com.zenlavex.lib_base.R.string.ic_member_vip_word), "88折");
                            break;
                        case 3:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_black_646773_474c58_radius2, mContext.getString(com.zenlavex.lib_base.R.string.ic_member_svip_word), "免费");
                            break;
                        case 4:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_black_646773_474c58_radius2, mContext.getString(com.zenlavex.lib_base.R.string.ic_member_svip_word), "8折");
                            break;
                        case 5:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "限时优惠");
                            break;
                        case 6:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "分享免费");
                            break;
                        case 7:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "集call免费");
                            break;
                        case 8:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "随机立减");
                            break;
                        case 9:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "可拼团");
                            break;
                        case 10:
                            updatePriceTag(tagView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "限时免费");
                            break;
                    }
                    return tagView;
                }
            });
            holder.setVisible(R.id.fly_price_tags, true);
        } else {
            /* 标签为空时，隐藏视图 */
            holder.setVisible(R.id.fly_price_tags, false);
        }
    }
}
