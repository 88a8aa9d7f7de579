/*
 * Shows a special course's directory as parts, each row holding a nested
 * SpecialCourseChapterRcyAdapter for its videos. It keeps the state those nested lists share:
 * course id, purchase flag, last-studied video, watched video ids, and the playing group and
 * child. The same finishedIds list is handed to every nested adapter, so ids added here show as
 * watched once a row is rebound. The playing state changes through updateSelectedItem from
 * outside, or when a logged-in user taps a playable video, which also posts a
 * ClickChapterItemEvent on RxBus. setFirstNotFinishBean should come before rows are bound, since
 * each bind reads the current value.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.FirstNotFinishBean;
import com.zenlavex.common.event.course.ClickChapterItemEvent;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏课多级列表表头Adapter
 */
public class SpecialCourseOutlineRcyAdapter extends BaseAdapter<DirectoryBean> {

    private final int courseId;
    private final boolean purchased;
    private FirstNotFinishBean firstNotFinished;
    /**
     * Only grows as videos are played, and the contains checks keep each id once.
     */
    private final List<Integer> finishedIds = new ArrayList<>();
    /**
     * -1 means no part is playing. The old group is redrawn only when it is not -1.
     */
    private int selectedGroupPosition = -1;//正在播放视频的组位置
    private int selectedChildPosition = -1;//正在播放视频的子位置

    /**
     * 多层目录Adapter构造方法
     */
    public SpecialCourseOutlineRcyAdapter(RecyclerView recyclerView, int courseId, boolean purchased) {
        super(recyclerView, R.layout.item_special_course_outline);

        this.courseId = courseId;
        this.purchased = purchased;
    }

    public void setFirstNotFinishBean(FirstNotFinishBean first) {
        this.firstNotFinished = first;
    }

    /**
     * 更新选中的条目
     */
    public void updateSelectedItem(int groupPosition, int childPosition, int videoId) {

        // Redraws the previously playing part so its nested list loses the highlight, marks the
        // video watched, then redraws the new part. For example, moving from group 0 child 2 to
        // group 1 child 0 refreshes rows 0 and 1.
        if (this.selectedGroupPosition != groupPosition) {
            if (this.selectedGroupPosition != -1) {
                notifyItemChanged(this.selectedGroupPosition);
            }
            this.selectedGroupPosition = groupPosition;
        }
        this.selectedChildPosition = childPosition;

        if (!finishedIds.contains(videoId)){
            finishedIds.add(videoId);
        }
        notifyItemChanged(this.selectedGroupPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DirectoryBean bean) {

        if (bean != null) {
            //Part名称
            helper.setText(R.id.tv_unit_name, bean.getName());

            RecyclerView rcyChapter = helper.getView(R.id.rcy_chapter);
            rcyChapter.setLayoutManager(new LinearLayoutManager(mContext));

            //多层子目录列表
            SpecialCourseChapterRcyAdapter adapter = new SpecialCourseChapterRcyAdapter(rcyChapter, courseId, purchased, firstNotFinished,
                    finishedIds, bean.getVideos(), selectedGroupPosition == helper.getLayoutPosition() ? selectedChildPosition : -1);
            adapter.setOnItemClickListener((adapter1, view, position) -> {

                if (QdAppUtils.checkLogin()) {
                    DirectoryBean.VideosBean bean1 = bean.getVideos().get(position);

                    //未购买不能点击非试听视频
                    if (!purchased && bean1.getFreePlayTime() <= 0) {
                        // In an unpurchased course, taps on videos without free play time stop
                        // here, before any state changes or any event is posted.
                        return;
                    }

                    if (!finishedIds.contains(bean1.getId())) {
                        finishedIds.add(bean1.getId());
                    }
                    // The nested adapter gets the shared list, so it already sees the id just
                    // added, and it moves its own highlight to the tapped position.
                    adapter.updatePlayRecord(finishedIds, bean1.getId(), position);
                    //更新第一个未学完的视频Id
                    if (firstNotFinished != null && bean1.getId() == firstNotFinished.getId()) {
                        // Cleared here as well as in the nested adapter, so rows bound later no
                        // longer show the last-studied tag.
                        firstNotFinished = null;
                    }

                    // The old part is redrawn so it loses its highlight. The tapped part is not
                    // redrawn, since its nested adapter already updated itself.
                    if (selectedGroupPosition != helper.getLayoutPosition()) {
                        if (selectedGroupPosition != -1) {
                            notifyItemChanged(selectedGroupPosition);
                        }
                        selectedGroupPosition = helper.getLayoutPosition();
                    }
                    this.selectedChildPosition = position;

                    //发送RxBus
                    RxBus.getInstance().post(new ClickChapterItemEvent(courseId, selectedGroupPosition, selectedChildPosition, bean1));
                }
            });
        }
    }
}
