/*
 * Binds newly added courses into cards with a cover, name and play-type label, and routes a tap to
 * the matching course screen. The click handler first records the tracking location for the host
 * activity. It then picks a router path and an extra key by play type. getPlayTypeName and the
 * click switch cover the same four play types.
 */
package com.zenlavex.member.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.member.TabNewCourseEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.member.R;

import java.util.List;

/**
 * 新上课程适配器
 */
public class NewCourseRcyAdapter extends BaseAdapter<TabNewCourseEntity> {

    /**
     * Host activity passed to event tracking on each click.
     */
    private final BaseBindingActivity activity;

    public NewCourseRcyAdapter(BaseBindingActivity activity, RecyclerView recyclerView, List<TabNewCourseEntity> data) {
        super(recyclerView, R.layout.item_new_course, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabNewCourseEntity item) {
        if (item != null) {
            RoundedImageView riv_cover = holder.getView(R.id.riv_cover);
            ImageLoaderUtils.loadImage(item.getCoverUrl(), riv_cover, com.zenlavex.common.R.drawable.loading_bg_big);

            holder.setText(R.id.tv_course_name, item.getName())
                    .setText(R.id.tv_course_type, getPlayTypeName(item.getPlayType()));
            holder.itemView.setOnClickListener(v -> {
                // Tracking runs before the switch, so it is recorded even for play types that open
                // no screen.
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(this.activity, "member_index@new_course_items");
                // Each type pairs a route with its own extra name. For example, a course album
                // opens /Course/CourseAlbum with the id under albumId, while a skill course uses
                // classTypeId.
                switch (item.getPlayType()) {
                    case Constant.PLAY_TYPE.SPECIAL_COURSE:
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", item.getId());
                        break;
                    case Constant.PLAY_TYPE.COURSE_ALBUM:
                        ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", item.getId());
                        break;
                    case Constant.PLAY_TYPE.LIVE_COURSE:
                        ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", item.getId());
                        break;
                    case Constant.PLAY_TYPE.SKILL_COURSE:
                        ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", item.getId());
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Maps a play type to its display label. Any type outside the four cases returns an empty
     * string, so the label view shows nothing.
     */
    private String getPlayTypeName(int playType) {
        String playTypeName = "";

        switch (playType) {
            case Constant.PLAY_TYPE.SPECIAL_COURSE:
                playTypeName = "专题课程";
                break;
            case Constant.PLAY_TYPE.COURSE_ALBUM:
                playTypeName = "课程专辑";
                break;
            case Constant.PLAY_TYPE.LIVE_COURSE:
                playTypeName = "直播互动";
                break;
            case Constant.PLAY_TYPE.SKILL_COURSE:
                playTypeName = "专项技能";
                break;
            default:
                break;
        }

        return playTypeName;
    }
}
