/*
 * Shows a course's teaching arrangement as an expandable list of task groups and their chapters,
 * and sends a chapter tap to the screen for its type. onCreate reads the course id and name from
 * the intent, creates the adapter over groupList, requests the task list and sets up listeners.
 * The response callback appends the returned groups to groupList, refreshes the adapter through
 * setAdapter and expands each group. Otherwise it shows the shared error layout. The adapter and
 * the child click handler both work from groupList.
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

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.TaskExAdapter;
import com.zenlavex.startschool.entity.classbean.MyTaskBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class TeachingArrangementActivity extends AppBaseUiActivity {
    @BindView(R.id.elv_teach_task)
    ExpandableListView mElvTeachTask;
    TaskExAdapter mTaskExAdapter;
    /**
     * Passed to the adapter when it is created, and read by group position in the child click
     * handler. Rows are only ever appended.
     */
    private List<MyTaskBean.TaskListBean> groupList = new ArrayList<>();
    String courseId;
    String mCourseName;
    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task by finishing the activities
     * above it. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this page. The extra keys
     * match those read in onCreate.
     */
    public static void showPage(Context Context, String courseId, String courseName) {
        Intent intent = new Intent(Context, TeachingArrangementActivity.class);
        intent.putExtra("key_courseId", courseId);
        intent.putExtra("key_courseName", courseName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
    TextView mErrorPageSeemorecourse;
    @BindView(R.id.common_error_layout)
    LinearLayout mCommonErrorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_arrangement);
        ButterKnife.bind(this);
        mCommonErrorLayout.setVisibility(View.GONE);
        courseId = getIntent().getStringExtra("key_courseId");
        mCourseName = getIntent().getStringExtra("key_courseName");
        // Because the adapter is created before the request, the response path always finds
        // mTaskExAdapter non-null when it counts groups.
        setAdapter();
        getDataFromNet();
        setOnListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTitle(mCourseName);
    }

    /**
     * Requests the course's task groups. closeAVLoading runs on every response before the result
     * is examined.
     */
    private void getDataFromNet() {
        showAVLoading();
        StudyApis.getInstance(mContext).taskList(TAG, courseId,
                new BaseApi.OnApiResponseListener<MyTaskBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<MyTaskBean> result) {
                        closeAVLoading();
                        if (result.isOk()) {
                            // A missing result, a null task list or an empty list each show the
                            // no-data message without retry.
                            if (result.getResult() != null
                                    && result.getResult().getTaskList() != null
                                    && result.getResult().getTaskList().size() > 0) {
                                // Copies the returned groups one at a time onto the end of
                                // groupList.
                                for (int i = 0; i < result.getResult().getTaskList().size(); i++) {
                                    groupList.add(result.getResult().getTaskList().get(i));
                                }
                                if (groupList.size() > 0) {
                                    mCommonErrorLayout.setVisibility(View.GONE);
                                    setAdapter();
                                } else {
                                    showErrorView("", "暂无教学安排数据", false);
                                }
                                // Expands every group so all chapters show at once. For example,
                                // if the adapter reports 3 groups, expandGroup runs for 0, 1 and
                                // 2.
                                for (int i = 0; i < mTaskExAdapter.getGroupCount(); i++) {
                                    mElvTeachTask.expandGroup(i);
                                }
                            } else {
                                showErrorView("", "暂无教学安排数据", false);
                            }
                        } else {
                            // Only a failed request offers retry, and it also shows a toast with
                            // the same text.
                            showErrorView("", "获取数据失败,请重试", true);
                            showToast("获取数据失败,请重试");
                        }
                    }
                });
    }

    /**
     * The first call creates and attaches the adapter. Any later call only refreshes it. The 3 is
     * passed to TaskExAdapter unchanged.
     */
    public void setAdapter() {
        if (mTaskExAdapter == null) {
            mTaskExAdapter = new TaskExAdapter(this, groupList, 3);
            mElvTeachTask.setAdapter(mTaskExAdapter);
        } else {
            mTaskExAdapter.notifyDataSetChanged();
        }
    }

    private void setOnListener() {
        mElvTeachTask.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                    int childPosition, long id) {
                // Ignores taps whose group index is past the end of groupList, then takes the
                // chapter at the child position and dispatches on its type.
                if (groupList.size() > groupPosition) {
                    MyTaskBean.TaskListBean.ChaptersBean chaptersBean = groupList.get(groupPosition)
                            .getChapters().get(childPosition);
                    // Types 1, 5, 8 and 9 open a task screen directly. Types 2 to 4 open the live
                    // player only when the chapter allows entry, and otherwise show a
                    // live-not-started dialog. Type 7 shows a PC-only dialog, and unlisted types
                    // do nothing.
                    switch (chaptersBean.getType()) {
                    case 1:
                        VideoTaskActivity.showPage(mContext,
                                String.valueOf(chaptersBean.getId()), chaptersBean.getName(), true);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        if (chaptersBean.isIsEntry())
                            StudyLivePlayerActivity.showPage(mContext,
                                    String.valueOf(chaptersBean.getId()));
                        else
                            CustomToastDialog.showCustomToastDialogSigh("直播尚未开始",
                                    TeachingArrangementActivity.this);
                        break;
                    case 5:
                        OfflineTaskActivity.showPage(mContext,
                                String.valueOf(chaptersBean.getId()), true);
                        break;

                    case 6:
                        // Homework: work type 0 opens ClockWorkActivity, 1 shows a PC-only
                        // submission dialog, and any other value shows an unknown-type dialog.
                        switch (chaptersBean.getWorkType()) {
                        case 0:
                            ClockWorkActivity.showPage(mContext,
                                    String.valueOf(chaptersBean.getId()), true);
                            break;
                        case 1:
                            CustomToastDialog.showCustomToastDialogSigh("该教学任务仅支持在PC端提交",
                                    TeachingArrangementActivity.this);
                            break;
                        default:
                            CustomToastDialog.showCustomToastDialogSigh("未知作业类型",
                                    TeachingArrangementActivity.this);
                            break;
                        }
                        break;
                    case 7:
                        CustomToastDialog.showCustomToastDialogSigh("该教学任务仅支持在PC端查看",
                                TeachingArrangementActivity.this);
                        break;
                    case 8:
                        ExamDescriptionActivity.showPage(mContext,
                                String.valueOf(chaptersBean.getId()), chaptersBean.getName(), true);
                        break;
                    case 9:
                        ImageOrTextTaskActivity.showPage(mContext,
                                String.valueOf(chaptersBean.getId()), true);
                        break;
                    default:
                        break;
                    }
                }
                // Returning true marks the child click as handled, including taps that were
                // ignored.
                return true;
            }
        });
        mErrorPageRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list area is made visible again because showErrorView hid it.
                mElvTeachTask.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);
                getDataFromNet();
            }
        });
    }

    /**
     * Hides the list and shows the error layout with the given icon text and message. The retry
     * button appears only when showRetry is true, which this class passes only for a failed
     * request.
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        mElvTeachTask.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgview.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }
}
