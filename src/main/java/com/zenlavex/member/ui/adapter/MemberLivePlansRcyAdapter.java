/*
 * Binds live-course plan entries into rows of theme and time. The row at layout position 0 acts as
 * a header, and later rows act as clickable plans. On the first bind of a holder, saveDefaults
 * records the theme view's layout text colors and the time view's background so each branch can
 * return to them. Later rows restore the background, color the theme by state and open the page
 * URL on click. The header restores the theme color and clears the click listener.
 */
package com.zenlavex.member.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.LiveTypePlansEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.member.R;

/**
 * 会员中心-直播计划适配器
 */
public class MemberLivePlansRcyAdapter extends BaseAdapter<LiveTypePlansEntity.LiveCourse> {

    public MemberLivePlansRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_member_live_plan);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveTypePlansEntity.LiveCourse item) {
        if (item != null) {
            TextView themeView = holder.getView(R.id.tv_plan_theme);
            TextView timeView = holder.getView(R.id.tv_plan_time);
            saveDefaults(themeView, timeView);
            if (holder.getLayoutPosition() > 0) {
                // The saved constant state is kept rather than the drawable itself, so each
                // restore builds its own drawable through newDrawable. A null state clears the
                // background.
                Drawable.ConstantState timeBackground = (Drawable.ConstantState) timeView.getTag();
                timeView.setBackground(timeBackground == null ? null : timeBackground.newDrawable(timeView.getResources()));
                // Color precedence runs link, then expired, then normal: an expired entry with a
                // non-empty page URL still shows the link color.
                holder.setText(R.id.tv_plan_theme, item.getTopic())
                        .setText(R.id.tv_plan_time, item.getDate())
                        .setTextColor(R.id.tv_plan_theme, ContextCompat.getColor(mContext,
                                !TextUtils.isEmpty(item.getPageUrl()) ? com.zenlavex.lib_base.R.color.common_link_color : item.isExpired() ?
                                        com.zenlavex.lib_base.R.color.common_level3_base_color : com.zenlavex.lib_base.R.color.common_level1_base_color));
                holder.itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getPageUrl())) {
                        ScenesJumpHelper.checkJumpByType(mContext, "", item.getPageUrl());
                    }
                });
            } else {
                // The header prefers the course name and falls back to the topic when the name is
                // empty.
                holder.setText(R.id.tv_plan_theme, TextUtils.isEmpty(item.getCourseName()) ? item.getTopic() : item.getCourseName())
                        .setText(R.id.tv_plan_time, item.getDate())
                        .setBackgroundColor(R.id.tv_plan_time, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white));
                themeView.setTextColor((ColorStateList) themeView.getTag());
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * The theme view's tag doubles as the already-saved marker, so this runs once per holder. The
     * time view's tag stays null when it had no background.
     */
    private static void saveDefaults(TextView themeView, TextView timeView) {
        if (themeView.getTag() == null) {
            themeView.setTag(themeView.getTextColors());
            Drawable background = timeView.getBackground();
            timeView.setTag(background == null ? null : background.getConstantState());
        }
    }
}
