/*
 * Shows one filtered, paged list of special courses and keeps the paging state for the child
 * contract's presenter. getData picks the page from the base class's mIsLoadMorePage flag, and the
 * presenter answers through notifyCourseList, updateTotalSize and notifyBanner. The end of the
 * list is found by comparing the loaded items with the total from the first page, and
 * updateFilters lets the parent change filters and restart from page 1.
 */
package com.zenlavex.course.ui.courselist;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.CourseTypesBean;
import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.course.ui.adapter.SpecialCourseRcyAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;
import java.util.Map;

public class SpecialCourseListChildFragment extends BaseBindingListFragment<SpecialCourseListChildFragContract.Presenter, CommonRefreshListBinding, SpecialCourseEntity, SpecialCourseRcyAdapter> implements SpecialCourseListChildFragContract.UiView {
    /**
     * The page currently requested; it starts at 1 and is stepped back after a failed load-more.
     */
    private int pageIndex = 1;
    /**
     * -1 for category and orientation, and 0 for sort, are sent until a filter is chosen.
     */
    private int categoryFilter = -1;
    private int orientationFilter = -1;
    private int sortFilter = 0;
    /**
     * The total record count from the first page; while it is 0, the end of the list is not
     * detected by count.
     */
    private int totalSize;
    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected SpecialCourseListChildFragContract.Presenter createPresenter() {
        return new SpecialCourseListChildFragContract.Presenter(this);
    }

    @Override
    protected SpecialCourseRcyAdapter createAdapter() {
        return new SpecialCourseRcyAdapter(this, mRvList);
    }

    @Nullable
    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected void getData() {
        // A refresh restarts at page 1 and removes the end-of-list footer that markListDataEnd
        // adds; a load-more moves on one page.
        if (!mIsLoadMorePage) {
            pageIndex = 1;
            getAdapter().removeAllFooterView();
        } else {
            pageIndex++;
        }
        if (getPresenter() != null) {
            getPresenter().getCourseList(pageIndex, categoryFilter, orientationFilter, sortFilter);
        }
    }

    /**
     * Finishes the refresh footer, hides it and sets no-more-data so load-more stops. It then ends
     * whichever refresh or load animation is running and adds the normal footer layout as an
     * adapter footer.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void markListDataEnd() {
        SmartRefreshLayout mSmartRefreshLayout = this.mSmartRefreshLayout;
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getRefreshFooter() != null) {
                mSmartRefreshLayout.getRefreshFooter().onFinish(mSmartRefreshLayout, true);
                if (mSmartRefreshLayout.getRefreshFooter().getView() != null) {
                    mSmartRefreshLayout.getRefreshFooter().getView().setVisibility(View.GONE);
                }
                mSmartRefreshLayout.setNoMoreData(true);
            }
            if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }
            View footerView = getLayoutInflater().inflate(R.layout.layout_footer_normal, null);
            getAdapter().setFooterView(footerView);
        }
    }

    @Override
    public void updateTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void notifyBanner(List<BannerCommonEntity> data, boolean hasMore) {
        // Only the first banner, or null when there are none, goes to the parent, and only when
        // the parent is a SpecialCourseListFragment.
        if (getParentFragment() instanceof SpecialCourseListFragment) {
            ((SpecialCourseListFragment) getParentFragment()).updateBanner(ArrayUtils.isEmpty(data)?null:data.get(0));
        }
    }

    @Override
    public void notifyCourseList(boolean isSuccess, List<SpecialCourseEntity> data, String msg) {
        if (isSuccess) {
            if (!ArrayUtils.isEmpty(data)) {
                updateData(data, true);
                // Counts the items across all loaded pages: with a total of 45 and 20 per page,
                // the adapter holds 45 after page 3, so the end is marked 500 ms later.
                if (totalSize > 0 && getAdapter().getData().size() >= totalSize) {
                    mRvList.postDelayed(() -> markListDataEnd(), 500);
                }
            } else {
                // No records on the first page means the list is empty; on a later page it means
                // the previous page was the last.
                if (pageIndex <= 1) {
                    showEmptyView();
                } else {
                    markListDataEnd();
                }
            }
        } else {
            if (pageIndex <= 1) {
                showErrorView(msg);
            } else {
                // A failed load-more steps pageIndex back so that the next load-more asks for the
                // same page again; updateData(null, false) hands the base class no items.
                pageIndex--;
                showIconToastWarning(TextUtils.isEmpty(msg) ? getString(R.string.toast_request_data_fail) : msg);
                updateData(null, false);
            }
        }
    }

    /**
     * 更新筛选条件
     */
    public void updateFilters(Map<String, CourseTypesBean> dataAll) {
        // Keys missing from the map keep their previous filter values, and keys present replace
        // them with the bean's code. The list then scrolls to the top and reloads from page 1.
        if (dataAll.get("contentCatagory") != null) {
            categoryFilter = dataAll.get("contentCatagory").getCode();
        }
        if (dataAll.get("contentOrientation") != null) {
            orientationFilter = dataAll.get("contentOrientation").getCode();
        }
        if (dataAll.get("sort") != null) {
            sortFilter = dataAll.get("sort").getCode();
        }
        mIsLoadMorePage = false;
        // 刷新
        mRvList.scrollToPosition(0);
        getData();
    }
}
