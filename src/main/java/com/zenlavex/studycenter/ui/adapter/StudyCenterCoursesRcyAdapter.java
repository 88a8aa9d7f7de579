/*
 * Fills course cards in the study center list with a cover image, a name, and up to three tags
 * whose text depends on expiry and play type. An expired course shows only its expiry date.
 * Otherwise the third tag shows the end date when one is set, and the first two tags are filled
 * per play type: special course, album or skill course, or live course. Each branch returns once
 * its tags are set, so later checks never run for that row.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.studycenter.UserCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.studycenter.R;

public class StudyCenterCoursesRcyAdapter extends BaseAdapter<UserCourseEntity> {

    public StudyCenterCoursesRcyAdapter(RecyclerView rcy) {
        super(rcy, R.layout.item_study_center_course);
        closeLoadAnimation();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserCourseEntity item) {
        if (item != null) {
            TextView tvName = holder.getView(R.id.tv_course_name);
            TextView tvTag1 = holder.getView(R.id.tv_tag1);
            TextView tvTag2 = holder.getView(R.id.tv_tag2);

            RoundedImageView riv = holder.getView(R.id.riv_img);
            ImageLoaderUtils.loadImage(item.getCoverUrl(), riv, com.zenlavex.common.R.drawable.bg_loading);

            tvName.setText(item.getName());
            //过期
            if (item.getEndTime() > 0 && System.currentTimeMillis() > item.getEndTime()) {
                tvTag2.setVisibility(View.GONE);  //过期不显示已学几节
                holder.getView(R.id.tv_tag3).setVisibility(View.GONE);

                // An end time of 0 or less counts as no expiry, so such courses never reach this
                // branch. Here only the first tag stays visible, showing the end date as
                // yyyy-MM-dd followed by the expired text.
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(String.format("%s 已过期", TimeUtils.getDateToString(item.getEndTime(), "yyyy-MM-dd")));
                return;
            }
            // A recycled row may come from an expired course with these tags hidden, so both are
            // shown again before the type branches run.
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);

            //到期时间
            TextView tvTag3 = holder.getView(R.id.tv_tag3);
            // With no end time (0) the third tag is hidden, though its text is still set.
            tvTag3.setVisibility(item.getEndTime() > 0 ? View.VISIBLE : View.GONE);
            tvTag3.setText(String.format("%s 到期", TimeUtils.getDateToString(item.getEndTime(), "yyyy-MM-dd")));

            if (item.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {
                tvTag1.setText(item.getTotalDurationMin());
                // The schedule is capped at 100 for display, so a value of 130 shows 100%. Values
                // below 1 show the not-learned text instead.
                tvTag2.setText(item.getSchedule() >= 1 ?
                        String.format("已学%d%%", Math.min(100, item.getSchedule())) : "未学习");
                return;
            }

            if (item.getPlayType() == Constant.PLAY_TYPE.COURSE_ALBUM || item.getPlayType() == Constant.PLAY_TYPE.SKILL_COURSE) {
                tvTag1.setText(String.format("共%d小节", item.getSectionCount()));
                tvTag2.setText(item.getLearnedCount() >= 1 ? String.format("已学%d", item.getLearnedCount()) : "未学习");
                return;
            }

            if (item.getPlayType() == Constant.PLAY_TYPE.LIVE_COURSE) {
                // Live courses use only the first tag, chosen from the live window. A start after
                // now means not started, an end at or before now means ended, and anything between
                // is live. For example, start 1000, end 2000 and now 1500 gives the live text.
                tvTag2.setVisibility(View.GONE);

                //开课时间
                long currentTime = System.currentTimeMillis();
                //未开始
                if (item.getLiveStartTime() > currentTime) {
                    tvTag1.setText("未开始");
                    return;
                }
                //已结束
                if (item.getLiveEndTime() <= currentTime) {
                    tvTag1.setText("已结束");
                    return;
                }
                //直播中
                tvTag1.setText("直播中");
            }
        }
    }

}
