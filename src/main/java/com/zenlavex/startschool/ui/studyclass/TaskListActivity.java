/*
 * Shows a course's tasks as an expandable list of groups and chapters, and opens the screen that
 * matches a chosen task's type. The course id and name arrive as intent extras set by showPage.
 * onCreate binds the views, attaches the adapter to the shared groupList, then requests the task
 * list. Each successful response refills groupList in place, refreshes the adapter, and shows
 * either the last studied task with a continue button or the start prompt. A task-complete bus
 * event runs the same request again, and failed or empty results replace the content with the
 * error layout.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.TaskExAdapter;
import com.zenlavex.startschool.entity.classbean.MyTaskBean;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends AppBaseUiActivity implements View.OnClickListener {

    @BindView(R.id.lly_task_content)
    LinearLayout mLlyTaskContent;
    @BindView(R.id.elv_my_task)
    ExpandableListView mElvMyTask;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.tv_start_study)
    TextView mTvStartStudy;
    @BindView(R.id.lly_no_study_record)
    LinearLayout mLlyNoStudyRecord;
    @BindView(R.id.tv_continue_study)
    TextView mTvContinueStudy;
    @BindView(R.id.lly_last_progress)
    LinearLayout mLlyLastProgress;
    @BindView(R.id.error_page_icon_tv)
    IconTextView mErrorPageIconTv;
    @BindView(R.id.error_img_view)
    ImageView mErrorImgview;
    @BindView(R.id.error_page_msg_tv)
    TextView mErrorPageMsgTv;
    @BindView(R.id.error_page_retry_tv)
    TextView mErrorPageRetryTv;
    @BindView(R.id.error_page_see_more_course)
    TextView mErrorPageSeemorecourse;
    @BindView(R.id.common_error_layout)
    LinearLayout mCommonErrorLayout;

    /**
     * Created once by setAdapter and holds the groupList reference, so the list must be changed in
     * place rather than reassigned.
     */
    TaskExAdapter mTaskExAdapter;
    /**
     * Group rows shown by the adapter; each successful response with tasks clears and refills this
     * list.
     */
    private List<MyTaskBean.TaskListBean> groupList = new ArrayList<>();
    String courseId;
    String mCourseName;


    /**
     * Starts this screen with the course id and name as extras, which onCreate reads back under
     * the same keys.
     */
    public static void showPage(Context context, String courseId, String courseName) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("key_courseId", courseId);
        intent.putExtra("key_courseName", courseName);
        // NEW_TASK lets callers pass a non-activity context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Must follow setContentView, because binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        // The error layout stays hidden until a request fails or returns no tasks.
        mCommonErrorLayout.setVisibility(View.GONE);
        courseId = getIntent().getStringExtra("key_courseId");
        mCourseName = getIntent().getStringExtra("key_courseName");
        // Attaches the still-empty adapter before the request, so a response only has to refresh
        // it.
        setAdapter();
        getDataFromNet();
        // Points the continue button at this activity's onClick, which has no case for it, until
        // setLastStudy replaces that listener.
        setOnListener();
        // Registered last and unregistered in onDestroy, so task-complete events reload the list
        // for as long as the activity exists.
        BusHelper.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume, using the name taken from the intent.
        updateTitle(mCourseName);
    }

    /**
     * Shows a loading dialog, fetches the course's tasks and routes the result to the list, the
     * last-study panel or the error view; the dialog closes on every response before any check.
     */
    private void getDataFromNet() {
        showLoadingDialog();
        StudyApis.getInstance(mContext).taskList(TAG, courseId, new BaseApi.OnApiResponseListener<MyTaskBean>() {
            @Override
            public void onApiResponse(ApiEntity<MyTaskBean> result) {
                closeLoadingDialog();
                if (result.isOk()) {
                    // A null result, a null task list or an empty task list all count as no data
                    // and show the message without a retry button.
                    if (result.getResult() != null && result.getResult().getTaskList()!=null && result.getResult().getTaskList().size()>0) {
                        // Cleared and refilled rather than replaced, so the adapter keeps reading
                        // the same list object.
                        groupList.clear();
                        for (int i = 0; i < result.getResult().getTaskList().size(); i++) {
                            groupList.add(result.getResult().getTaskList().get(i));
                        }
                        if(groupList.size()>0){
                            mCommonErrorLayout.setVisibility(View.GONE);
                            mLlyTaskContent.setVisibility(View.VISIBLE);
                            setAdapter();
                        }else{
                            showErrorView("", "暂无课程数据", false);
                        }
                        // With a last-study record, the continue panel is shown and its chapter is
                        // located; otherwise the start panel is shown and the first group is
                        // opened.
                        if (result.getResult().getLastStudyTask() != null) {  //有学习记录
                            mLlyLastProgress.setVisibility(View.VISIBLE);
                            mLlyNoStudyRecord.setVisibility(View.GONE);
                            setLastStudy(result.getResult());
                        } else {  //无学习记录
                            if(groupList.size()>0) {
                                mElvMyTask.expandGroup(0);
                            }
                            mLlyLastProgress.setVisibility(View.GONE);
                            mLlyNoStudyRecord.setVisibility(View.VISIBLE);
                        }
                    }else{
                        showErrorView("", "暂无课程数据", false);
                    }
                } else {
                    // Only a failed request offers retry, and it also shows a toast with the same
                    // text.
                    showErrorView("", "获取数据失败,请重试", true);
                    showToast("获取数据失败,请重试");
                }
            }
        });
    }

    /**
     * Shows the last task's name, expands and selects the chapter whose id equals the last task
     * id, and points the continue button at that task. For example, a match at group 1, chapter 2
     * expands group 1 and selects child 2. The break leaves only the chapter loop, so later groups
     * are still scanned.
     */
    private void setLastStudy(final MyTaskBean myTaskBean) {
        mTvTaskName.setText(myTaskBean.getLastStudyTask().getName());
        if(groupList.size()>0){
            for(int i=0;i<groupList.size();i++){
                if(groupList.get(i).getChapters()!=null && groupList.get(i).getChapters().size()>0){
                    for(int j=0;j<groupList.get(i).getChapters().size();j++){
                        if(groupList.get(i).getChapters().get(j).getId() == myTaskBean.getLastStudyTask().getTaskId()){
                            mElvMyTask.expandGroup(i);
                            mElvMyTask.setSelectedGroup(i);
                            mElvMyTask.setSelectedChild(i,j,true);
                            break;
                        }
                    }
                }
            }
        }
        // Replaces the listener set in setOnListener. It dispatches on the last task's type like
        // studyTask, but without the unlock or live-entry checks, and types outside 1 to 9 do
        // nothing.
        mTvContinueStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (myTaskBean.getLastStudyTask().getType()) {
                    case 1:
                        VideoTaskActivity.showPage(mContext, String.valueOf(myTaskBean.getLastStudyTask().getTaskId()),
                                myTaskBean.getLastStudyTask().getName(), false);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        StudyLivePlayerActivity.showPage(mContext, String.valueOf(myTaskBean.getLastStudyTask().getTaskId()));
                        break;
                    case 5:
                        OfflineTaskActivity.showPage(mContext, String.valueOf(myTaskBean.getLastStudyTask().getTaskId()), false);
                        break;
                    case 6:
                        // Type 6 depends on the work type: 0 opens the detail page if the task is
                        // complete or the submit page if not, while 1 and other values only show a
                        // notice.
                        switch (myTaskBean.getLastStudyTask().getWorkType()) {
                            case 0:
                                if (myTaskBean.getLastStudyTask().isIsComplete()) {
                                    ClockWorkDetailActivity.showPage(mContext, courseId, String.valueOf(myTaskBean.getLastStudyTask().getTaskId()), myTaskBean.getLastStudyTask().getName());
                                } else {
                                    ClockWorkActivity.showPage(mContext, String.valueOf(myTaskBean.getLastStudyTask().getTaskId()), false);
                                }
                                break;
                            case 1:
                                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.support_pc_commit_work), TaskListActivity.this);
                                break;
                            default:
                                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.unknown_type), TaskListActivity.this);
                                break;
                        }
                        break;
                    case 7:
                        CustomToastDialog.showCustomToastDialogSigh(getString(R.string.support_pc_look_data), TaskListActivity.this);
                        break;
                    case 8:
                        ExamDescriptionActivity.showPage(mContext, String.valueOf(myTaskBean.getLastStudyTask().getTaskId()), myTaskBean.getLastStudyTask().getName(), false);
                        break;
                    case 9:
                        ImageOrTextTaskActivity.showPage(mContext, String.valueOf(myTaskBean.getLastStudyTask().getTaskId()), false);
                        break;
                }
            }
        });
    }

    /**
     * The first call creates the adapter and attaches it; later calls only tell it that groupList
     * changed.
     */
    public void setAdapter() {
        if (mTaskExAdapter == null) {
            mTaskExAdapter = new TaskExAdapter(this, groupList, 2);
            mElvMyTask.setAdapter(mTaskExAdapter);
        } else {
            mTaskExAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Otto delivers this when a task completes, so returning from a task page reloads progress and
     * unlock states.
     */
    @Subscribe
    public void taskComplete(TaskCompleteEvent event) {
        getDataFromNet();
    }

    private void setOnListener() {
        mElvMyTask.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (groupList.size() > groupPosition) {
                    MyTaskBean.TaskListBean.ChaptersBean chaptersBean = groupList.get(groupPosition)
                            .getChapters().get(childPosition);
                    studyTask(chaptersBean);
                }
                return true;
            }
        });
        mTvStartStudy.setOnClickListener(this);
        mTvContinueStudy.setOnClickListener(this);
        mErrorPageRetryTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_study:
                // Starts the first chapter of the first group, and only when both the group list
                // and that group's chapter list are non-empty.
                if(groupList.size()>0 && groupList.get(0).getChapters()!=null&&groupList.get(0).getChapters().size()>0){
                    MyTaskBean.TaskListBean.ChaptersBean chaptersBean = groupList
                            .get(0).getChapters().get(0);
                    studyTask(chaptersBean);
                }
                break;
            case R.id.error_page_retry_tv:
                // Restores the content layout and hides the error view before reloading, because
                // showErrorView hid the content.
                mLlyTaskContent.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);
                getDataFromNet();
                break;
        }
    }

    /**
     * Opens the page for an unlocked chapter's type, while a locked chapter only shows a notice.
     * Types 2 to 4 open the live player only when entry is allowed and otherwise show a
     * not-started notice. Type 7 and work type 1 show PC-only notices, and types outside 1 to 9 do
     * nothing.
     */
    private void studyTask(MyTaskBean.TaskListBean.ChaptersBean chaptersBean) {
        if (chaptersBean.isIsUnlock()) {
            switch (chaptersBean.getType()) {
                case 1:
                    VideoTaskActivity.showPage(mContext, String.valueOf(chaptersBean.getId()), chaptersBean.getName(), false);
                    break;
                case 2:
                case 3:
                case 4:
                    if (chaptersBean.isIsEntry()) {
                        StudyLivePlayerActivity.showPage(mContext, String.valueOf(chaptersBean.getId()));
                    } else {
                        CustomToastDialog.showCustomToastDialogSigh("直播尚未开始", this);
                    }
                    break;
                case 5:
                    OfflineTaskActivity.showPage(mContext, String.valueOf(chaptersBean.getId()), false);
                    break;
                case 6:
                    switch (chaptersBean.getWorkType()) {
                        case 0:
                            if (chaptersBean.isIsComplete()) {
                                ClockWorkDetailActivity.showPage(mContext, courseId, String.valueOf(chaptersBean.getId()), chaptersBean.getName());
                            } else {
                                ClockWorkActivity.showPage(mContext, String.valueOf(chaptersBean.getId()), false);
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
                    ExamDescriptionActivity.showPage(mContext, String.valueOf(chaptersBean.getId()), chaptersBean.getName(), false);
                    break;
                case 9:
                    ImageOrTextTaskActivity.showPage(mContext, String.valueOf(chaptersBean.getId()), false);
                    break;
            }
        } else {
            CustomToastDialog.showCustomToastDialogSigh("该任务解锁后才能学习", this);
        }
    }

    /**
     * 显示错误视图
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        // Hides the task content, shows the error layout with the given icon and message, and
        // shows retry only when showRetry is true; the image is made visible on each call.
        mLlyTaskContent.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgview.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus so that events no longer reach the destroyed activity.
        BusHelper.getInstance().unregister(this);
    }
}
