/*
 * Shows one row per downloaded course, with its title, the number of downloaded videos and their
 * total size, plus a selection icon used in edit mode. convert totals the sections of every
 * chapter on each bind. selectAll and switchEditState change item or adapter state and then rebind
 * all rows. Clicks on the selection icon are routed through the adapter's child-click listener.
 */
package com.zenlavex.course.ui.adapter;

import android.text.format.Formatter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadCourseInfo;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadCompletedCourseAdapter extends BaseAdapter<DownloadCourseInfo> {
    /**
     * When false, the selection icon is hidden and every bound item has its choice cleared.
     */
    private boolean editMode;

    public DownloadCompletedCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_download_completed_course);
    }

    /**
     * Does nothing when the list is empty. Otherwise it marks each course as chosen and redraws,
     * so every icon turns green.
     */
    public void selectAll() {
        if (!ArrayUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChoice(true);
            }
            notifyDataSetChanged();
        }
    }

    public void switchEditState(boolean isOpen) {
        this.editMode = isOpen;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DownloadCourseInfo item) {
        if (item == null) return;
        int childCount = 0;
        List<DownloadSectionInfo> sectionInfoList;
        long courseTotalSize = 0;
        // Only non-null sections are counted, and their file sizes are summed. For example,
        // chapters holding 2 and 3 sections of 10 MB each give childCount 5 and a total of 50 MB,
        // which Formatter turns into a readable size string.
        if (!ArrayUtils.isEmpty(item.getChapterList())) {
            for (int x = 0; x < item.getChapterList().size(); x++) {
                sectionInfoList = item.getChapterList().get(x).getSectionInfoList();
                if (!ArrayUtils.isEmpty(sectionInfoList)) {
                    for (int y = 0; y < sectionInfoList.size(); y++) {
                        if (sectionInfoList.get(y) != null) {
                            childCount++;
                            courseTotalSize += sectionInfoList.get(y).getFileSize();
                        }
                    }
                }
            }
        }
        // setGone here shows the selection icon only while editMode is true. The highlight colors
        // the childCount-plus-个 part of the video count in green.
        helper.setText(R.id.tv_course_title, item.getCourseTitle())
                .setText(R.id.itv_select_state, item.isChoice() ? com.zenlavex.lib_base.R.string.ic_video_download_completed2 : com.zenlavex.lib_base.R.string.ic_video_tobe_download)
                .setTextColor(R.id.itv_select_state, item.isChoice() ? ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54) :
                        ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_a3a3a3))
                .setText(R.id.tv_video_num, StringUtils.stringToHighLight(String.format("包含%d个下载视频", childCount),
                        childCount + "个", ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54), false))
                .setText(R.id.tv_video_size, Formatter.formatFileSize(mContext, courseTotalSize))
                .setGone(R.id.itv_select_state, editMode);
        IconTextView selectState = (IconTextView) helper.getView(R.id.itv_select_state);
        // Leaving edit mode resets the icon and clears the item's choice, so a selection does not
        // survive a switch back to normal mode.
        if (!editMode) {
            selectState.setText(com.zenlavex.lib_base.R.string.ic_video_tobe_download);
            selectState.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_a3a3a3));
            item.setChoice(false);
        }
        helper.addOnClickListener(R.id.itv_select_state);
    }
}
