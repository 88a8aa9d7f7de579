/*
 * Lists live Q&A sessions with a title, start time, an optional description link and an action
 * button. The button's label and effect depend on the session state. No action is carried out
 * here. Each tap posts an event on RxBus for subscribers to handle: open the player, refresh the
 * list, show a description dialog or add a reminder. sourceId travels with the refresh and
 * reminder events. A tracking location is recorded before every action-button tap.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.LiveQaListBean;
import com.zenlavex.common.event.JumpPolyvClassEvent;
import com.zenlavex.common.event.study.AddReminderEvent;
import com.zenlavex.common.event.study.RefreshLiveQaEvent;
import com.zenlavex.common.event.study.ShowLiveQaDetailDialogEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.studycenter.R;

import java.util.List;

public class LiveQaRcyAdapter extends BaseAdapter<LiveQaListBean.LiveBean> {
    private BaseBindingActivity activity;
    /**
     * Passed unchanged into refresh and reminder events.
     */
    private int sourceId;

    public LiveQaRcyAdapter(Context mContext, BaseBindingActivity activity, RecyclerView rcyList, int sourceId, List<LiveQaListBean.LiveBean> items) {
        super(rcyList, R.layout.item_live_qa, items);
        // Replaces the base adapter's context with the one given here. That context is later used
        // for the tracking helper.
        this.mContext = mContext;
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveQaListBean.LiveBean item) {
        if (item != null) {
            holder.setText(R.id.tv_live_title, item.getChannelName());
            // State 2 shows only the date ("yyyy.MM.dd"). Every other state also shows hours and
            // minutes.
            holder.setText(R.id.tv_live_time, TimeUtils.getDateToString(item.getStartTime(), 2 == item.getState() ? "yyyy.MM.dd" : "yyyy.MM.dd HH:mm"));

            // The description link appears only when there is text. The else branch hides it again
            // on recycled rows, and tapping it posts the description for a dialog.
            if (!TextUtils.isEmpty(item.getLiveDescribe())) {
                TextView tvLiveDetail = holder.getView(R.id.tv_live_detail);
                tvLiveDetail.setVisibility(View.VISIBLE);
                tvLiveDetail.setOnClickListener(v ->
                        RxBus.getInstance().post(new ShowLiveQaDetailDialogEvent(item.getLiveDescribe())));
            } else {
                holder.setVisible(R.id.tv_live_detail, false);
            }
            // States 1, 2 and 3 label the button watch live, watch replay, and booked or book. Any
            // other state leaves the label text as it was.
            switch (item.getState()) {
                case 1:
                    holder.setText(R.id.tv_live_qa_state, "观看直播");
                    break;
                case 2:
                    holder.setText(R.id.tv_live_qa_state, "观看回放");
                    break;
                case 3:
                    holder.setText(R.id.tv_live_qa_state, item.isIsReminder() ? "已预约" : "预约直播");
                    break;
                default:
                    break;
            }

            holder.getView(R.id.tv_live_qa_state).setOnClickListener(v -> {
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "cls_student_class_learn_home@todo_enter_live_room");
                // States 1 and 2 both open the player, and the first argument is true only for
                // state 2.
                switch (item.getState()) {
                    case 1:
                    case 2:
                        RxBus.getInstance().post(new JumpPolyvClassEvent(2 == item.getState(), "POLYV_USER_ID_PLACEHOLDER", item.getAPP_SECRET(), item.getChannelId(), item.getPlaybackVid(), "POLYV_APP_ID_PLACEHOLDER"));
                        break;
                    case 3:
                        // For state 3 past its start time, a channel id leads to opening the
                        // player with the replay id, or the preview id when no replay id exists. A
                        // refresh event is posted in both cases, with or without a channel.
                        if (System.currentTimeMillis() > item.getStartTime()) {
                            //直播死了之后跳回放
                            if (!TextUtils.isEmpty(item.getChannelId())) {
                                RxBus.getInstance().post(new JumpPolyvClassEvent(false, "POLYV_USER_ID_PLACEHOLDER", item.getAPP_SECRET(), item.getChannelId(), TextUtils.isEmpty(item.getPlaybackVid()) ? item.getPreviewId() : item.getPlaybackVid(), "POLYV_APP_ID_PLACEHOLDER"));
                            }
                            RxBus.getInstance().post(new RefreshLiveQaEvent(sourceId));
                        } else {
                            // Before the start time, a booked session only shows a toast.
                            // Otherwise a reminder request is posted that carries sourceId and
                            // this row's adapter position.
                            if (item.isIsReminder()) {
                                CustomToast.showShort("您已预约，请耐心等待直播开始");
                            } else {
                                RxBus.getInstance().post(new AddReminderEvent(sourceId, 65284, holder.getAdapterPosition()));
                            }
                        }
                        break;
                    default:
                        break;
                }
            });


        }
    }
}
