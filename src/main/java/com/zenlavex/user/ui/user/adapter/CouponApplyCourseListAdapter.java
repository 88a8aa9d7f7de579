/*
 * Binds each CourseBean into a coupon-applicable course row: it loads the cover, writes the name,
 * picks the price to show and fills a flow layout with price tags. convert chooses between the
 * plain course price and a live discount. It then builds a TagAdapter over the course's integer
 * tag codes. For each code the anonymous adapter inflates the shared tag layout and hands it to
 * applyPriceTag, which sets the background, text colour, optional left icon text and label.
 */
package com.zenlavex.user.ui.user.adapter;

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
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.user.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CouponApplyCourseListAdapter extends BaseAdapter<CourseBean> {

    /**
     * Every view id that convert looks up and casts must exist in item_coupon_apply_course, since
     * getView results are cast without checks.
     */
    public CouponApplyCourseListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_coupon_apply_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseBean item) {
        // A null item skips all binding, so the recycled row keeps whatever it showed last.
        if (item != null) {
            RoundedImageView courseCover = (RoundedImageView) holder.getView(R.id.riv_cover);
            ImageLoaderUtils.loadImage(item.getCoverUrl(), courseCover, com.zenlavex.common.R.drawable.loading_bg_big);

            //课程名
            holder.setText(R.id.tv_course_name, item.getName());

            TextView currentPriceTv = (TextView) holder.getView(R.id.tv_current_price);
            // currentPriceTv is first set to the course price; when a discount is live the branch
            // below overwrites it with the discount price and moves the course price to
            // originalPriceTv. Example: price 99 with discount 59 ending later today shows ¥59
            // beside a struck ¥99, and once the end time passes only ¥99 shows.
            TextView originalPriceTv = (TextView) holder.getView(R.id.tv_original_price);
            //设置价格
            if (item.getCoursePrice() != null) {
                //设置现价
                currentPriceTv.setText(String.format("¥%s", item.getCoursePrice().getCoursePrice()));
                //设置原价和优惠价
                if (item.getCoursePrice().getDiscountPrice() > 0 && item.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                    //有优惠
                    originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // The discount price becomes the current price and the course price goes into
                    // the original-price view with a strike-through. This holds only while the
                    // discount is above zero and its end time, in epoch milliseconds, is still ahead
                    // of now.
                    originalPriceTv.setVisibility(View.VISIBLE);
                    originalPriceTv.setText(String.format("¥%s", item.getCoursePrice().getCoursePrice()));
                    currentPriceTv.setText(String.format("¥%s", item.getCoursePrice().getDiscountPrice()));
                } else {
                    //无优惠
                    originalPriceTv.setVisibility(View.GONE);
                }
            } else {
                // Without price data the current price is cleared and the original price hidden,
                // so a recycled row shows neither.
                currentPriceTv.setText("");
                originalPriceTv.setVisibility(View.GONE);
            }

            // A fresh TagAdapter is set on every bind, replacing the tags of whatever course this
            // row showed before; with no tags the flow layout is hidden instead.
            if (!ArrayUtils.isEmpty(item.getCourseTags())) {
                TagFlowLayout tagLayout = (TagFlowLayout) holder.getView(R.id.fly_price_tags);
                tagLayout.setAdapter(new TagAdapter<Integer>(item.getCourseTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Integer tag) {
                        // Inflated with attachToRoot false, so tagLayout only supplies layout
                        // params and TagFlowLayout adds the returned view itself.
                        View itemPriceTag = LayoutInflater.from(mContext).inflate(com.zenlavex.common.R.layout.item_course_price_tag, tagLayout, false);
                        // Codes 1 to 4 pair a member-level word from string resources with white
                        // text on a gradient, 1 and 3 with a free label and 2 and 4 with a
                        // discount label. Codes 5 to 10 use yellow text on an outlined background
                        // with no icon. Placing default first does not change matching: any other
                        // code returns the inflated view untouched, showing its layout defaults.
                        switch (tag) {
                            default:
                                break;
                            case 2:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius2, mContext.getString(com.zenlavex.lib_base.R.string.ic_member_vip_word), "88折");
                                break;
                            case 1:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius2, mContext.getString(com.zenlavex.lib_base.R.string.ic_member_vip_word), "免费");
                                break;
                            case 4:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_black_646773_474c58_radius2, mContext.getString(com.zenlavex.lib_base.R.string.ic_member_svip_word), "8折");
                                break;
                            case 3:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.white, com.zenlavex.common.R.drawable.shape_gradient_hor_black_646773_474c58_radius2, mContext.getString(com.zenlavex.lib_base.R.string.ic_member_svip_word), "免费");
                                break;
                            case 5:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "限时优惠");
                                break;
                            case 6:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "分享免费");
                                break;
                            case 7:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "集call免费");
                                break;
                            case 8:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "随机立减");
                                break;
                            case 9:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "可拼团");
                                break;
                            case 10:
                                applyPriceTag(itemPriceTag, com.zenlavex.lib_base.R.color.common_yellow1_color, com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius2, null, "限时免费");
                                break;
                        }
                        return itemPriceTag;
                    }
                });
                holder.setVisible(R.id.fly_price_tags, true);
            } else {
                holder.setVisible(R.id.fly_price_tags, false);
            }
        }
    }

    /**
     * 应用价格标签
     *
     * @param priceTag
     * @param textColorId
     * @param backgroundId
     * @param leftDrawable
     * @param content
     */
    private void applyPriceTag(View priceTag, @ColorRes int textColorId, @DrawableRes int backgroundId, String leftDrawable, String content) {
        // Icon and label always share one text colour, and the background goes on the root of the
        // inflated tag. Example: code 5 passes null icon text, so itv_price_tag is hidden and only
        // the label shows in common_yellow1_color.
        TextView draweeView = priceTag.findViewById(com.zenlavex.common.R.id.itv_price_tag);
        TextView contentTv = priceTag.findViewById(com.zenlavex.common.R.id.tv_price_tag);
        priceTag.setBackgroundResource(backgroundId);
        draweeView.setTextColor(ContextCompat.getColor(mContext, textColorId));
        contentTv.setTextColor(ContextCompat.getColor(mContext, textColorId));
        // TextUtils.isEmpty is true for null as well as empty text, so both hide the icon view.
        if (TextUtils.isEmpty(leftDrawable)) {
            draweeView.setVisibility(View.GONE);
        } else {
            draweeView.setText(leftDrawable);
            draweeView.setVisibility(View.VISIBLE);
        }
        contentTv.setText(content);
    }
}
