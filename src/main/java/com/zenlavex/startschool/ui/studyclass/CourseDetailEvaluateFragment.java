/*
 * Shows a course's reviews as a paged list, with a header that holds a score line and a review
 * button, and a full-screen "no comments" footer. onCreate reads the course id from the host
 * activity's intent. afterInitView builds the header and footer, loadData fetches pages of PS
 * items through StudyApis and passes them to the base list, and onBindData fills each row.
 * Purchase broadcasts and UserStatusChangedEvent bus posts both call startPageRefresh, while
 * onStudyNow only sets a flag that setUserVisibleHint later uses to show the header. The receiver
 * and bus registrations made in onCreate are undone in onDestroy.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.EvaluateListBean;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.listener.OnStudyRightNowListener;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.common.widget.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 课程-评论
 */
public class CourseDetailEvaluateFragment extends BaseRefreshAndLoadMoreListFragment<EvaluateListBean.RESULTBean.EvaluateBean> implements OnStudyRightNowListener {

    /**
     * Current page number, starting at 1. loadData moves it forward on each load-more and back
     * again when a load-more fails.
     */
    private int PN = 1;
    /**
     * Number of reviews requested per page.
     */
    private int PS = 30;
    private String courseId;
    private View headerView;
    /**
     * Set by onStudyNow. Once it is true, the header and its button are shown whenever the
     * fragment becomes visible to the user.
     */
    private boolean refreshBtn = false;
    private TextView headScoreTv;
    private View notCommentFooter;
    private TextView headBtn;
    private StarBar headStarBar;
    /**
     * One receiver instance serves both purchase actions, so the single unregisterReceiver call in
     * onDestroy removes both registrations.
     */
    private MyBroadcastReceiver myBroadcastReceiver=new MyBroadcastReceiver();
    class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Either purchase action fetches the reviews again, starting from a page refresh.
            if(intent.getAction().equals("broadcast_buy_course")||
                    intent.getAction().equals("broadcast_buy_member")){
                startPageRefresh();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from the host activity's intent, so the activity must be started with
        // key_courseId. A missing extra leaves courseId null for every request.
        courseId = getActivity().getIntent().getStringExtra("key_courseId");
        // Registering here lets the UserStatusChangedEvent method below receive bus posts.
        // onDestroy unregisters to match.
        BusHelper.getInstance().register(this);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("broadcast_buy_course");
        getActivity().registerReceiver(myBroadcastReceiver,intentFilter);
        // A second filter for the same receiver. Each registration adds its own action, and
        // onReceive checks both.
        IntentFilter intentFilter1=new IntentFilter();
        intentFilter1.addAction("broadcast_buy_member");
        getActivity().registerReceiver(myBroadcastReceiver,intentFilter1);


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed: the flag alone does nothing until the user actually sees
        // this page. Each successful response in loadData hides the header again.
        if (isVisibleToUser && refreshBtn) {
            headerView.setVisibility(View.VISIBLE);
            headBtn.setVisibility(View.VISIBLE);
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


    /**
     * Otto subscriber. Any UserStatusChangedEvent posted while the fragment is registered, between
     * onCreate and onDestroy, reloads the list.
     */
    @Subscribe
    public void UserStatusChangedEvent(UserStatusChangedEvent event) {
        startPageRefresh();
    }

    @Override
    protected void afterInitView(View contentView) {
        super.afterInitView(contentView);
        // Inflated without a parent and widened to the window width, so the header spans the full
        // width of the list.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_coursecomment_header, null);
        headerView.setMinimumWidth(UiUtils.getWindowWidth(mContext));
        addHeaderView(headerView);
        headBtn = (TextView) headerView.findViewById(R.id.coursedetail_comment_headerbtn);
        headBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first, and only a logged-in user gets the comment dialog. A
                // successful submit calls retryLoad to fetch the reviews again.
                if(BizUtils.checkLogin(getAppBaseActivity(),true)){
                    CustomDialogShowMsg.showCommentDialog(getAppBaseActivity(),getAppBaseActivity(), courseId, new CustomDialogShowMsg.CommitCallBack() {
                        @Override
                        public void onCommit(float starMask, String commentContent1,String commentContent2) {
                        }
                        @Override
                        public void onCommitSuccess() {
                            retryLoad();
                        }
                    });
                }

            }
        });
        headScoreTv = (TextView) headerView.findViewById(R.id.coursedetail_comment_headerscore);
        headStarBar = (StarBar) headerView.findViewById(R.id.coursedetail_comment_headerstarbar);
        // Stays hidden until setUserVisibleHint reveals it. loadData hides it again on each
        // successful response.
        headerView.setVisibility(View.GONE);

        notCommentFooter = LayoutInflater.from(mContext).inflate(R.layout.layout_nocomment_footerview, null);
        notCommentFooter.setMinimumWidth(UiUtils.getWindowWidth(mContext));
        // The footer is the window height minus 200 pixels, so the empty state fills most of the
        // screen when there are no reviews.
        notCommentFooter.setMinimumHeight(UiUtils.getWindowHeight(mContext) - 200);
        addFooterView(notCommentFooter);
        notCommentFooter.setVisibility(View.GONE);
        View viewBottom = notCommentFooter.findViewById(R.id.view_bottom);
        // 隐藏评论中的Btn
        viewBottom.setVisibility(View.GONE);
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        // A refresh restarts from page 1 and shows a loading indicator. Load-more asks for the
        // next page.
        if (isRefresh) {
            PN = 1;
            showAVLoading();
        } else {
            PN++;
        }
        StudyApis.getInstance(mContext).getEvaluateList(TAG, PN, PS, courseId, new BaseApi.OnApiResponseListener1() {
            @Override
            public void onApiResponse1(String result) {
                closeAVLoading();
                // listData stays null unless the response parses to a bean with CODE 200. That
                // null is then passed to the base listener as the failed result.
                EvaluateListBean mEvaluateListBean = new Gson().fromJson(result, EvaluateListBean.class);
                List<EvaluateListBean.RESULTBean.EvaluateBean> listData = null;
                if (mEvaluateListBean != null) {
                    if (mEvaluateListBean.getCODE() == 200) {
                        listData = mEvaluateListBean.getRESULT().getEvaluate();
                        headerView.setVisibility(View.GONE);
                        headBtn.setVisibility(View.GONE);
                        // On an empty refresh there are no reviews at all, so the footer is shown
                        // and the list is ended. On an empty load-more the list is marked ended if
                        // rows already exist, and otherwise ended the same way as an empty
                        // refresh.
                        if (ArrayUtils.isEmpty(listData)) {
                            if (isRefresh) {
                                notCommentFooter.setVisibility(View.VISIBLE);
                                setDataEnd();
                            } else {
                                if (getItemCount() > 0) {
                                    markListDataEnd();
                                } else {
                                    setDataEnd();
                                }
                            }
                        } else {
                            // Shows the size of the page just received, not a running total. For
                            // example, a full page gives "(30评价)".
                            headScoreTv.setText("(" + listData.size() + "评价)");
                            notCommentFooter.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(getString(R.string.request_data_fail));
                    }
                } else {
                    showToast(getString(R.string.request_data_fail));
                }
                // Undoes the increment after a failed load-more so the same page is requested next
                // time. For example, PN goes from 2 to 3 for the call, then back to 2 on failure.
                // An empty list is not null, so it keeps the advanced PN.
                if (listData == null && !isRefresh) PN--;
                dataResultListener.onListDataResult(listData);
            }
        });
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, EvaluateListBean.RESULTBean.EvaluateBean posData) {
        CircleImageView circleImageView = (CircleImageView) holder.viewById(R.id.coursedetail_commentimg);
        TextView nameTv = (TextView) holder.viewById(R.id.coursedetail_comment_name);
        TextView dateTv = (TextView) holder.viewById(R.id.coursedetail_comment_date);
        TextView commentTv = (TextView) holder.viewById(R.id.coursedetail_comment_comment);
        StarBar starBar = (StarBar) holder.viewById(R.id.coursedetail_comment_starbar);
        ImageLoaderHelper.showImageCircleRadius(mContext, circleImageView, posData.getAvatar(), R.drawable.loading_bg_big);
        nameTv.setText(posData.getNickName());
        dateTv.setText(posData.getUpdateTimeStr());
        // Content is optional. Without it, only the avatar, name and date are set for the row.
        if(posData.getContent()!=null){
            commentTv.setText(posData.getContent().getEvaluate());
            // The star mark is the plain average of the three scores. For example, 5, 4 and 3 give
            // 4.0, and dividing by 3.0F keeps any fraction.
            float mean = (posData.getContent().getStructScore() +
                    posData.getContent().getStudyContentScore() +
                    posData.getContent().getClassServiceScore()) / 3.0F;
            starBar.setStarMark(mean);
        }

    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_coursedetail_comment;
    }

    @Override
    public void onItemClick(View itemView, int position, EvaluateListBean.RESULTBean.EvaluateBean data) {

    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onCreate before the base class teardown runs.
        BusHelper.getInstance().unregister(this);
        getActivity().unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }
}
