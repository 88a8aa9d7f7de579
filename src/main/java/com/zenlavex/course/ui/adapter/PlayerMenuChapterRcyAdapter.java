/*
 * Shows the chapter list in the player menu and marks one row as current. selectedPos starts from
 * the constructor argument and is changed through updateSelectPos, which rebinds only the old and
 * new rows. convert gives the selected row a green play icon and name and every other row a white
 * stop icon and name, comparing the holder's layout position with selectedPos.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

/**
 * 视频播放界面--章节列表Adapter
 */
public class PlayerMenuChapterRcyAdapter extends BaseAdapter<DirectoryBean.VideosBean> {

    /**
     * Index of the highlighted row; a negative value highlights none.
     */
    private int selectedPos;
    /**
     * The same list passed to the constructor, kept to bounds-check positions in convert.
     */
    private final List<DirectoryBean.VideosBean> chapters;

    public PlayerMenuChapterRcyAdapter(RecyclerView recyclerView, List<DirectoryBean.VideosBean> data, int selectedPosition) {
        super(recyclerView, R.layout.item_player_menu_chapter, data);
        this.chapters = data;
        this.selectedPos = selectedPosition;
    }

    /**
     * Passing the current position does nothing. Moving from 2 to 5 rebinds rows 2 and 5, and a
     * negative old position skips the first notify.
     */
    public void updateSelectPos(int pos) {
        if (selectedPos != pos) {
            int lastSelectedPos = selectedPos;
            selectedPos = pos;
            if (lastSelectedPos >= 0) {
                notifyItemChanged(lastSelectedPos);
            }
            notifyItemChanged(selectedPos);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DirectoryBean.VideosBean videoBean) {
        // A null item, an empty list or a layout position at or past the list size leaves the row
        // unbound.
        if (null != videoBean && !ArrayUtils.isEmpty(chapters) && chapters.size() > holder.getLayoutPosition()) {
            holder.setText(R.id.tv_chapter_name, videoBean.getName());
            if (selectedPos == holder.getLayoutPosition()) {
                holder
                        .setText(R.id.itv_video_state, mContext.getString(com.zenlavex.lib_base.R.string.ic_common_play_rectangle_and_circle))
                        .setTextColor(R.id.itv_video_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color))
                        .setTextColor(R.id.tv_chapter_name, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color));
            } else {
                holder
                        .setText(R.id.itv_video_state, mContext.getString(com.zenlavex.lib_base.R.string.ic_common_stop_triangle_circle))
                        .setTextColor(R.id.itv_video_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white))
                        .setTextColor(R.id.tv_chapter_name, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white));
            }
        }
    }
}
