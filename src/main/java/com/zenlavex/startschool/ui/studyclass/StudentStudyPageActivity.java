package com.zenlavex.startschool.ui.studyclass;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.StudyPageBean;
import com.zenlavex.startschool.event.ImproveSuccessEvent;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.Immerse;
import com.zenlavex.startschool.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的学习页面
 */

public class StudentStudyPageActivity extends AppBaseActivity implements View.OnClickListener {

    @BindView(R.id.itv_back)
    IconTextView mItvBack;
    @BindView(R.id.tv_study_title)
    TextView mTvStudyTitle;
    @BindView(R.id.civ_first)
    CircleImageView mCivFirst;
    @BindView(R.id.rly_study_first)
    RelativeLayout mRlyStudyFirst;
    @BindView(R.id.civ_second)
    CircleImageView mCivSecond;
    @BindView(R.id.rly_study_second)
    RelativeLayout mRlyStudySecond;
    @BindView(R.id.civ_three)
    CircleImageView mCivThree;
    @BindView(R.id.rly_study_three)
    RelativeLayout mRlyStudyThree;
    @BindView(R.id.tv_all_rank)
    TextView mTvAllRank;
    @BindView(R.id.lly_student_rank)
    LinearLayout mLlyStudentRank;
    @BindView(R.id.progressbar_study)
    ProgressBar mProgressbarStudy;
    @BindView(R.id.tv_progress_total)
    TextView mTvProgressTotal;
    @BindView(R.id.iconTextView)
    IconTextView mIconTextView;
    @BindView(R.id.lly_class_notice)
    LinearLayout mLlyClassNotice;
    @BindView(R.id.lly_study_task)
    LinearLayout mLlyStudyTask;
    @BindView(R.id.lly_my_work)
    LinearLayout mLlyMyWork;
    @BindView(R.id.tv_last_study)
    TextView mTvLastStudy;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.rly_last_study)
    RelativeLayout mRlyLastStudy;
    @BindView(R.id.lly_last_record)
    LinearLayout mLlyLastRecord;
    @BindView(R.id.tv_continue_study)
    TextView mTvContinueStudy;
    @BindView(R.id.tv_go_study)
    TextView mTvGoStudy;
    @BindView(R.id.lly_not_start_record)
    LinearLayout mLlyNotStartRecord;
    @BindView(R.id.tv_unread_tips)
    TextView mTvUnreadTips;
    @BindView(R.id.error_page_icon_tv)
    IconTextView mErrorPageIconTv;
    @BindView(R.id.error_img_view)
    ImageView mErrorImgView;
    @BindView(R.id.error_page_msg_tv)
    TextView mErrorPageMsgTv;
    @BindView(R.id.error_page_retry_tv)
    TextView mErrorPageRetryTv;
    @BindView(R.id.error_page_see_more_course)
    TextView mErrorPageSeeMoreCourse;
    @BindView(R.id.common_error_layout)
    LinearLayout mCommonErrorLayout;

    String mCourseId;
    StudyPageBean mStudyPageBean;
    String mCourseName;
    Dialog dialog;

    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, StudentStudyPageActivity.class);
        intent.putExtra("key_courseId", courseId);
        // NEW_TASK lets callers start this page from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_study_page);
        // Binding must come before the data request and listeners, since both use the bound views.
        ButterKnife.bind(this);
        Immerse.setImmerseSystem(this);
        mCourseId = getIntent().getStringExtra("key_courseId");
        getDataFromNet();
        setListener();
        // Registering here pairs with the unregister in onDestroy. Events then reach only a live
        // page.
        BusHelper.getInstance().register(this);

        if (PMNewsSpf.getInstance().isUserLogin()){
            BizUtils.login(mContext,TAG,this);
        }

    }

    /**
     * Shows the loading dialog and requests the class page for the current user's uid and
     * mCourseId. Every response branch closes the dialog, and every failure shows the error panel
     * with retry.
     */
    private void getDataFromNet() {
        showLoadingDialog();
        StudyApis.getInstance(mContext).getClassIndex(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), mCourseId, new BaseApi.OnApiResponseListener<StudyPageBean>() {
            @Override
            public void onApiResponse(ApiEntity<StudyPageBean> result) {
                if (result.isOk()) {
                    mStudyPageBean = result.getResult();
                    setData();
                } else if (result.getCode() == 300) {
                    showErrorView("", getString(R.string.server_error), true);
                    showToast(getString(R.string.server_error));
                } else {
                    showErrorView("", getString(R.string.request_data_fail), true);
                    showToast(getString(R.string.request_data_fail));
                }
                closeLoadingDialog();
            }
        });
    }

    /**
     * Fills the page from mStudyPageBean. A null bean shows the no-course-data error without
     * retry. Views are only ever turned visible here, so on a later refresh, content shown earlier
     * stays shown.
     */
    private void setData() {
        if (mStudyPageBean != null) {
            if (mStudyPageBean.isIsUnreadNoticeMessage()) {
                mTvUnreadTips.setVisibility(View.VISIBLE);
            }
            // Progress is set only when there are tasks. For example, 3 of 10 done shows "3/10"
            // with max 10 and progress 3. With zero tasks, the bar and text keep their layout
            // values.
            if (mStudyPageBean.getTaskTotal() > 0) {
                mTvProgressTotal.setText(mStudyPageBean.getTaskCompleteNum() + "/" + mStudyPageBean.getTaskTotal());
                mProgressbarStudy.setMax(mStudyPageBean.getTaskTotal());
                mProgressbarStudy.setProgress(mStudyPageBean.getTaskCompleteNum());
            }
            if (!ArrayUtils.isEmpty(mStudyPageBean.getStudyRank())) {
                // Only entries ranked 1, 2 or 3 fill a podium slot. Other ranks are ignored, and a
                // duplicate rank overwrites the same slot.
                for (int i = 0; i < mStudyPageBean.getStudyRank().size(); i++) {
                    switch (mStudyPageBean.getStudyRank().get(i).getRankNum()) {
                        case 1:
                            mRlyStudyFirst.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.showImage(StudentStudyPageActivity.this, mCivFirst, mStudyPageBean.getStudyRank().get(i).getAvartar(), R.drawable.nim_avatar_default);
                            break;
                        case 2:
                            mRlyStudySecond.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.showImage(StudentStudyPageActivity.this, mCivSecond, mStudyPageBean.getStudyRank().get(i).getAvartar(), R.drawable.nim_avatar_default);
                            break;
                        case 3:
                            mRlyStudyThree.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.showImage(StudentStudyPageActivity.this, mCivThree, mStudyPageBean.getStudyRank().get(i).getAvartar(), R.drawable.nim_avatar_default);
                            break;
                    }
                }
            }
            // Without a course, the title, the error panel and both last-study panels are left as
            // they were, and mCourseName stays null.
            if (mStudyPageBean.getCourse() != null) {
                mCourseName = mStudyPageBean.getCourse().getName();
                mTvStudyTitle.setText(mCourseName);
                mCommonErrorLayout.setVisibility(View.GONE);
                // Exactly one of the resume-last-task panel and the not-started panel is shown.
                if (mStudyPageBean.getLastStudyTask() != null) {
                    mRlyLastStudy.setVisibility(View.VISIBLE);
                    mLlyNotStartRecord.setVisibility(View.GONE);
                    setLastStudy();
                } else {
                    mRlyLastStudy.setVisibility(View.GONE);
                    mLlyNotStartRecord.setVisibility(View.VISIBLE);
                }
            }
            // This runs on every successful load, including the reload after a task-complete
            // event, so the improve dialog can be shown again.
            if (!mStudyPageBean.isIsPerfect()) {
                showImproveDetailDialog(mCourseName);
            }
        } else {
            mCommonErrorLayout.setVisibility(View.VISIBLE);
            mRlyLastStudy.setVisibility(View.GONE);
            mLlyNotStartRecord.setVisibility(View.GONE);
            showErrorView("", getString(R.string.no_course_data), false);
        }
    }

    private void setLastStudy() {
        mTvTaskName.setText(mStudyPageBean.getLastStudyTask().getName());
        // Types 2 to 4 share one label. An unlisted type keeps whatever text the view already had.
        switch (mStudyPageBean.getLastStudyTask().getType()) {
            case 1:
                mTvTaskType.setText("视频");
                break;
            case 2:
            case 3:
            case 4:
                mTvTaskType.setText("直播");
                break;
            case 5:
                mTvTaskType.setText("线下");
                break;
            case 6:
                mTvTaskType.setText("作业");
                break;
            case 7:
                mTvTaskType.setText("资料");
                break;
            case 8:
                mTvTaskType.setText("试卷");
                break;
            case 9:
                mTvTaskType.setText("图文");
                break;
        }
    }

    private void setListener() {
        mItvBack.setOnClickListener(this);
        mTvAllRank.setOnClickListener(this);
        mLlyClassNotice.setOnClickListener(this);
        mLlyStudyTask.setOnClickListener(this);
        mLlyMyWork.setOnClickListener(this);
        mLlyLastRecord.setOnClickListener(this);
        mTvContinueStudy.setOnClickListener(this);
        mTvGoStudy.setOnClickListener(this);
        mErrorPageRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every content panel before reloading. A failed reload brings the error
                // panel back through showErrorView.
                mCommonErrorLayout.setVisibility(View.GONE);
                mRlyLastStudy.setVisibility(View.GONE);
                mLlyNotStartRecord.setVisibility(View.GONE);
                getDataFromNet();
            }
        });
    }

    private void showImproveDetailDialog(String className){
        // The reference is kept so the improve-success event and onDestroy can dismiss it.
        dialog = CustomDialogShowMsg.showImproveDetailDialog(this, this, className);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_study:
                TaskListActivity.showPage(this, mCourseId, mCourseName);
                break;
            case R.id.itv_back:
                finish();
                break;
            case R.id.tv_all_rank:
                ClassRankActivity.showPage(this, mCourseId);
                break;
            case R.id.lly_class_notice:
                mTvUnreadTips.setVisibility(View.GONE);
                NoticeActivity.showPage(this, mCourseId);
                break;
            case R.id.lly_study_task:
                TaskListActivity.showPage(this, mCourseId, mCourseName);
                break;
            case R.id.lly_my_work:
                MyWorkListActivity.showPage(this, mCourseId);
                break;
            case R.id.lly_last_record:
            case R.id.tv_continue_study:
                gotoLastStudy();
                break;
        }
    }

    private void gotoLastStudy() {
        // Requires mStudyPageBean and its last study task to be non-null. Task types 2, 3 and 4
        // all open the live player. Types 7 and 6 with work type 1 only show a PC-only notice, and
        // an unlisted type does nothing.
        switch (mStudyPageBean.getLastStudyTask().getType()) {
            case 1: //视频
                VideoTaskActivity.showPage(mContext, String.valueOf(mStudyPageBean.getLastStudyTask().getTaskId()),
                        mStudyPageBean.getLastStudyTask().getName(), false);
                break;
            case 2://直播
            case 3:
            case 4:
                StudyLivePlayerActivity.showPage(mContext, String.valueOf(mStudyPageBean.getLastStudyTask().getTaskId()));
                break;
            case 5://线下
                OfflineTaskActivity.showPage(
                        mContext, String.valueOf(mStudyPageBean.getLastStudyTask().getTaskId()), false);
                break;
            case 6://作业
                // Homework opens its detail page once complete, and the submit page otherwise.
                switch (mStudyPageBean.getLastStudyTask().getWorkType()) {
                    case 0://打卡
                        if (mStudyPageBean.getLastStudyTask().isIsComplete()) {
                            ClockWorkDetailActivity.showPage(mContext, mCourseId,
                                    String.valueOf(mStudyPageBean.getLastStudyTask().getTaskId()), mStudyPageBean.getLastStudyTask().getName());
                        } else {
                            ClockWorkActivity.showPage(mContext, String.valueOf(mStudyPageBean.getLastStudyTask().getTaskId()),false);
                        }
                        break;
                    case 1:
                        CustomToastDialog.showCustomToastDialogSigh("该作业仅支持在PC端提交", this);
                        break;
                    default:
                        CustomToastDialog.showCustomToastDialogSigh("类型未知", this);
                        break;
                }
                break;
            case 7:
                CustomToastDialog.showCustomToastDialogSigh("该资料仅支持在PC端查看", this);
                break;
            case 8:
                ExamDescriptionActivity.showPage(mContext, String.valueOf(mStudyPageBean.getLastStudyTask().getTaskId()),
                        mStudyPageBean.getLastStudyTask().getName(), false);
                break;
            case 9:
                ImageOrTextTaskActivity.showPage(mContext, String.valueOf(mStudyPageBean.getLastStudyTask().getTaskId()),false);
                break;
        }
    }

    /**
     * Hides both last-study panels so only the error panel shows. The retry button is visible only
     * when showRetry is true.
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        mRlyLastStudy.setVisibility(View.GONE);
        mLlyNotStartRecord.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgView.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(!showRetry ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void taskComplete(TaskCompleteEvent event) {
        getDataFromNet();
    }

    @Subscribe
    public void improveSuccess(ImproveSuccessEvent event){
        // Dismisses without clearing the field; onDestroy clears it.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusHelper.getInstance().unregister(this);
        // Dismissing before the window goes away avoids a leaked-window error.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
