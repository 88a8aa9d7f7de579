/*
 * Shows a student's works for one course as a single list with no paging or pull refresh, driven
 * by MyWorkListFragContract.Presenter. The course id is read from the hosting activity's intent.
 * The list loads through getData and again on each TaskCompleteEvent from RxBus, and results
 * arrive in notifyData. Tapping an item checks login and the unlock flag, then routes by type and
 * workType to either a toast or another screen by ARouter path.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.MyWorkListBean;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.studycenter.ui.adapter.MyWorkListFragAdapter;

import java.util.List;

public class MyWorkListFragment extends BaseBindingListFragment<MyWorkListFragContract.Presenter, CommonRefreshListBinding, MyWorkListBean.WorkListBean, MyWorkListFragAdapter>
        implements MyWorkListFragContract.UiView {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The id is handed to the presenter before super.onViewCreated, so it is already set when
        // the base setup runs; a missing extra gives -1, and with no activity the field keeps 0.
        if (getActivity() != null) {
            //获取courseId
            int courseId = getActivity().getIntent().getIntExtra("courseId", -1);
            getPresenter().mCourseId = courseId;
        }

        super.onViewCreated(view, savedInstanceState);

        //数据列表点击
        setupItemClick();
        mRvList.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.zenlavex.lib_base.R.color.white));

        //任务完成发起刷新
        RxBus.getInstance().toObservable(this, TaskCompleteEvent.class)
                .subscribe((TaskCompleteEvent event) -> {
                    getPresenter().getWorkListData();
                }).isDisposed();

    }

    private void setupItemClick() {

        setOnItemClickListener(new OnItemClickListener<MyWorkListFragAdapter, MyWorkListBean.WorkListBean>() {
            @Override
            protected void onItemClick(MyWorkListFragAdapter adapter, View view, int position, MyWorkListBean.WorkListBean data) {
                // A user who is not logged in gets no tracking and no navigation from the tap.
                if (!QdAppUtils.checkLogin()) {
                    return;
                }

                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(MyWorkListFragment.this, "cls_student_class_learn_home@work_items");
                // The lock check comes after tracking, so taps on locked items are still recorded.
                if (!data.isIsUnlock()) {//任务未解锁,阻止点击
                    showIconToastWarning(getString(R.string.work_state_lock));
                    return;
                }

                // Example: an item with type 6, workType 0, not complete and id 42 opens
                // ClockWorkTask with taskId "42" and isTeacher false. Any other type, or a type 6
                // item whose workType is neither 0 nor 1, does nothing after tracking.
                if (data.getType() == 6) {
                    // type = 6 课程任务  type = 8 测试

                    if (data.getWorkType() == 1) {//workType == 1 pc端任务
                        // A finished or already submitted PC work gets the view-on-PC hint; any
                        // other PC work gets the submit-on-PC hint, and neither case navigates.
                        if (data.isIsComplete() || data.isWorkIsSubmit()) {
                            showIconToastWarning(getString(R.string.support_pc_look_work));
                            return;
                        }
                        showIconToastWarning(getString(R.string.support_pc_commit_work));

                    } else if (data.getWorkType() == 0) {//移动端任务

                        if (data.isIsComplete()) {

                            // Only this route also passes courseId, taken from the presenter,
                            // together with the task name.
                            ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkAnswerList", "courseId", getPresenter().mCourseId, "taskId", String.valueOf(data.getId()), "taskName", data.getName());
                        } else {
                            ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask", "taskId", String.valueOf(data.getId()), "isTeacher", false);
                        }
                    }
                } else if (data.getType() == 8) {

                    // Test items open the exam description regardless of workType or completion.
                    ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc", "taskId", String.valueOf(data.getId())
                            , "taskName", data.getName(), "isTeacher", false);
                }
            }
        });
    }

    @Override
    protected MyWorkListFragContract.Presenter createPresenter() {
        return new MyWorkListFragContract.Presenter(this);
    }

    @Override
    protected void getData() {
        getPresenter().getWorkListData();
    }

    @Override
    protected MyWorkListFragAdapter createAdapter() {
        return new MyWorkListFragAdapter(mRvList);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void notifyData(List<MyWorkListBean.WorkListBean> workListBeanList) {
        showContent();
        // The refresh is ended before setNewData replaces the adapter's list as a whole, which
        // suits the single-page load.
        finishRefresh(true);
        getAdapter().setNewData(workListBeanList);
    }
}
