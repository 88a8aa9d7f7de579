/*
 * Shows the paged list of conference tickets that can be exchanged, inside the exchange screen.
 * getData picks the page number from the base list's load-more flag and asks the presenter, whose
 * single callback notifyConferenceTicketList passes rows to updateData, marks the end, or shows an
 * empty or error state. pageIndex and the total from updateTotalSize are the state shared between
 * request and reply. A payment result event triggers a new load, and tapping a row opens its page
 * URL.
 */
package com.zenlavex.member.ui.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.member.ExchangeConferenceTicketEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.member.ui.adapter.ExchangeConferenceTicketRcyAdapter;

import java.util.List;

/**
 * 会员基础服务兑换-大会门票
 */
public class ExchangeConferenceTicketsFragment extends BaseBindingListFragment<ExchangeConferenceTicketsFragContract.Presenter, CommonRefreshListBinding,
        ExchangeConferenceTicketEntity, ExchangeConferenceTicketRcyAdapter> implements ExchangeConferenceTicketsFragContract.UiView {
    /**
     * 当前搜索的页数
     */
    private int pageIndex = 1;
    /**
     * 可兑换的总数量
     */
    private int totalSize;

    @Override
    protected void getData() {
        // A refresh restarts at page 1; a load-more moves to the next page, which
        // notifyConferenceTicketList rolls back if that request fails.
        if (!mIsLoadMorePage) {// 非翻页，即刷新操作
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        getPresenter().memberExchangeConferenceTicketList(pageIndex);
    }

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected ExchangeConferenceTicketRcyAdapter createAdapter() {
        return new ExchangeConferenceTicketRcyAdapter(mRvList);
    }

    @Override
    protected ExchangeConferenceTicketsFragContract.Presenter createPresenter() {
        return new ExchangeConferenceTicketsFragContract.Presenter(this);
    }

    @Override
    public void notifyConferenceTicketList(boolean isSuccess, List<ExchangeConferenceTicketEntity> data, String message) {
        if (isSuccess) {
            if (!ArrayUtils.isEmpty(data)) {
                updateData(data, true);
                // Marks the list finished once the loaded rows reach totalSize, posted on the list
                // 500 ms later; totalSize 0 means no total was received, and the check is skipped.
                if (totalSize > 0 && getAdapter().getData().size() >= totalSize) {
                    mRvList.postDelayed(this::markListDataEnd, 500);
                }
            } else {
                // An empty first page means nothing is exchangeable, so the empty view with a link
                // to the live pack list is shown; an empty later page just ends paging.
                if (pageIndex <= 1) {
                    showEmptyView("当前没有可报名的大会直播，行业大会正在急锣密鼓策划中，敬请期待…\n\n您也可以先观看往届大会回放", "去看往届大会 >", R.color.white, com.zenlavex.common.R.drawable.shape_gradient_member_ordinary_button_radius24, v -> {
                        ScenesJumpHelper.checkJumpByType(getContext(), "", Configs.LINK.LIVE_PACK_LIST);
                    });
                } else {
                    markListDataEnd();
                }
            }
        } else {
            // A failed first page replaces the list with the error view; a failed later page
            // undoes the increment from getData so the next load-more asks for the same page
            // again, e.g. page 3 fails and pageIndex returns to 2.
            if (pageIndex <= 1) {
                showErrorView(message);
            } else {
                pageIndex--;
                showIconToastError(TextUtils.isEmpty(message) ? getString(com.zenlavex.common.R.string.toast_request_data_fail) : message);
                updateData(null, false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(result -> {
                    // After any payment result the list is requested again, with pageIndex set
                    // back to 1 first.
                    pageIndex = 1;
                    getData();
                }).isDisposed();
        setOnItemClickListener(new OnItemClickListener<ExchangeConferenceTicketRcyAdapter, ExchangeConferenceTicketEntity>() {
            @Override
            protected void onItemClick(ExchangeConferenceTicketRcyAdapter adapter, View view, int position, ExchangeConferenceTicketEntity data) {
                // Rows without a page URL cannot be opened and only show an error toast.
                if (data != null && !TextUtils.isEmpty(data.getPageUrl())) {
                    ScenesJumpHelper.checkJumpByType(getContext(), "", data.getPageUrl());
                } else {
                    showIconToastError("未获取到地址，请返回重试");
                }
            }
        });
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void retryLoad() {
        super.retryLoad();
        // Retrying also refreshes the exchange counters in the header when this fragment sits in
        // ExchangeEquityActivity.
        if (getActivity() instanceof ExchangeEquityActivity) {
            ((ExchangeEquityActivity) getActivity()).refreshCommonInfo();
        }
    }

    @Override
    public void updateTotalSize(int total) {
        // Stores one more than the server total. With total 20 the value is 21, so 20 loaded rows
        // do not pass the end check in notifyConferenceTicketList, and the end is instead marked
        // when the next page comes back empty.
        this.totalSize = total + 1;
    }

}
