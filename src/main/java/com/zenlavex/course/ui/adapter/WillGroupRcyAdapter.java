package com.zenlavex.course.ui.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.TuanGroupListBean;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WillGroupRcyAdapter extends BaseAdapter<TuanGroupListBean> {
    /**
     * Members needed to form a group. The missing count is groupSize minus item.getCou(); for
     * example, 5 - 3 shows "还差2人成团".
     */
    private int groupSize;
    /**
     * The running countdown of each row, by the row's count-down view, so a row bound again stops
     * the countdown of the group it showed before.
     */
    private final Map<TextView, CountDownTimer> countDownTimers = new HashMap<>();

    public WillGroupRcyAdapter(RecyclerView mRecyclerView, List<TuanGroupListBean> datas, int groupSize) {
        super(mRecyclerView, R.layout.item_course_will_group, datas);
        this.groupSize = groupSize;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TuanGroupListBean item) {
        if (null == item) {
            return;
        }

        ImageLoaderUtils.loadImage(item.getAvartar(), (ImageView) helper.getView(R.id.civ_group_master), com.zenlavex.common.R.drawable.ic_avatar_default);
        helper.setText(R.id.tv_master_name, item.getNickName())
                .setText(R.id.tv_difference_count, String.format("还差%d人成团", groupSize - item.getCou()));

        startCountDown(item.getEndTime(), helper.getView(R.id.tv_count_down));
    }

    /**
     * Only a future end time starts a countdown; a past end time shows the ended string.
     */
    private void startCountDown(long groupEndTime, TextView tv_count_down) {
        CountDownTimer oldTimer = countDownTimers.remove(tv_count_down);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        if (groupEndTime > System.currentTimeMillis()) {
            long time = groupEndTime - System.currentTimeMillis();
            // Text is set now so the view is filled before the timer's first tick. Milliseconds
            // are cut to whole seconds, e.g. 90500 gives 90.
            tv_count_down.setText(String.format("%s 后结束", TimeUtils.change((int) (time / 1000))));
            // Ticks once per second until the end time, and onFinish replaces the text with the
            // ended string.
            CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_count_down.setText(String.format("%s 后结束", TimeUtils.change((int) (millisUntilFinished / 1000))));
                }

                @Override
                public void onFinish() {
                    tv_count_down.setText(mContext.getString(com.zenlavex.common.R.string.has_ended));
                }
            };

            countDownTimer.start();
            countDownTimers.put(tv_count_down, countDownTimer);
        } else {
            tv_count_down.setText(mContext.getString(com.zenlavex.common.R.string.has_ended));
        }
    }

    /**
     * The list lets go of this adapter when it gets another one, or none when its screen goes, so
     * the rows' countdowns stop here.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (CountDownTimer timer : countDownTimers.values()) {
            timer.cancel();
        }
    }
}
