/*
 * Shows a course's pending live tasks for the stored user as a paged list, with entries to the
 * class notice and teaching arrangement pages. showPage packs the course id and name into the
 * intent, and onCreate reads them, binds views, attaches the adapter and requests page 1.
 * getDataFromNet and its response callback share the PN page counter and mLiveTaskList: page 1
 * replaces the list and later pages append to it. Load-more, retry and failure handling move PN.
 * When a first page comes back empty or fails, showErrorView swaps the list for the shared error
 * layout.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.WaitLiveListAdapter;
import com.zenlavex.common.entity.studycenter.studyclass.TeacherTaskBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class TeacherPageActivity extends AppBaseUiActivity implements View.OnClickListener {
    WaitLiveListAdapter mWaitLiveListAdapter;
    //班级老师传递过来的courseId
    String mCourseId;
    @BindView(R.id.lly_class_notice)
    LinearLayout mLlyClassNotice;
    @BindView(R.id.lly_teaching_arrangement)
    LinearLayout mLlyTeachingArrangement;
    //待直播布局
    @BindView(R.id.rly_wait_live)
    LoadMoreListView mRlyWaitLive;
    /**
     * Rows behind the adapter. A successful first page replaces this list object, later pages
     * append to it, and the item click handler reads it by position.
     */
    List<TeacherTaskBean.TaskListBean> mLiveTaskList = new ArrayList<>();
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context, start
     * this page. The extra keys must match those read in onCreate.
     */
    public static void showPage(Context Context, String courseId, String courseName) {
        Intent intent = new Intent(Context, TeacherPageActivity.class);
        intent.putExtra("key_courseId", courseId);
        intent.putExtra("key_courseName", courseName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context.startActivity(intent);
    }
    @BindView(R.id.error_page_icon_tv)
    IconTextView mErrorPageIconTv;
    @BindView(R.id.error_img_view)
    ImageView mErrorImgview;
    @BindView(R.id.error_page_msg_tv)
    TextView mErrorPageMsgTv;
    @BindView(R.id.error_page_retry_tv)
    TextView mErrorPageRetryTv;
    @BindView(R.id.error_page_see_more_course)
    TextView mErrorPageSeemoreCourse;
    @BindView(R.id.common_error_layout)
    LinearLayout mCommonErrorLayout;
    String mCourseName;
    /**
     * The 1-based page number of the current request. onLoadMore raises it, a failed later page
     * lowers it again, and retry resets it to 1.
     */
    int PN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_page);
        ButterKnife.bind(this);
        mCourseId = getIntent().getStringExtra("key_courseId");
        mCourseName = getIntent().getStringExtra("key_courseName");
        mWaitLiveListAdapter = new WaitLiveListAdapter(this, this, mLiveTaskList);
        mRlyWaitLive.setAdapter(mWaitLiveListAdapter);
        getDataFromNet();
        setOnListener();
        // BizUtils.login is called only when the stored preferences report a logged-in user.
        if (PMNewsSpf.getInstance().isUserLogin()) {
            BizUtils.login(mContext, TAG, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTitle(mCourseName);
    }

    private void getDataFromNet() {
        mRlyWaitLive.setVisibility(View.VISIBLE);
        mCommonErrorLayout.setVisibility(View.GONE);
        //第一页时清空列表并重置加载结束状态
        if (PN == 1) {
            showLoadingDialog();
            mLiveTaskList.clear();
            // Clearing the end footer and the load-end flag lets load-more fire again after a
            // retry.
            mRlyWaitLive.removeEndView();
            mRlyWaitLive.setLoadEnd(false);
        }
        StudyApis.getInstance(mContext)
                .teacherTaskIndex(TAG, PN, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), mCourseId, new BaseApi.OnApiResponseListener<TeacherTaskBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<TeacherTaskBean> result) {
                        if (PN == 1) {
                            closeLoadingDialog();
                            mLiveTaskList.clear();
                            if (result.isOk()) {
                                mLiveTaskList = result.getResult().getTaskList();
                                if (mLiveTaskList.size() > 0) {
                                    mWaitLiveListAdapter.setData(mLiveTaskList);
                                    mWaitLiveListAdapter.notifyDataSetChanged();
                                    // A page shorter than 20 rows is taken as the last page. For
                                    // example, 12 rows ends the list and no page 2 is requested.
                                    // Exactly 20 rows leaves load-more on, and an empty next page
                                    // then ends it.
                                    if (mLiveTaskList.size() < 20) {
                                        mRlyWaitLive.setLoadEnd(true);
                                        mRlyWaitLive.addEndView();
                                    }
                                } else {
                                    showErrorView("", "暂无待直播任务", false);
                                }
                            } else {
                                showErrorView("", "获取数据失败,请重试", true);
                            }
                        } else if (PN > 1) {
                            mRlyWaitLive.setLoadCompleted();
                            if (result.isOk()) {
                                if (result.getResult() != null
                                        && result.getResult().getTaskList().size() > 0) {
                                    // A later page that has rows is appended. An empty or missing
                                    // page marks the end: after two pages of 20 rows, an empty
                                    // third page stops further load-more.
                                    mLiveTaskList.addAll(result.getResult().getTaskList());
                                } else {
                                    mRlyWaitLive.setLoadEnd(true);
                                    mRlyWaitLive.addEndView();
                                }
                                mWaitLiveListAdapter.setData(mLiveTaskList);
                                mWaitLiveListAdapter.notifyDataSetChanged();
                            } else {
                                // Undoes the increment from onLoadMore, so the next load asks for
                                // the same page again. Only a toast is shown, because the rows
                                // already loaded stay visible.
                                PN--;
                                showToast("获取数据失败,请重试");
                            }
                        }
                    }
                });
    }


    private void setOnListener() {
        mLlyClassNotice.setOnClickListener(this);
        mLlyTeachingArrangement.setOnClickListener(this);
        mErrorPageRetryTv.setOnClickListener(this);
        mRlyWaitLive.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // PN is advanced before the fetch, so getDataFromNet skips the first-page reset.
                PN++;
                getDataFromNet();
            }
        });
        mRlyWaitLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the live player only for a task flagged enterable and only if checkLogin
                // passes. The row position indexes mLiveTaskList directly.
                if (mLiveTaskList.get(position).isIsCanEnter()
                        && BizUtils.checkLogin(TeacherPageActivity.this))
                    StudyLivePlayerActivity.showPage(getApplicationContext(),
                            String.valueOf(mLiveTaskList.get(position).getId()));
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_class_notice:
                if (BizUtils.checkLogin(this))
                    NoticeActivity.showPage(this, mCourseId);
                break;
            case R.id.lly_teaching_arrangement:
                if (BizUtils.checkLogin(this))
                    TeachingArrangementActivity.showPage(this, mCourseId, mCourseName);
                break;
            case R.id.error_page_retry_tv:
                // Retry restarts from page 1, so getDataFromNet clears the list and turns
                // load-more back on.
                PN = 1;
                mRlyWaitLive.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);
                getDataFromNet();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the list and shows the error layout. This class offers the retry button (showRetry
     * true) only when a first-page request fails.
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        mRlyWaitLive.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgview.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }
}
