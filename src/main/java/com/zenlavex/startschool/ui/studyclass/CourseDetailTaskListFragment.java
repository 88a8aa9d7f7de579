/*
 * Shows a course's task list as an expandable list with every group opened. loadContentView reads
 * the course id from the host activity's intent and starts the request right away. The returned
 * task groups are appended to groupList, which the adapter holds, and retryLoad repeats the
 * request. Empty and failed responses show an error view instead, and only a failure offers a
 * retry.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.TaskExAdapter;
import com.zenlavex.startschool.entity.classbean.MyTaskBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.widget.NestedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailTaskListFragment extends AppBaseFragment {

    NestedExpandableListView mElvCourseTask;
    String mCourseId;


    /**
     * TaskExAdapter is built on this same list, so adding items here and calling
     * notifyDataSetChanged updates the view.
     */
    private List<MyTaskBean.TaskListBean> groupList = new ArrayList<>();
    TaskExAdapter mTaskExAdapter;


    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_task_list, null);
        mElvCourseTask = (NestedExpandableListView)contentView.findViewById(R.id.elv_course_task);

        // Read before the request starts, because getDataFromNet sends this id.
        mCourseId = getActivity().getIntent().getStringExtra("key_courseId");

        getDataFromNet();

        return contentView;
    }


    /**
     * 从网络加载数据
     */
    private void getDataFromNet() {
        showAVLoading();
        StudyApis.getInstance(mContext).courseTaskList(TAG, mCourseId, new BaseApi.OnApiResponseListener<MyTaskBean>() {
            @Override
            public void onApiResponse(ApiEntity<MyTaskBean> result) {
                closeAVLoading();
                if (result.isOk()) {
                    // A null result, a null task list and an empty task list all lead to the "no
                    // course data" view.
                    if(result.getResult()!=null&&result.getResult().getTaskList()!=null&&result.getResult().getTaskList().size()>0){
                        for (int i = 0; i <result.getResult().getTaskList().size() ; i++) {
                            // Groups are appended to whatever groupList already holds. Nothing
                            // clears the list first.
                            groupList.add(result.getResult().getTaskList().get(i));
                        }
                        // The adapter must exist before the loop below runs, because the loop
                        // reads its group count.
                        setAdapter();
                        //所有分组都展开
                        for(int x = 0;x<mTaskExAdapter.getGroupCount(); x++){
                            mElvCourseTask.expandGroup(x);
                        }


                    }else{
                        // false here versus true on failure, so an empty course offers no retry.
                        showErrorView("", "暂无课程数据", false);
                    }

                } else {
                    showErrorView("", "获取数据失败,请重试", true);
                    showToast("获取数据失败,请重试");

                }
            }
        });
    }

    public void setAdapter()
    {
        // The adapter is created once, on the first successful load. Later loads only notify it,
        // since it already holds groupList.
        if (mTaskExAdapter == null) {
            mTaskExAdapter = new TaskExAdapter(getActivity(), groupList, 1);
            mElvCourseTask.setAdapter(mTaskExAdapter);
        } else {
            mTaskExAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        // Fetches again after the base class's retry handling.
        getDataFromNet();
    }
}
