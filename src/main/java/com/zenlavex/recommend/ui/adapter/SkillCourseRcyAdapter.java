/*
 * Binds skill-course entities to item_skill_course rows in a RecyclerView list. Each row shows a
 * cover, the course and tutor text, a price pair and a wrapping row of price tags. convert is the
 * per-row entry point the base adapter calls. It takes prices from the structured coursePrice
 * object when present, or else from the flat price and originalPrice fields. It then builds a
 * fresh TagAdapter whose getView inflates one tag view per code and styles it through
 * updatePriceTag. Each branch sets the visibility of the views it changes, so a recycled row does
 * not keep the look of the entity it showed before.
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
import com.zenlavex.common.entity.course.skill.SkillCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.recommend.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SkillCourseRcyAdapter extends BaseAdapter<SkillCourseEntity> {

    /**
     * Hands the fixed row layout, the RecyclerView and the entity list to the base adapter; this
     * class keeps no state of its own.
     */
    public SkillCourseRcyAdapter(RecyclerView recyclerView, List<SkillCourseEntity> entities) {
        super(recyclerView, R.layout.item_skill_course, entities);
    }

    /**
     * 更新价格标签
     */
    private void updatePriceTag(View itemView, @ColorRes int textColor, @DrawableRes int bgRes, String icon, String tagText) {
        // Styles one inflated tag view: the background goes on the tag root, and both text views
        // get the same resolved color. A null or empty icon sets the icon view to GONE so the
        // label moves into its space; tag codes 5 to 10 pass null for that reason.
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
    protected void convert(@NonNull BaseViewHolder holder, SkillCourseEntity dataBean) {
        // Null entries are skipped, so the row's views keep whatever an earlier bind put in them.
        if (dataBean == null) {
            return;
        }
        /** 封面设置 */
        RoundedImageView rivCover = holder.getView(R.id.riv_cover);
        // The placeholder drawable is shown while the cover loads.
        ImageLoaderUtils.loadImage(dataBean.getImage(), rivCover, com.zenlavex.common.R.drawable.loading_bg_big);
        // The tutor title is shown after a middle dot, and the visibility of the mark-type view
        // depends on skill type 4.
        holder.setText(R.id.tv_course_name, dataBean.getCourseName())
                .setText(R.id.tv_teacher_name, dataBean.getTutorName())
                .setText(R.id.tv_teacher_tag, "· " + dataBean.getTutorTitle())
                .setGone(R.id.tv_mark_type, dataBean.getSkillType() == 4);
        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        TextView tvCurrentPrice = holder.getView(R.id.tv_current_price);
        // The structured price object is used instead of the flat price fields whenever it is
        // present.
        if (dataBean.getCoursePrice() != null) {
            // A discount applies only when it is positive and its end time, compared against
            // System.currentTimeMillis and so read as epoch milliseconds, is still ahead. Example:
            // coursePrice 199, discountPrice 99 and an end time one hour away give a
            // struck-through ¥199 and a current ¥99. After that hour the same data shows ¥199
            // alone.
            if (dataBean.getCoursePrice().getDiscountPrice() > 0 && dataBean.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                // setFlags replaces the whole paint flag set, so anti-aliasing is passed again
                // next to strike-through.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(String.format("¥%s", dataBean.getCoursePrice().getCoursePrice()));
                tvCurrentPrice.setText(String.format("¥%s", dataBean.getCoursePrice().getDiscountPrice()));
            } else {
                // Without a live discount only the list price is shown, and the struck-through
                // view is removed from the layout.
                tvCurrentPrice.setText(String.format("¥%s", dataBean.getCoursePrice().getCoursePrice()));
                tvOriginalPrice.setVisibility(View.GONE);
            }
        } else {
            /** 价格设置 */
            holder.setText(R.id.tv_current_price, "¥" + dataBean.getPrice());
            if (TextUtils.isEmpty(dataBean.getOriginalPrice())) {
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(String.format("¥%s", dataBean.getOriginalPrice()));
            }
        }
        /** 价格标签 */
        if (!ArrayUtils.isEmpty(dataBean.getCourseTags())) {
            TagFlowLayout priceTagsLayout = holder.getView(R.id.fly_price_tags);
            // A new adapter is set on every bind, so the tag row always matches this entity's
            // list, one view per code in list order.
            priceTagsLayout.setAdapter(new TagAdapter<Integer>(dataBean.getCourseTags()) {
                @Override
                public View getView(FlowLayout parent, int position, Integer tag) {
                    // Inflating against the flow layout with attachToRoot false gives the tag view
                    // the parent's layout params and leaves adding the view to the flow layout.
                    View tagView = LayoutInflater.from(mContext).inflate(com.zenlavex.common.R.layout.item_course_price_tag, priceTagsLayout, false);
                    // Codes 1 and 2 use the gold gradient with one member icon, and 3 and 4 use
                    // the dark gradient with the other. Codes 5 to 10 use an outlined yellow style
                    // with no icon. Any other code has no case and is returned as inflated,
                    // without styling.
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
            /** 标签为空时，隐藏视图 */
            holder.setVisible(R.id.fly_price_tags, false);
        }
    }
}
