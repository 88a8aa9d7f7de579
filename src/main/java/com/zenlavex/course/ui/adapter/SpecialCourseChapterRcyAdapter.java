/*
 * Binds the videos of one directory part of a special course, giving each row one of two looks.
 * The selected row is green with a playing icon. Any other row shows a downloaded icon or a play
 * icon, and its text is dimmed when its id is in finishedIds. The adapter also shows a trial tag
 * on unpurchased videos with free play time, and, when the course is purchased, a last-studied tag
 * on the video matching firstNotFinished. The outline adapter builds one of these per part on each
 * bind and calls updatePlayRecord after a tap.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.FirstNotFinishBean;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.TimeUtils;

import java.util.List;

/**
 * 专栏课章节目录Adapter
 */
public class SpecialCourseChapterRcyAdapter extends BaseAdapter<DirectoryBean.VideosBean> {

    private final int courseId;
    private final boolean purchased;
    private FirstNotFinishBean firstNotFinished;
    /**
     * Kept beside the adapter data so convert can check that the bound position lies inside the
     * list this adapter was built from.
     */
    private final List<DirectoryBean.VideosBean> videos;
    private List<Integer> finishedIds;
    /**
     * The playing video's position within this part, or -1 when the playing video is in another
     * part.
     */
    private int selectedPosition;

    public SpecialCourseChapterRcyAdapter(RecyclerView recyclerView, int courseId, boolean purchased, FirstNotFinishBean first,
                                          List<Integer> finishedIds, List<DirectoryBean.VideosBean> videos, int selectedPosition) {
        super(recyclerView, R.layout.item_special_course_chapter, videos);

        this.courseId = courseId;
        this.purchased = purchased;
        this.firstNotFinished = first;
        this.videos = videos;
        this.finishedIds = finishedIds;
        this.selectedPosition = selectedPosition;

        if (this.firstNotFinished != null) {
            LogUtils.logD("mFirstNotFinishBean:----------2\n" + JsonParseUtil.parseToJson(this.firstNotFinished));
        }
    }

    /**
     * 更新点播记录
     *
     * @param finishedIds 播放记录列表
     * @param currentId   当前点击视频Id
     */
    public void updatePlayRecord(List<Integer> finishedIds, int currentId, int selectedPosition) {

        // The list reference is replaced, not copied. The last-studied marker is then dropped once
        // its video is played, so no row shows it again.
        this.finishedIds = finishedIds;
        //更新第一个未学完的视频Id
        if (this.firstNotFinished != null && currentId == firstNotFinished.getId()) {
            this.firstNotFinished = null;
        }

        // The old and new rows are refreshed only when the position changes, and a negative old
        // position such as -1 is skipped. The full refresh that follows redraws every row anyway,
        // so finished colours and a cleared marker also update.
        if (this.selectedPosition != selectedPosition) {
            int lastPosition = this.selectedPosition;

            this.selectedPosition = selectedPosition;
            if (lastPosition >= 0) {
                notifyItemChanged(lastPosition);
            }
            notifyItemChanged(this.selectedPosition);
        }

        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DirectoryBean.VideosBean bean) {

        //空指针检测
        if (bean == null
                || ArrayUtils.isEmpty(videos)
                || videos.size() <= helper.getLayoutPosition()) {
            // Reached for a null bean, an empty list, or a position at or past the end of the
            // list. For example, position 5 with 5 videos returns here and leaves the row unbound.
            return;
        }

        //中间标题
        helper.setText(R.id.tv_chapter_name, bean.getName())
                .setText(R.id.tv_chapter_time, "(" + TimeUtils.change(bean.getTotalDuration()) + ")");

        // Only the selected row gets the green playing look. Other rows ask the download cache,
        // where a state of 1 counts as downloaded and any other value shows the play icon. Their
        // name and time are dimmed when finishedIds is non-null and contains the id.
        if (selectedPosition == helper.getLayoutPosition()) {
            //正在播放
            helper.setText(R.id.itv_video_state, mContext.getString(com.zenlavex.lib_base.R.string.ic_common_play_rectangle_and_circle))
                    .setTextColor(R.id.itv_video_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color))
                    .setTextColor(R.id.tv_chapter_name, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color))
                    .setTextColor(R.id.tv_chapter_time, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color));
        } else {
            //判断是否已下载
            boolean isDownloaded = (1 == PolyvDownloadCacheHelper.getInstance().checkDownloadState(courseId,
                    String.valueOf(bean.getChapterId()), String.valueOf(bean.getId())));
            //左侧播放按钮状态
            helper.setText(R.id.itv_video_state, mContext.getString(isDownloaded ?
                    com.zenlavex.lib_base.R.string.ic_common_download_arrow_down_and_circle : com.zenlavex.lib_base.R.string.ic_common_stop_triangle_circle))
                    .setTextColor(R.id.itv_video_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_level3_base_color))
                    .setTextColor(R.id.tv_chapter_name, ContextCompat.getColor(mContext, finishedIds != null && finishedIds.contains(bean.getId()) ?
                            com.zenlavex.lib_base.R.color.common_level3_base_color : com.zenlavex.lib_base.R.color.common_level1_base_color))
                    .setTextColor(R.id.tv_chapter_time, ContextCompat.getColor(mContext, finishedIds != null && finishedIds.contains(bean.getId()) ?
                            com.zenlavex.lib_base.R.color.common_level3_base_color : com.zenlavex.lib_base.R.color.common_level1_base_color));
        }
        //显示试听标签
        helper.setGone(R.id.tv_try_tag, !purchased && bean.getFreePlayTime() > 0);

        //显示“上次学到这里”
        helper.setGone(R.id.tv_last_study, purchased && firstNotFinished != null && firstNotFinished.getId() == bean.getId());
    }
}
