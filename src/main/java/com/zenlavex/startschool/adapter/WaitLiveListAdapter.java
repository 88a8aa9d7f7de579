/*
 * Lists live-class tasks that are waiting to start. Each row shows the task's 1-based index and
 * name, its start and end times, and a go-live button that opens the live player page for the
 * task's id once the login check passes. The list given to the constructor or to setData is read
 * directly by getCount, getItem and getView. Rows reuse a ViewHolder whose fields ButterKnife
 * fills from the inflated item layout.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.studycenter.studyclass.TeacherTaskBean;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.studyclass.StudyLivePlayerActivity;
import com.zenlavex.startschool.util.BizUtils;

import java.util.List;

/**
 * 待直播
 */

public class WaitLiveListAdapter extends BaseAdapter {

    private Context mContext;
    private List<TeacherTaskBean.TaskListBean> mLiveTaskList;

    /**
     * Passed to BizUtils.checkLogin before the live page is opened.
     */
    AppBaseActivity mBaseActivity;

    public WaitLiveListAdapter(Context context, AppBaseActivity baseActivity, List<TeacherTaskBean.TaskListBean> liveTaskList) {
        mContext = context;
        mBaseActivity = baseActivity;
        mLiveTaskList = liveTaskList;
    }

    public void setData(List<TeacherTaskBean.TaskListBean> liveTaskList) {
        mLiveTaskList = liveTaskList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mLiveTaskList.size();
    }

    @Override
    public TeacherTaskBean.TaskListBean getItem(int position) {
        return mLiveTaskList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_wait_task, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        TeacherTaskBean.TaskListBean taskListBean = mLiveTaskList.get(position);

        // The position is zero-based, so the first task reads "1." followed by its name.
        mHolder.mTvLiveName.setText((position + 1) + "." + taskListBean.getName());
        // Start and end times are joined with a hyphen exactly as the bean returns them.
        mHolder.mTvTaskTime.setText(taskListBean.getStartTime() + "-" + taskListBean.getEndTime());

        if (taskListBean.isIsCanEnter()) {   //是否能进入直播间
            // The listener looks up the task by the captured position when it is tapped, so it
            // reads the list that is current at that moment.
            mHolder.mTvGoLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (BizUtils.checkLogin(mBaseActivity)) {
                        StudyLivePlayerActivity.showPage(mContext, String.valueOf(mLiveTaskList.get(position).getId()));
                    }
                }
            });
            mHolder.mTvGoLive.setEnabled(true);
        } else {
            // Disabled, unpressed and not clickable, so the button both looks and behaves
            // inactive.
            mHolder.mTvGoLive.setEnabled(false);
            mHolder.mTvGoLive.setPressed(false);
            mHolder.mTvGoLive.setClickable(false);
        }
        return convertView;
    }

    /**
     * ButterKnife fills these fields from the row view in the constructor, so the view must
     * contain all four ids.
     */
    class ViewHolder {

        @BindView(R.id.tv_live_type)
        TextView mTvLiveType;
        @BindView(R.id.tv_live_name)
        TextView mTvLiveName;
        @BindView(R.id.tv_task_time)
        TextView mTvTaskTime;
        @BindView(R.id.tv_go_live)
        TextView mTvGoLive;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
