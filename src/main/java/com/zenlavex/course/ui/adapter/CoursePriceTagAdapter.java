/*
 * Builds the small price and promotion badges shown for a course inside a flow layout. The flow
 * layout calls getView once for each Integer tag type in the list. getView inflates a fresh badge
 * view and maps the type to a text color, a background drawable, an optional leading icon string
 * and a label. It then hands these to bindPriceTag, which writes them into the badge's two
 * TextViews. A type that matches no case keeps the inflated layout as it is.
 */
package com.zenlavex.course.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;
import com.zenlavex.common.constants.Constant;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The Context is held only to inflate badges and to resolve colors and strings. The list of tag
 * types goes to TagAdapter, which calls getView once per entry.
 */
public class CoursePriceTagAdapter extends TagAdapter<Integer> {
    private Context context;

    public CoursePriceTagAdapter(Context context, List<Integer> typeList) {
        super(typeList);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Integer tagType) {
        // A new view is inflated on every call, so nothing set for one tag can carry over to
        // another. attachToRoot is false because the flow layout adds the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_price_tag, parent, false);
        // The two member tiers get a white label over a gradient, led by the matching member icon
        // text; for example VIP_88_DISCOUNT gives the VIP icon followed by 88折. Every promotion
        // case passes null for the icon, so only its yellow label on the yellow outlined shape is
        // shown.
        switch (tagType) {
            case Constant.COURSE_TAG.VIP_FREE:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.white, R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius2,
                        context.getString(com.zenlavex.lib_base.R.string.ic_member_vip_word), "免费");
                break;
            case Constant.COURSE_TAG.VIP_88_DISCOUNT:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.white, R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius2,
                        context.getString(com.zenlavex.lib_base.R.string.ic_member_vip_word), "88折");
                break;
            case Constant.COURSE_TAG.SVIP_FREE:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.white, R.drawable.shape_gradient_hor_black_646773_474c58_radius2,
                        context.getString(com.zenlavex.lib_base.R.string.ic_member_svip_word), "免费");
                break;
            case Constant.COURSE_TAG.SVIP_8_DISCOUNT:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.white, R.drawable.shape_gradient_hor_black_646773_474c58_radius2,
                        context.getString(com.zenlavex.lib_base.R.string.ic_member_svip_word), "8折");
                break;
            case Constant.COURSE_TAG.TIME_LIMIT_DISCOUNT:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.common_yellow1_color, R.drawable.shape_around_yellow_fa8b00_radius2,
                        null, "限时优惠");
                break;
            case Constant.COURSE_TAG.SHARE_FREE:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.common_yellow1_color, R.drawable.shape_around_yellow_fa8b00_radius2,
                        null, "分享免费");
                break;
            case Constant.COURSE_TAG.CALL_FREE:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.common_yellow1_color, R.drawable.shape_around_yellow_fa8b00_radius2,
                        null, "集call免费");
                break;
            case Constant.COURSE_TAG.RANDOM_REDUCE:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.common_yellow1_color, R.drawable.shape_around_yellow_fa8b00_radius2,
                        null, "随机立减");
                break;
            case Constant.COURSE_TAG.GROUP:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.common_yellow1_color, R.drawable.shape_around_yellow_fa8b00_radius2,
                        null, "可拼团");
                break;
            case Constant.COURSE_TAG.TIME_LIMIT_FREE:
                bindPriceTag(view, com.zenlavex.lib_base.R.color.common_yellow1_color, R.drawable.shape_around_yellow_fa8b00_radius2,
                        null, "限时免费");
                break;
            // An unknown type falls through here, and the badge is returned with whatever the
            // layout itself defines.
            default:
                break;
        }
        return view;
    }

    /**
     * 设置标签
     */
    private void bindPriceTag(View view, @ColorRes int tagTextColor, @DrawableRes int tagBgRes,
                              String itvText, String tvText) {
        // The same color is applied to both the icon and the label so the two halves of a badge
        // match. A null or empty icon string hides the icon view as GONE, so it takes no space;
        // otherwise the icon view is shown with that text.
        TextView itvPriceTag = view.findViewById(R.id.itv_price_tag);
        TextView tvPriceTag = view.findViewById(com.zenlavex.course.R.id.tv_price_tag);
        view.setBackgroundResource(tagBgRes);
        itvPriceTag.setTextColor(ContextCompat.getColor(context, tagTextColor));
        tvPriceTag.setTextColor(ContextCompat.getColor(context, tagTextColor));
        if (TextUtils.isEmpty(itvText)){
            itvPriceTag.setVisibility(View.GONE);
        }else {
            itvPriceTag.setText(itvText);
            itvPriceTag.setVisibility(View.VISIBLE);
        }
        tvPriceTag.setText(tvText);
    }
}
