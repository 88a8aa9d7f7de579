/*
 * Binds each upcoming live session to one row of item_my_next_live. The row shows a status label,
 * start time, course name, title, connector lines and a coloured dot. The live state is read
 * twice: once to pick the label and once to pick the styling. State 1 gets its own yellow styling,
 * and every other state shares the green styling.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.studycenter.StudyCenterEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

public class MyNextLiveCourseRcyAdapter extends BaseAdapter<StudyCenterEntity.MyLiveDataBean.LiveDataBean> {

    public MyNextLiveCourseRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_my_next_live);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StudyCenterEntity.MyLiveDataBean.LiveDataBean liveDataBean) {
        if (null != liveDataBean) {
            String state = "";
            // States 1 and 2 each get their own label. Any other value, including 0 or an unknown
            // code, falls through to the third label.
            if (1 == liveDataBean.getLiveState()) {
                state = "直播中";
            } else if (2 == liveDataBean.getLiveState()) {
                state = "未开始";
            } else {
                state = "已结束";
            }
            // In this adapter library setGone(id, true) makes the view visible and false makes it
            // GONE. So the course name shows only for skill courses, the top line is hidden on row
            // 0, and the bottom line is hidden on the last row. With three rows, row 1 keeps both
            // lines.
            baseViewHolder.setText(R.id.tv_live_status, state)
                    .setText(R.id.tv_live_time, "| " + liveDataBean.getStartTimeStr())
                    .setText(R.id.tv_course_name, "| " + liveDataBean.getCourseName())
                    .setGone(R.id.tv_course_name, Constant.PLAY_TYPE.SKILL_COURSE == liveDataBean.getPlayType())
                    .setText(R.id.tv_live_title, liveDataBean.getLiveName())
                    .setGone(R.id.view_line_top, baseViewHolder.getLayoutPosition() != 0)
                    .setGone(R.id.view_line_bottom, baseViewHolder.getLayoutPosition() != getItemCount() - 1);
            // Both branches set every styled view, because rows are recycled: a row that last
            // showed state 1 must have its yellow dot and live icon reset. State 1 hides the start
            // time, and all other states show it.
            if (1 == liveDataBean.getLiveState()) {
                baseViewHolder.setBackgroundRes(R.id.view_base_dot, com.zenlavex.common.R.drawable.shape_oval_yellow_fa8b00)
                        .setTextColor(R.id.tv_live_status, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_yellow1_color))
                        .setGone(R.id.itv_living, true)
                        .setGone(R.id.tv_live_time, false);
            } else {
                baseViewHolder.setBackgroundRes(R.id.view_base_dot, com.zenlavex.common.R.drawable.shape_oval_green_32b16f)
                        .setTextColor(R.id.tv_live_status, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_level3_base_color))
                        .setGone(R.id.itv_living, false)
                        .setGone(R.id.tv_live_time, true);
            }
        }
    }
}
