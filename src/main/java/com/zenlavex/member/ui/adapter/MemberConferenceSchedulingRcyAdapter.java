/*
 * Binds agenda items into rows of topic and month text. The row at layout position 0 is drawn in
 * the shared gray_999 color, and every later row uses the layout's own colors. Because rows are
 * recycled, each TextView keeps its original text colors as a tag before the first row recolors
 * it, and gets them back when it is bound again at a later position.
 */
package com.zenlavex.member.ui.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.member.R;

import java.util.List;

/**
 * 会员权益-会议议程适配器
 */
public class MemberConferenceSchedulingRcyAdapter extends BaseAdapter<MembersHomeEntity.Conference.Items> {

    public MemberConferenceSchedulingRcyAdapter(RecyclerView recyclerView, List<MembersHomeEntity.Conference.Items> data) {
        super(recyclerView, R.layout.item_confrence_scheduling, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MembersHomeEntity.Conference.Items items) {
        if (items != null) {
            // Rows are told apart by layout position, so a holder reused for a later row must have
            // its colors restored before the new text is shown.
            if (holder.getLayoutPosition() > 0) {
                restoreLayoutColor(holder.getView(R.id.tv_theme));
                restoreLayoutColor(holder.getView(R.id.tv_month));
                holder.setText(R.id.tv_theme, items.getTopic())
                        .setText(R.id.tv_month, items.getMonth());
            } else {
                saveLayoutColor(holder.getView(R.id.tv_theme));
                saveLayoutColor(holder.getView(R.id.tv_month));
                holder.setText(R.id.tv_theme, items.getTopic())
                        .setText(R.id.tv_month, items.getMonth())
                        .setTextColor(R.id.tv_theme, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999))
                        .setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
            }
        }
    }

    /**
     * Stores the view's color state list under the R.id.tv_theme tag key, which is used for both
     * text views. The null check keeps only the first snapshot, so binding position 0 again never
     * saves the gray over the original colors.
     */
    private static void saveLayoutColor(TextView view) {
        if (view.getTag(R.id.tv_theme) == null) {
            view.setTag(R.id.tv_theme, view.getTextColors());
        }
    }

    /**
     * Does nothing when no ColorStateList was saved, which happens only for a view never bound at
     * position 0 and so never recolored.
     */
    private static void restoreLayoutColor(TextView view) {
        Object saved = view.getTag(R.id.tv_theme);
        if (saved instanceof ColorStateList) {
            view.setTextColor((ColorStateList) saved);
        }
    }
}
