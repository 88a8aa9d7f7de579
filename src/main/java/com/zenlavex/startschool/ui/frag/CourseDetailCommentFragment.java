/*
 * Shows the comment list of one course. A header holds the rating summary and a comment button,
 * and a footer appears when there are no comments. loadData requests numbered pages and posts each
 * successful result on the bus as a RefreshCommentBottomEvent. It also uses the response and
 * freePlayType to decide whether the comment button appears, and records that in canComment. The
 * list reloads from the first page after a user-status event, a course or membership purchase
 * broadcast, or a submitted comment. The header reappears when the fragment becomes visible, once
 * onStudyNow has been called through the player activities' listener.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.CourseCommentEntity;
import com.zenlavex.startschool.event.RefreshCommentBottomEvent;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.listener.OnStudyRightNowListener;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.common.widget.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description: 课程详情页-评论列表页面
 */
public class CourseDetailCommentFragment extends BaseRefreshAndLoadMoreListFragment<CourseCommentEntity.ListBean>
        implements OnStudyRightNowListener {


    /**
     * 1-based page number: reset to 1 on refresh, raised before each load-more request and lowered
     * again if that request fails.
     */
    private int PN = 1;// 页面
    /**
     * Page size, sent with every request.
     */
    private int PS = 30;// 分页条数
    private boolean refreshBtn = false;// 是否显示button
    /**
     * Copies the header button's visibility after each successful load, so setUserVisibleHint can
     * restore it.
     */
    private boolean canComment = false;// 是否可评论
    private String courseId;
    private View headerView;
    private TextView headBtn;// 头部按钮
    private View notCommentFooter;
    private TextView headScoreTv;// 评论数量
    private StarBar headStarBar;// 评分和星级
    /**
     * Read from the arguments with a default of 0; only the value -1 allows the comment button.
     */
    private int freePlayType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // courseId comes from the host activity's intent, not the arguments; freePlayType needs
        // non-null arguments, or this line throws.
        courseId = getActivity().getIntent().getStringExtra("key_courseId");
        freePlayType = getArguments().getInt("freePlayType", 0);
        BusHelper.getInstance().register(this);
        // Both player activities hold this fragment as their listener through static setters, and
        // this fragment receives onStudyNow that way.
        BlwsPlayerActivity.setRightNowListener(this);
        VideoPlayActivity.setRightNowListener(this);
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_buy_course");
        // The same receiver object is registered for each action with its own filter; onDestroy
        // unregisters it.
        getActivity().registerReceiver(myBroadcastReceiver, filter);
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("broadcast_buy_member");
        getActivity().registerReceiver(myBroadcastReceiver, filter1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The header is shown, and the button when loadData allowed it, only after onStudyNow has
        // set refreshBtn. Nothing here clears the flag again.
        if (isVisibleToUser && refreshBtn) {
            headerView.setVisibility(View.VISIBLE);
            headBtn.setVisibility(canComment ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    public void onStudyNow() {
        refreshBtn = true;
    }

    @Override
    public void onDestroy() {
        // Undoes the bus and receiver registrations from onCreate before the base teardown.
        BusHelper.getInstance().unregister(this);
        getActivity().unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * 用户状态变化通知.
     */
    @Subscribe
    public void UserStatusChangedEvent(UserStatusChangedEvent event) {
        // Any change in user status reloads from the first page, which also works out the comment
        // button again.
        startPageRefresh();
    }

    @Override
    protected void afterInitView(View contentView) {
        super.afterInitView(contentView);
        // Header and footer are given the window width as their minimum width, so they are at
        // least as wide as the screen.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_coursecomment_header, null);
        headerView.setMinimumWidth(UiUtils.getWindowWidth(mContext));
        addHeaderView(headerView);
        headBtn = (TextView) headerView.findViewById(R.id.coursedetail_comment_headerbtn);
        headBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                    CustomDialogShowMsg.showCommentDialog(getAppBaseActivity(), getAppBaseActivity(), courseId, new CustomDialogShowMsg.CommitCallBack() {
                        @Override
                        public void onCommitSuccess() {
                            // After a comment is submitted, the list reloads and the button state
                            // is worked out again from the new response.
                            retryLoad();
                        }

                        @Override
                        public void onCommit(float starMask, String level, String comment) {

                        }
                    });
                }
            }
        });
        headScoreTv = (TextView) headerView.findViewById(R.id.coursedetail_comment_headerscore);
        headStarBar = (StarBar) headerView.findViewById(R.id.coursedetail_comment_headerstarbar);
        // Hidden until a successful response makes it visible.
        headerView.setVisibility(View.GONE);

        // 没有评论时显示
        notCommentFooter = LayoutInflater.from(mContext).inflate(R.layout.layout_nocomment_footerview, null);
        notCommentFooter.setMinimumWidth(UiUtils.getWindowWidth(mContext));
        addFooterView(notCommentFooter);
        notCommentFooter.setVisibility(View.GONE);
    }

    @Override
    protected void loadData(final OnListDataResultListener dataResultListener, final boolean isRefresh) {
        if (isRefresh) {
            PN = 1;
            showAVLoading();
        } else {
            PN++;
        }

        CourseApis.getInstance(mContext, getActivity()).getCourseCommentList(TAG, PN, PS, courseId, new BaseApi.OnApiResponseListener<CourseCommentEntity>() {
            @Override
            public void onApiResponse(ApiEntity<CourseCommentEntity> result) {
                // Loading is closed first on every response, success or failure.
                closeAVLoading();
                List<CourseCommentEntity.ListBean> listData = null;
                if (result.isOk()) {
                    // Every successful page, including load-more pages, posts the whole result for
                    // subscribers elsewhere.
                    BusHelper.getInstance().post(new RefreshCommentBottomEvent(result.getResult()));
                    listData = result.getResult().getList();
                    headerView.setVisibility(View.VISIBLE);
                    // The button shows only when freePlayType is -1, the user is signed up and has
                    // not yet graded; for example, a signed-up user who has already graded gets no
                    // button.
                    if (freePlayType == -1) {
                        if (result.getResult().isIsSignUp()) {
                            if (result.getResult().isIsGrade()) {
                                headBtn.setVisibility(View.GONE);
                            } else {
                                headBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            headBtn.setVisibility(View.GONE);
                        }
                    } else {
                        headBtn.setVisibility(View.GONE);
                    }
                    canComment = headBtn.getVisibility() == View.VISIBLE;
                    headScoreTv.setText("(" + result.getResult().getGradeTotalUser() + "评价)");
                    // Float.parseFloat throws on a null or non-numeric averageScore; "4.5" sets
                    // the bar to 4.5.
                    headStarBar.setStarMark(Float.parseFloat(result.getResult().getAverageScore()));
                    // An empty first page shows the no-comment footer, and an empty later page
                    // ends paging.
                    if (ArrayUtils.isEmpty(listData)) {
                        if (isRefresh) {
                            notCommentFooter.setVisibility(View.VISIBLE);
                        } else {
                            markListDataEnd();
                        }
                    } else {
                        notCommentFooter.setVisibility(View.GONE);
                    }
                } else {
                    if (!isRefresh) {
                        // Undoes the increment so the next load-more asks for the same page; for
                        // example, PN goes from 2 to 3 for the request and back to 2 on failure.
                        PN--;
                    }
                    showErrorView("", result.toString());
                }
                // listData stays null on failure, so the listener then receives null.
                dataResultListener.onListDataResult(listData);
            }
        });


    }

    /**
     * Either purchase action reloads the list from the first page.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast_buy_course")) {
                startPageRefresh();
            }
            if (intent.getAction().equals("broadcast_buy_member")) {
                startPageRefresh();
            }
        }
    }

    /**
     * Created along with the fragment instance, so it already exists when onCreate registers it.
     */
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();


    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, CourseCommentEntity.ListBean posData) {
        CircleImageView circleImageView = (CircleImageView) holder.viewById(R.id.coursedetail_commentimg);
        TextView nameTv = (TextView) holder.viewById(R.id.coursedetail_comment_name);
        TextView dateTv = (TextView) holder.viewById(R.id.coursedetail_comment_date);
        TextView commentTv = (TextView) holder.viewById(R.id.coursedetail_comment_comment);
        StarBar starBar = (StarBar) holder.viewById(R.id.coursedetail_comment_starbar);
        ImageLoaderHelper.showImageCircleRadius(mContext, circleImageView, posData.getAvatar(), R.drawable.loading_bg_big);
        nameTv.setText(posData.getNickName());
        dateTv.setText(posData.getCreateTimeStr());
        commentTv.setText(posData.getComment());
        starBar.setStarMark(posData.getScore());
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_coursedetail_comment;
    }

    @Override
    public void onItemClick(View itemView, int position, CourseCommentEntity.ListBean data) {
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }
}
