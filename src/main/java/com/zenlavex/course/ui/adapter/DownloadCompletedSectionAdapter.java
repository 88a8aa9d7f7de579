/*
 * Shows the downloaded sections of one course, each with its title, file size, a selection icon
 * for edit mode and a study progress label. Selection works as it does in the course list:
 * selectAll marks every section, updateEditState toggles the mode, and binding outside edit mode
 * clears each item's choice. The last row also receives an extra bottom margin.
 */
package com.zenlavex.course.ui.adapter;

import android.text.format.Formatter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadCompletedSectionAdapter extends BaseAdapter<DownloadSectionInfo> {
    private boolean editMode;

    public DownloadCompletedSectionAdapter(RecyclerView recyclerView, List<DownloadSectionInfo> sectionInfo) {
        super(recyclerView, R.layout.item_download_completed_section, sectionInfo);
    }

    public void selectAll() {
        if (!ArrayUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChoice(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds all rows so every selection icon is shown or hidden. When edit mode is closed, each
     * choice is also cleared.
     */
    public void updateEditState(boolean isOpen) {
        this.editMode = isOpen;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DownloadSectionInfo item) {
        if (item == null) return;
        helper.setText(R.id.tv_section_title, item.getSectionTitle())
                .setText(R.id.itv_select_state, item.isChoice() ? com.zenlavex.lib_base.R.string.ic_video_download_completed2 : com.zenlavex.lib_base.R.string.ic_video_tobe_download)
                .setTextColor(R.id.itv_select_state, item.isChoice() ? ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54) :
                        ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_a3a3a3))
                .setText(R.id.tv_video_size, Formatter.formatFileSize(mContext, item.getFileSize()))
                .setGone(R.id.itv_select_state, editMode);
        IconTextView selectState = (IconTextView) helper.getView(R.id.itv_select_state);
        // Outside edit mode the icon is hidden and the choice flag is reset, so a later selectAll
        // or edit session starts with nothing chosen.
        if (!editMode) {
            selectState.setText(com.zenlavex.lib_base.R.string.ic_video_tobe_download);
            selectState.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_a3a3a3));
            item.setChoice(false);
        }
        //学习进度显示
        helper.setGone(R.id.tv_study_progress, true);
        // A completed section takes priority over the schedule value. After that, a schedule of 0
        // shows the grey not-studied text, and a schedule from 1 to 100 shows a green percentage;
        // for example 45 gives 已学习45%. A negative schedule hides the label.
        if (item.isLearningCompleted()) {
            helper.setText(R.id.tv_study_progress, "已学完")
                    .setTextColor(R.id.tv_study_progress, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_F37765));
        } else if (item.getSchedule() == 0) {
            helper.setText(R.id.tv_study_progress, "未学习")
                    .setTextColor(R.id.tv_study_progress, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_a3a3a3));
        } else if (item.getSchedule() > 0 && item.getSchedule() <= 100) {
            helper.setText(R.id.tv_study_progress, "已学习" + item.getSchedule() + "%")
                    .setTextColor(R.id.tv_study_progress, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54));
        } else if (item.getSchedule() < 0) {
            helper.setGone(R.id.tv_study_progress, false);
        }
        helper.addOnClickListener(R.id.itv_select_state);
        // Only the last adapter position gets a 10 dp bottom margin. The else branch resets the
        // margin to 0, because a recycled view may still carry the margin from a time it was last.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams())
                    .bottomMargin = UiUtils.dip2px(mContext, 10.0F);
        } else {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;
        }
    }
}
