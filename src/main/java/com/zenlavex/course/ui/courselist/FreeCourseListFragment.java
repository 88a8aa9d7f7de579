/*
 * Shows the paged free-course list and acts as the view of FreeCourseListFragContract. getData
 * picks the page from the base class's load-more flag and asks the presenter for it with the
 * current sortType. notifyCourseList adds the rows, shows the empty or error state, and marks the
 * end of data once the adapter holds the server total. A user-status event or a sort change from
 * the host activity reloads from page 1.
 */
package com.zenlavex.course.ui.courselist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.course.special.FreeCourseMultiItemEntity;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.course.ui.adapter.FreeCourseRcyAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

/**
 * @description: 课程列表
 */
public class FreeCourseListFragment extends BaseBindingListFragment<FreeCourseListFragContract.Presenter, CommonRefreshListBinding, FreeCourseMultiItemEntity, FreeCourseRcyAdapter> implements FreeCourseListFragContract.UiView {

    private String sortType = "1";
    /**
     * Page last requested. It is rolled back by one when a later page fails, so the next load-more
     * asks for the same page again.
     */
    private int page = 1;

    /**
     * Server total taken from the first page; it is 0 until then, and 0 disables the end-of-data
     * check.
     */
    private int totalSize;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvList.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.zenlavex.lib_base.R.color.white));
        subscribeUserStatus();
        setupItemClick();
    }

    private void subscribeUserStatus() {
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> {
                    // 页面停留，用户状态刷新
                    mIsLoadMorePage = false;
                    getData();
                }).isDisposed();
    }

    private void setupItemClick() {
        setOnItemClickListener(new OnItemClickListener<FreeCourseRcyAdapter, FreeCourseMultiItemEntity>() {
            @Override
            protected void onItemClick(FreeCourseRcyAdapter adapter, View adapterView, int position, FreeCourseMultiItemEntity itemData) {
                // 上报埋点路径
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(FreeCourseListFragment.this, "course_free_course_list@items");

                if (itemData != null) {
                    // Type 0 is the membership entry added by the presenter; it opens the web page
                    // at MEMBER_URL instead of a course.
                    if (itemData.getItemType() == 0) {
                        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
                        return;
                    }
                    if (itemData.getCourseEntity() != null) {
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", itemData.getCourseEntity().getId());
                    }
                }
            }
        });
    }

    @Override
    protected FreeCourseRcyAdapter createAdapter() {
        return new FreeCourseRcyAdapter(mRvList);
    }

    @Override
    protected void getData() {
        // A refresh resets to page 1 and a load-more advances one page; e.g. after pages 1 and 2,
        // a load-more requests page 3.
        if (!mIsLoadMorePage) {
            page = 1;
        } else {
            page++;
        }
        getPresenter().getCourseList(page, sortType);
    }


    @Override
    protected FreeCourseListFragContract.Presenter createPresenter() {
        return new FreeCourseListFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public void notifyCourseList(boolean isSuccess, List<FreeCourseMultiItemEntity> entityList, String errMsg) {
        if (isSuccess) {
            if (!ArrayUtils.isEmpty(entityList)) {
                updateData(entityList, true);
                // The end is reached once the adapter holds at least totalSize rows; e.g. a total
                // of 45 at 20 per page ends after the third page. The end mark is posted 500 ms
                // later on the list view.
                if (totalSize > 0 && getAdapter().getData().size() >= totalSize) {
                    mRvList.postDelayed(() -> markListDataEnd(), 500);
                }
            } else {
                // An empty first page shows the empty view; an empty later page only marks the
                // end.
                if (page <= 1) {
                    showEmptyView(getString(R.string.status_empty_data_condition_course));
                } else {
                    markListDataEnd();
                }
            }
        } else {
            if (page <= 1) {
                showErrorView(errMsg);
            } else {
                // Undoes the increment made in getData, then shows a toast that falls back to a
                // generic failure text when errMsg is empty.
                page--;
                showIconToastError(TextUtils.isEmpty(errMsg) ? getString(R.string.toast_request_data_fail) : errMsg);
                updateData(null, false);
            }
        }
    }

    public void refreshDataBySort(String sortType) {
        this.sortType = sortType;
        // The sort is stored first so that the refresh started by autoRefresh requests data with
        // it.
        mRvList.scrollToPosition(0);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void updateTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }


}
