/*
 * Shows a course's directory as a list of parts, each row holding a nested list of that part's
 * videos, and tracks which group and child video is playing. The playing pair is set in the
 * constructor and changes in two ways: outside code calls updateSelectedItem, or a logged-in user
 * taps a nested video. A tap also posts a ClickPlayerItemEvent on RxBus with the course id, both
 * positions and the tapped video. Only the row whose layout position equals the playing group
 * passes the child position to its nested adapter; every other row passes -1.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.event.course.ClickPlayerItemEvent;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.RxBus;

import java.util.List;

/**
 * 课程播放多级列表表头Adapter
 */
public class PlayerMenuOutlineRcyAdapter extends BaseAdapter<DirectoryBean> {

    private final int courseId;
    private int groupPosition;//正在播放视频的组位置
    private int childPosition;//正在播放视频的子位置

    /**
     * 多层目录Adapter构造方法
     */
    public PlayerMenuOutlineRcyAdapter(RecyclerView recyclerView, int courseId, List<DirectoryBean> list, int groupPosition, int childPosition) {
        super(recyclerView, R.layout.item_player_menu_outline, list);

        this.courseId = courseId;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    /**
     * 更新选中的条目
     */
    public void updateSelectedItem(int groupPosition, int childPosition) {

        // The previously playing row is redrawn first so its nested list loses the highlight. The
        // new row is redrawn below whether or not the group changed, so a child change within the
        // same group also shows.
        if (this.groupPosition != groupPosition) {
            notifyItemChanged(this.groupPosition);
            this.groupPosition = groupPosition;
        }
        this.childPosition = childPosition;
        notifyItemChanged(this.groupPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DirectoryBean bean) {

        if (bean != null) {
            //Part名称
            helper.setText(R.id.tv_unit_name, bean.getName());

            RecyclerView rcyChapter = helper.getView(R.id.rcy_chapter);
            // A new layout manager and nested adapter are built on every bind, because rows are
            // recycled and each row has different videos and a different highlight.
            rcyChapter.setLayoutManager(new LinearLayoutManager(mContext));

            //多层子目录列表
            PlayerMenuChapterRcyAdapter adapter = new PlayerMenuChapterRcyAdapter(rcyChapter, bean.getVideos(),
                    this.groupPosition == helper.getLayoutPosition() ? childPosition : -1);
            adapter.setOnItemClickListener((adapter1, view, position) -> {

                // Taps do nothing unless checkLogin passes. Then the nested highlight moves, this
                // adapter's group and child update, and the event is posted last, so it carries
                // the new positions.
                if (QdAppUtils.checkLogin()) {
                    DirectoryBean.VideosBean videosBean = bean.getVideos().get(position);

                    adapter.updateSelectPos(position);

                    // A tap in another part redraws the old part so it loses its highlight. The
                    // tapped row is not redrawn, since its nested adapter has already moved its
                    // own highlight.
                    if (this.groupPosition != helper.getLayoutPosition()) {
                        notifyItemChanged(this.groupPosition);
                        this.groupPosition = helper.getLayoutPosition();
                    }
                    this.childPosition = position;

                    //发送RxBus
                    RxBus.getInstance().post(new ClickPlayerItemEvent(courseId, this.groupPosition,
                            this.childPosition, videosBean));
                }
            });
        }
    }
}
