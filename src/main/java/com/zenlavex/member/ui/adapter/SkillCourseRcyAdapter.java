/*
 * Binds skill-course entities into list rows, one row per item. Each row gets a cover image,
 * course and tutor text, and a price pair. The price pair uses the nested course-price object when
 * it is present, and otherwise falls back to the flat price fields. Each row also gets a flow
 * layout of price tags, built from the entity's integer tag codes. For every tag code, the
 * anonymous TagAdapter inflates a tag view and hands it to applyPriceTag, which styles it with a
 * fixed color, background and label.
 */
package com.zenlavex.member.ui.adapter;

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
import com.zenlavex.member.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Row binding relies on the parent adapter calling convert for each visible position, with views
 * that may be recycled from another entity.
 */
public class SkillCourseRcyAdapter extends BaseAdapter<SkillCourseEntity> {

    public SkillCourseRcyAdapter(RecyclerView rcyView, List<SkillCourseEntity> list) {
        super(rcyView, R.layout.item_skill_course, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkillCourseEntity entity) {
        if (null == entity) {
            return;
        }
        RoundedImageView rivCover = holder.getView(R.id.riv_cover);
        // The loading_bg_big drawable is passed as the placeholder shown while the cover image
        // loads.
        ImageLoaderUtils.loadImage(entity.getImage(), rivCover, com.zenlavex.common.R.drawable.loading_bg_big);

        // The current price is first set from the flat price field; the branches below may
        // overwrite it with the nested course price.
        holder.setText(R.id.tv_course_name, entity.getCourseName())
                .setText(R.id.tv_teacher_name, entity.getTutorName())
                .setText(R.id.tv_teacher_tag, "· " + entity.getTutorTitle())
                .setText(R.id.tv_current_price, "¥" + entity.getPrice())
                .setGone(R.id.tv_mark_type, 4 == entity.getSkillType());//只有 skillType 为 4 时才显示标签

        // The original-price view is only shown when a higher price exists to strike through.
        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        TextView tvCurrentPrice = holder.getView(R.id.tv_current_price);
        if (null != entity.getCoursePrice()) {
            // A discount applies only when it is positive and its end time, compared against
            // System.currentTimeMillis() as epoch milliseconds, is still in the future. For
            // example, with coursePrice 199, discountPrice 99 and an end time one hour ahead, the
            // row shows "¥199" struck through and "¥99" as the current price. Once the end time
            // passes, it shows "¥199" alone.
            if (entity.getCoursePrice().getDiscountPrice() > 0 && entity.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                //设置中划线并加清晰
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(String.format("¥%s", entity.getCoursePrice().getCoursePrice()));
                tvCurrentPrice.setText(String.format("¥%s", entity.getCoursePrice().getDiscountPrice()));
            } else {
                // No valid discount, so the regular course price becomes the current price and
                // nothing is struck through.
                tvCurrentPrice.setText(String.format("¥%s", entity.getCoursePrice().getCoursePrice()));
                tvOriginalPrice.setVisibility(View.GONE);
            }
        } else {
            //如果没有详细的价格信息，则使用 price 和 originalPrice 赋值
            holder.setText(R.id.tv_current_price, "¥" + entity.getPrice());
            // An empty or null originalPrice hides the view; any non-empty string is shown
            // verbatim after the currency sign.
            if (TextUtils.isEmpty(entity.getOriginalPrice())) {
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(String.format("¥%s", entity.getOriginalPrice()));
            }
        }


        //动态添加标签
        if (!ArrayUtils.isEmpty(entity.getCourseTags())) {
            // A new TagAdapter is created on every bind, so the layout always reflects this
            // entity's tag list rather than the one a recycled view held before.
            TagFlowLayout flyPriceTags = holder.getView(R.id.fly_price_tags);
            flyPriceTags.setAdapter(new TagAdapter<Integer>(entity.getCourseTags()) {
                @Override
                public View getView(FlowLayout parent, int position, Integer tag) {
                    // The view is inflated against the flow layout without attaching, so the
                    // layout's parameters apply while TagFlowLayout adds the view itself.
                    View localView = LayoutInflater.from(mContext).inflate(com.zenlavex.common.R.layout.item_course_price_tag, flyPriceTags, false);
                    // Each known code from 1 to 10 picks a text color, a background drawable, an
                    // optional icon-font label and a fixed text. Codes 1–4 use white text with an
                    // icon label. Codes 5–10 use yellow text with no icon label. Any other code
                    // returns the inflated tag unstyled.
                    switch (tag) {
                        case 1: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius2,
                                    mContext.getString(com.zenlavex.lib_base.R.string.ic_member_vip_word), "免费");
                            break;
                        }
                        case 2: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius2,
                                    mContext.getString(com.zenlavex.lib_base.R.string.ic_member_vip_word), "88折");
                            break;
                        }
                        case 3: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_black_646773_474c58_radius2,
                                    mContext.getString(com.zenlavex.lib_base.R.string.ic_member_svip_word), "免费");
                            break;
                        }
                        case 4: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_black_646773_474c58_radius2,
                                    mContext.getString(com.zenlavex.lib_base.R.string.ic_member_svip_word), "8折");
                            break;
                        }
                        case 5: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2,
                                    null, "限时优惠");
                            break;
                        }
                        case 6: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2,
                                    null, "分享免费");
                            break;
                        }
                        case 7: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2,
                                    null, "集call免费");
                            break;
                        }
                        case 8: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2,
                                    null, "随机立减");
                            break;
                        }
                        case 9: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2,
                                    null, "可拼团");
                            break;
                        }
                        case 10: {
                            applyPriceTag(localView, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2,
                                    null, "限时免费");
                            break;
                        }
                        default:
                            break;
                    }
                    return localView;
                }
            });
            // The tag row is shown only when the tag list is non-empty.
            holder.setVisible(R.id.fly_price_tags, true);

        } else {
            holder.setVisible(R.id.fly_price_tags, false);
        }
    }

    /**
     * Both text views in the tag get the same color, resolved through ContextCompat. bgColorResId
     * is applied as a drawable background to the whole tag view.
     */
    private void applyPriceTag(View itemView, @ColorRes int colorResId, @DrawableRes int bgColorResId, String tagText, String contentText) {
        TextView itvPriceTag = itemView.findViewById(com.zenlavex.common.R.id.itv_price_tag);
        TextView tvPriceTag = itemView.findViewById(com.zenlavex.common.R.id.tv_price_tag);
        itemView.setBackgroundResource(bgColorResId);
        itvPriceTag.setTextColor(ContextCompat.getColor(mContext, colorResId));
        tvPriceTag.setTextColor(ContextCompat.getColor(mContext, colorResId));

        // Passing null or an empty tagText collapses the icon label, so only the content text
        // remains; cases 5–10 rely on this.
        if (TextUtils.isEmpty(tagText)) {
            itvPriceTag.setVisibility(View.GONE);
        } else {
            itvPriceTag.setText(tagText);
            itvPriceTag.setVisibility(View.VISIBLE);
        }

        tvPriceTag.setText(contentText);
    }
}
