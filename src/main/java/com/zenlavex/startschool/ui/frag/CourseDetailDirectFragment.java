/*
 * Shows a course's video directory as one flat list that is built from its chapters. loadData
 * fetches the course detail and tags each video with its chapter name, the ad URLs and a number
 * within its chapter. It then posts the list on the event bus and hands it to the base list.
 * onBindData colors each row by watched progress, trial settings, finished rows and the current
 * row, and the player activity updates the last two through onChangePlayPos. Item clicks post a
 * change-video event, while purchase and membership broadcasts, user status events and a later
 * visible state after joining as a member reload the data.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.event.ChangeVidEvent;
import com.zenlavex.startschool.event.GetVideoListEvent;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.listener.OnChangeCurrentPlayPos;
import com.zenlavex.startschool.listener.OnOpenMemberListener;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录 列表
 */
public class CourseDetailDirectFragment extends BaseListFragment<CourseDetailEntity.DirectoryBean.VideosBean>
        implements OnChangeCurrentPlayPos, OnOpenMemberListener {

    private String courseId;

    /**
     * Flattened videos from the latest load; onBindData reads the previous row from this list, so
     * it must stay the same list that is passed to the base list.
     */
    private List<CourseDetailEntity.DirectoryBean.VideosBean> videosBeanList = new ArrayList<>();

    private List<CourseDetailEntity.DirectoryBean> directoryBeanList;

    private String playerType;

    private int lastPos = -1;

    /**
     * Row index of the video now playing; -1 until onChangePlayPos receives a non-negative
     * position.
     */
    private int currentPos = -1;

    /**
     * Indices of finished videos, appended on each callback; a repeated index only recolors the
     * same row again.
     */
    private List<Integer> lastPosList = new ArrayList<>();

    /**
     * Trial mode from the response: -1 and 1 are handled when binding and clicking, and any other
     * value leaves the trial label as it is and makes clicks do nothing.
     */
    private int freePayType;

    /**
     * Both ad URLs are only assigned when the response carries them, so a load without ads keeps
     * the URLs from an earlier load.
     */
    private String beginVideoUrl = null;

    private String endVideoUrl = null;

    /**
     * 1 is a member course and 2 a paid course, per the switch comments in onBindData.
     */
    private int courseType;

    private boolean isBuy;

    // 判断是否成功开通会员
    private boolean openMemberSucess;

    private int type;

    /**
     * One receiver registered for two actions; the single unregisterReceiver call in onDestroy
     * removes both registrations.
     */
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getActivity().getIntent().getStringExtra("key_courseId");
        // "1" hooks this fragment into BlwsPlayerActivity and "0" into VideoPlayActivity through
        // their static setters; any other value or null leaves onChangePlayPos uncalled by either.
        playerType = getArguments().getString("ke_playertype");
        if (playerType != null) {
            if (playerType.equals("1")) {BlwsPlayerActivity.setOnChangeCurrentPlayPos(this);}
            if (playerType.equals("0")) {VideoPlayActivity.setOnChangeCurrentPlayPos(this);}
        }
        // Needed for the @Subscribe method to receive events; it is paired with the unregister in
        // onDestroy.
        BusHelper.getInstance().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_buy_course");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("broadcast_buy_member");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter1);
    }

    @Override
    public void onDestroy() {
        BusHelper.getInstance().unregister(this);
        getActivity().unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    @Subscribe
    public void UserStatusChangedEvent(UserStatusChangedEvent event) {
        // A change in login or member status alters the trial labels and colors, so the directory
        // is refreshed.
        refreshData();
    }

    @Override
    protected void loadData(final OnListDataResultListener<CourseDetailEntity.DirectoryBean.VideosBean> dataResultListener) {
        showAVLoading();
        CourseApis.getInstance(mContext, getActivity()).getCourseDetail(TAG, courseId, new BaseApi.OnApiResponseListener<CourseDetailEntity>() {
            @Override
            public void onApiResponse(ApiEntity<CourseDetailEntity> result) {
                // Cleared before checking the outcome, so a failed request or a null body hands an
                // empty list to the listener.
                videosBeanList.clear();
                if (result.isOk()) {
                    final CourseDetailEntity body = result.getResult();
                    // body is checked for null, but getCourse() is assumed to return a course.
                    if (body != null && body.getCourse().getBeginVideoAd() != null) {beginVideoUrl = body.getCourse().getBeginVideoAd().getUrl();}
                    if (body != null && body.getCourse().getEndVideoAd() != null) {endVideoUrl = body.getCourse().getEndVideoAd().getUrl();}
                    if (body != null) {
                        freePayType = body.getFreePlayType();
                        directoryBeanList = body.getDirectory();
                        courseType = body.getCourse().getCourseType();
                        isBuy = body.isIsBuy();
                        if (!ArrayUtils.isEmpty(directoryBeanList)) {
                            videosBeanList = new ArrayList<>();
                            for (int i = 0; i < directoryBeanList.size(); i++) {
                                CourseDetailEntity.DirectoryBean directoryBean = directoryBeanList.get(i);
                                String parentName = directoryBean.getName();
                                List<CourseDetailEntity.DirectoryBean.VideosBean> videosBeans = directoryBean.getVideos();
                                for (int j = 0; j < videosBeans.size(); j++) {
                                    CourseDetailEntity.DirectoryBean.VideosBean VPosBean = videosBeans.get(j);
                                    VPosBean.setParentName(parentName);
                                    VPosBean.setBeginVideoUrl(beginVideoUrl);
                                    VPosBean.setEndVideoUrl(endVideoUrl);
                                    // Numbering restarts in each chapter: chapters of 3 and 2
                                    // videos give 1, 2, 3, 1, 2.
                                    VPosBean.setNo(j + 1);
                                    videosBeanList.add(VPosBean);
                                }
                            }
                            // Posted only when there is at least one chapter, so subscribers get
                            // no event for empty or failed loads.
                            BusHelper.getInstance().post(new GetVideoListEvent(videosBeanList));
                        } else {
                            showErrorView("", "暂无课程数据", false);
                        }
                    }
                } else {
                    showErrorView("", "网络异常");
                }
                // Reached on every path, so the base list always receives a result and the loading
                // view is closed.
                dataResultListener.onListDataResult(videosBeanList);
                closeAVLoading();
            }
        });
    }

    @Override
    public void onBindData(final BaseRecyclerViewAdapter.RecyclerViewHolder holder, final int position, CourseDetailEntity.DirectoryBean.VideosBean posData) {
        TextView titleTv = (TextView) holder.viewById(R.id.item_videotitle);
        TextView sequenceTv = (TextView) holder.viewById(R.id.item_videosequence);
        IconTextView iconTextView = (IconTextView) holder.viewById(R.id.item_videoicontv);
        TextView videonameTv = (TextView) holder.viewById(R.id.item_videoname);
        TextView videoTrytv = (TextView) holder.viewById(R.id.item_videotrytv);
        final CourseDetailEntity.DirectoryBean.VideosBean videosBean = posData;
          /*设置目录标题*/
        if (position == 0) {
            titleTv.setVisibility(View.VISIBLE);
        } else {
            if (videosBeanList.get(position - 1).getParentName().equals(videosBean.getParentName())) {
                titleTv.setVisibility(View.GONE);
            }
            if (!videosBeanList.get(position - 1).getParentName().equals(videosBean.getParentName())) {
                titleTv.setVisibility(View.VISIBLE);
            }
        }
        // Sequence numbers under 10 are zero-padded, so 7 shows as "07" and 12 as "12".
        titleTv.setText(videosBean.getParentName());

        /*判断视频进度*/
        sequenceTv.setText(videosBean.getNo() < 10 ? "0" + String.valueOf(videosBean.getNo()) : String.valueOf(videosBean.getNo()));
        videonameTv.setText(videosBean.getName());

        // The percent sign is stripped, any decimal part dropped and integer division by 100 is
        // used, so only progress of 100 or more counts as watched: "100%" gives 1, "99.5%" gives 0.
        if ((int) Double.parseDouble(videosBean.getSchedule().replace("%", "")) / 100 > 0) {
            videonameTv.setTextColor(getResources().getColor(R.color.gray_999));
            sequenceTv.setTextColor(getResources().getColor(R.color.gray_999));
            iconTextView.setTextColor(getResources().getColor(R.color.green_5bbb53));
        } else {
            videonameTv.setTextColor(getResources().getColor(R.color.gray_666));
            sequenceTv.setTextColor(getResources().getColor(R.color.gray_666));
            iconTextView.setTextColor(getResources().getColor(R.color.gray_666));
        }

        /*判断每个课程的试看设置*/
        switch (freePayType) {
            // With trial mode -1 the label is hidden and the row is drawn in normal gray,
            // overriding the watched coloring above.
            case -1:
                videoTrytv.setVisibility(View.GONE);
                videonameTv.setTextColor(getResources().getColor(R.color.gray_666));
                sequenceTv.setTextColor(getResources().getColor(R.color.gray_666));
                iconTextView.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                // In trial mode 1, a trial time above 0 or equal to -1 shows the trial label
                // unless the user is a member (course type 1) or has bought the course (type 2).
                // Other course types leave the label as it was bound before.
                if (videosBean.getFreePlayTime() > 0) {
                    switch (courseType) {
                        case 1://课程类型 1为会员课程
                            videoTrytv.setVisibility(PMNewsSpf.getInstance().isMember() ? View.GONE : View.VISIBLE);
                            break;
                        case 2://课程类型 2为付费课程
                            videoTrytv.setVisibility(isBuy ? View.GONE : View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    videonameTv.setTextColor(getResources().getColor(R.color.gray_666));
                    sequenceTv.setTextColor(getResources().getColor(R.color.gray_666));
                    iconTextView.setTextColor(getResources().getColor(R.color.gray_666));
                } else if (videosBean.getFreePlayTime() == 0) {
                    videoTrytv.setVisibility(View.GONE);
                    videonameTv.setTextColor(getResources().getColor(R.color.gray_999));
                    sequenceTv.setTextColor(getResources().getColor(R.color.gray_999));
                    iconTextView.setTextColor(getResources().getColor(R.color.gray_999));
                } else if (videosBean.getFreePlayTime() == -1) {
                    switch (courseType) {
                        case 1://课程类型 1为会员课程
                            videoTrytv.setVisibility(PMNewsSpf.getInstance().isMember() ? View.GONE : View.VISIBLE);
                            break;
                        case 2://课程类型 2为付费课程
                            videoTrytv.setVisibility(isBuy ? View.GONE : View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    videonameTv.setTextColor(getResources().getColor(R.color.gray_666));
                    sequenceTv.setTextColor(getResources().getColor(R.color.gray_666));
                    iconTextView.setTextColor(getResources().getColor(R.color.gray_666));
                    break;
                }
                break;
        }
          /*改变上次播放完毕的颜色*/
        for (int i : lastPosList) {
            // Finished rows are colored after the trial switch, so their green icon wins over the
            // trial coloring.
            if (position == i) {
                videonameTv.setTextColor(getResources().getColor(R.color.gray_999));
                sequenceTv.setTextColor(getResources().getColor(R.color.gray_999));
                iconTextView.setTextColor(getResources().getColor(R.color.green_5bbb53));
            }
        }
          /*改变当前播放的位置的颜色*/
        if (position == currentPos) {
            // Applied last, so the playing row is green even if it is also in lastPosList.
            videonameTv.setTextColor(getResources().getColor(R.color.green_5bbb53));
            sequenceTv.setTextColor(getResources().getColor(R.color.green_5bbb53));
            iconTextView.setTextColor(getResources().getColor(R.color.green_5bbb53));
        }
    }


    @Override
    public void onItemClick(View itemView, int position, CourseDetailEntity.DirectoryBean.VideosBean data) {
        // Nothing happens unless checkLogin returns true.
        if (!BizUtils.checkLogin(getAppBaseActivity(), true)) {
            return;
        }
        switch (freePayType) {
            case -1:
                // The row index is stored on the video before posting so that the event's receiver
                // knows which row was chosen.
                data.setPostion(position);
                BusHelper.getInstance().post(new ChangeVidEvent(data));
                break;
            case 1:
                if (data.getFreePlayTime() == 0) {
                    // Rows with no trial time only show an error toast; every other trial time
                    // switches the video.
                    CustomToastDialog.showCustomToastDialogError("不可试看", getActivity());
                    return;
                } else {
                    data.setPostion(position);
                    BusHelper.getInstance().post(new ChangeVidEvent(data));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // openMemberSucess is never reset in this class, so after one successful membership every
        // later visible state triggers retryLoad.
        if (isVisibleToUser && openMemberSucess) {retryLoad();}
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_coursedetail_direct;
    }

    //改变目录中正在播放和播放完毕的颜色
    @Override
    public void onChangePlayPos(int lastposition, int position) {
        // Negative values are ignored: onChangePlayPos(-1, 4) moves the current row to 4 without
        // marking any row finished.
        if (position >= 0) {currentPos = position;}//当前播放位置
        if (lastposition >= 0) { //上次播放完毕位置
            lastPosList.add(lastposition);
        }
        // The same list is set again only to rebind rows with the new colors.
        setListData(videosBeanList);
    }

    //接口回调处理成功开通会员后 重新刷新数据
    @Override
    public void OnOpenMemberSucess() {
        // Only records the success; the reload happens in setUserVisibleHint once the fragment is
        // visible.
        openMemberSucess = true;
    }

    @Override
    public void OnOpenMemberFail() {}

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Either purchase broadcast calls retryLoad, because buying changes the trial labels
            // and access.
            if (intent.getAction().equals("broadcast_buy_course")) {
                retryLoad();
            }
            if (intent.getAction().equals("broadcast_buy_member")) {
                retryLoad();
            }
        }
    }

}
