/*
 * Shows a course's teacher task list on top of BaseBindingListFragment. newInstance stores
 * courseId in the arguments, and onViewCreated copies it into the presenter before the base setup
 * runs. getData chooses a page number from mIsLoadMorePage, the presenter answers through
 * notifyData, and a failed later page moves the number back before updateData. Tapping a row that
 * allows entry, or tapping any child view, asks the presenter for live details once the user is
 * logged in.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.studycenter.studyclass.TeacherTaskBean;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.studycenter.ui.adapter.TeacherStudyPageAdapter;

import java.util.List;

/**
 * 老师学习页面
 *
 */
public class TeacherStudyPageListFragment
        extends BaseBindingListFragment<
                TeacherStudyPageContract.Presenter,
                CommonRefreshListBinding,
                TeacherTaskBean.TaskListBean,
                TeacherStudyPageAdapter>
        implements TeacherStudyPageContract.UiView {

    /**
     * The current page, counted from 1. A fresh load resets it to 1.
     */
    private int pageIndex = 1;

    public static TeacherStudyPageListFragment newInstance(int courseId) {
        Bundle bundle = new Bundle();
        // Stored under the same key that onViewCreated reads back.
        bundle.putInt("courseId", courseId);
        TeacherStudyPageListFragment fragment = new TeacherStudyPageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // -----------------------------------------------------------------------------------------------------
    // Override
    // -----------------------------------------------------------------------------------------------------

    @Override
    protected boolean isEnablePageRefresh() {
        // Pull-to-refresh is switched off for this list.
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        // Load-more is switched off too, though getData and notifyData still handle that case.
        return false;
    }

    @Override
    protected void getData() {
        // For example, after pages 1 and 2 a load-more asks for page 3, while a fresh load goes
        // back to page 1.
        if (!mIsLoadMorePage) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        getPresenter().getData(pageIndex, mIsLoadMorePage);
    }

    @Override
    public void notifyData(List<TeacherTaskBean.TaskListBean> list, boolean isSuccess) {
        // A failed load-more takes the counter back, for example from 3 to 2, so the next attempt
        // asks for page 3 again. A failed first load keeps page 1.
        if (!isSuccess && mIsLoadMorePage) {
            pageIndex--;
        }
        updateData(list, isSuccess);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Assigned before super.onViewCreated, so the value is in place before the base setup
        // runs. Defaults to -1 when the argument is missing.
        getPresenter().mCourseId = getArguments().getInt("courseId", -1);
        super.onViewCreated(view, savedInstanceState);

        setOnItemClickListener(
                new OnItemClickListener<TeacherStudyPageAdapter, TeacherTaskBean.TaskListBean>() {
                    @Override
                    protected void onItemClick(
                            TeacherStudyPageAdapter adapter,
                            View view,
                            int position,
                            TeacherTaskBean.TaskListBean item) {
                        // Rows whose isIsCanEnter is false ignore taps.
                        if (item.isIsCanEnter()) {
                            if (QdAppUtils.checkLogin()) {
                                // 立即进入
                                getPresenter().getLiveDetail(String.valueOf(item.getId()));
                            }
                        }
                    }
                });

        setOnItemChildClickListener(
                new OnItemChildClickListener<TeacherStudyPageAdapter, TeacherTaskBean.TaskListBean>() {
                    @Override
                    protected void onItemChildClick(
                            TeacherStudyPageAdapter adapter,
                            View view,
                            int position,
                            int viewId,
                            TeacherTaskBean.TaskListBean item) {
                        // Child views skip the isIsCanEnter check that row taps use. Any child tap
                        // requests the detail once the user is logged in.
                        if (QdAppUtils.checkLogin()) {
                            // 立即进入
                            getPresenter().getLiveDetail(String.valueOf(item.getId()));
                        }
                    }
                });
    }

    @Override
    protected TeacherStudyPageAdapter createAdapter() {
        // The adapter is built around the base class's mRvList.
        return new TeacherStudyPageAdapter(mRvList);
    }

    @Override
    protected TeacherStudyPageContract.Presenter createPresenter() {
        return new TeacherStudyPageContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
