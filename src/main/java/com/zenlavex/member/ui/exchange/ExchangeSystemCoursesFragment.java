/*
 * Lists exchangeable system courses page by page through the system-course presenter. getData sets
 * currentPage and requests that page. updateTotalSize records the first page's total, and
 * notifySystemCourseList appends rows, shows the empty or error view, or ends paging. A
 * PayResultEvent reloads the list from page 1. Tapping a row opens its course URL, or its page URL
 * when there is no course URL.
 */
package com.zenlavex.member.ui.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.member.ExchangeSystemCourseEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.member.ui.adapter.ExchangeSystemCourseRcyAdapter;
import com.zenlavex.member.ui.exchange.ExchangeSystemCoursesFragContract.Presenter;
import com.zenlavex.member.ui.exchange.ExchangeSystemCoursesFragContract.UiView;

import java.util.List;

public class ExchangeSystemCoursesFragment extends BaseBindingListFragment<Presenter, CommonRefreshListBinding, ExchangeSystemCourseEntity, ExchangeSystemCourseRcyAdapter> implements UiView {

    /**
     * Incremented before a load-more request and decremented if that request fails, so the page
     * that failed is asked for again.
     */
    private int currentPage = 1;

    /**
     * Holds the first page's total + 1. It stays 0 until that response arrives, and 0 disables the
     * early end check.
     */
    private int totalSize;

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void getData() {
        // Loads that are not load-more, such as the first load or a retry, go back to page 1.
        if (!mIsLoadMorePage) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        getPresenter().memberExchangeSystemCourseList(currentPage);
    }

    @Override
    public void notifySystemCourseList(boolean isSuccess, List<ExchangeSystemCourseEntity> list, String msg) {
        if (isSuccess) {
            if (!ArrayUtils.isEmpty(list)) {
                updateData(list, true);
                // Example: server total 25 gives totalSize 26. After two pages the adapter holds
                // 40, which is at least 26, so paging ends without another request. With a total
                // of 20, one page gives 20 rows, 20 is less than 21, and the next empty page ends
                // the list instead.
                if (this.totalSize > 0 && getAdapter().getData().size() >= this.totalSize) {
                    // The end mark is posted on the RecyclerView with a 500 ms delay.
                    mRvList.postDelayed(this::markListDataEnd, 500L);
                }
            } else if (currentPage <= 1) {
                showEmptyView();
            } else {
                markListDataEnd();
            }
        } else {
            // A failure on the first page shows the error view. A failure on a later page keeps
            // the loaded rows, restores currentPage and shows a toast.
            if (currentPage <= 1) {
                showErrorView(msg);
            } else {
                currentPage--;
                // Falls back to the default request-failed text when msg is empty, as with the
                // null message of an unsuccessful response.
                showIconToastError(TextUtils.isEmpty(msg) ? getString(R.string.toast_request_data_fail) : msg);
                updateData(null, false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription is scoped to this fragment. Every payment result resets to page 1 and
        // reloads.
        RxBus.getInstance().toObservable(this, PayResultEvent.class).subscribe(o -> {
            currentPage = 1;
            getData();
        }).isDisposed();

        setOnItemClickListener(new OnItemClickListener<ExchangeSystemCourseRcyAdapter, ExchangeSystemCourseEntity>() {
            @Override
            protected void onItemClick(ExchangeSystemCourseRcyAdapter adapter1, View view1, int position, ExchangeSystemCourseEntity entity) {
                // Navigates when either URL is present, preferring courseUrl. For example, an
                // empty courseUrl with a non-empty pageUrl opens pageUrl. When both are empty, a
                // toast asks the user to go back and retry.
                if (!(TextUtils.isEmpty(entity.getCourseUrl()) && TextUtils.isEmpty(entity.getPageUrl()))) {
                    ScenesJumpHelper.checkJumpByType(getContext(), "", TextUtils.isEmpty(entity.getCourseUrl()) ? entity.getPageUrl() : entity.getCourseUrl());
                } else {
                    showIconToastError("未获取到地址，请返回重试");
                }
            }
        });
    }

    @Override
    protected ExchangeSystemCourseRcyAdapter createAdapter() {
        return new ExchangeSystemCourseRcyAdapter(mRvList);
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter(this);
    }

    @Override
    public void retryLoad() {
        super.retryLoad();
        // Refreshes the host's shared info as well, but only when hosted by
        // ExchangeEquityActivity.
        if (getActivity() instanceof ExchangeEquityActivity) {
            ((ExchangeEquityActivity) getActivity()).refreshCommonInfo();
        }
    }

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    public void updateTotalSize(int totalSize) {
        // Stores the server total plus 1, which the end check in notifySystemCourseList compares
        // against.
        this.totalSize = totalSize + 1;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }
}
