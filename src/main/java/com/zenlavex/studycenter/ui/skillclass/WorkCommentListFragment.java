/*
 * Shows the paged comment list inside the activity. getData picks the page, resetting to 1 for a
 * refresh or advancing by one for load-more, and asks the presenter for it. notifyData moves the
 * counter back after a failed load-more so the next attempt asks for the same page, then passes
 * the list to updateData. A posted WorkCommitCommentEvent makes the list reload through retryLoad.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.studycenter.studyclass.WorkCommentBean;
import com.zenlavex.common.event.study.WorkCommitCommentEvent;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.studycenter.ui.adapter.WorkCommentListAdapter;

import java.util.List;

/**
 * 作业评论列表 Fragment
 */
public class WorkCommentListFragment extends BaseBindingListFragment<WorkCommentListContract.Presenter, CommonRefreshListBinding, WorkCommentBean.WorkCommentListBean, WorkCommentListAdapter> implements WorkCommentListContract.UiView {

    /**
     * 1-based page counter shared by getData and notifyData.
     */
    private int pageIndex = 1;

    @Override
    protected WorkCommentListContract.Presenter createPresenter() {
        return new WorkCommentListContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
    @Override
    protected WorkCommentListAdapter createAdapter() {
        return new WorkCommentListAdapter(mRvList);
    }
    @Override
    protected void getData() {
        if (!mIsLoadMorePage) {
            // A refresh always restarts at page 1 and shows the loading dialog; load-more does
            // not.
            pageIndex = 1;
            showLoadingDialog();
        } else {
            // E.g. after page 2 has loaded, load-more asks for page 3; if that fails, notifyData
            // returns the counter to 2.
            pageIndex += 1;
        }

        getPresenter().getWorkCommentList(pageIndex, mIsLoadMorePage);
    }

    @Override
    public void notifyData(List<WorkCommentBean.WorkCommentListBean> list, boolean isSuccess) {
        // Only failed load-more pages roll back; a failed refresh keeps the counter at 1.
        if (!isSuccess && mIsLoadMorePage) {
            pageIndex--;
        }
        updateData(list, isSuccess);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Taken from the host activity's Intent, so it is null when the workId extra is absent.
        getPresenter().mWorkId = getActivity().getIntent().getStringExtra("workId");
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(Color.WHITE);
        // Each newly posted comment event triggers retryLoad to refresh the list.
        RxBus.getInstance().toObservable(this, WorkCommitCommentEvent.class)
                .subscribe(result -> retryLoad()).isDisposed();
    }
}
