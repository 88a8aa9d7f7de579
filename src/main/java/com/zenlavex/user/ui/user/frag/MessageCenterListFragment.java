/*
 * Shows the paged message list and keeps a "mark all read" control in step with the server. The
 * host passes that TextView into newInstance. getData picks the page, and the presenter reports
 * back through notifyData, updateTotalSize, updateMessageUnreadCount and markReadResult. totalSize
 * lets the list stop paging once the adapter holds that many items. Tapping a message marks it
 * read locally and on the server, then follows its page url if there is one.
 */
package com.zenlavex.user.ui.user.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.entity.user.MyMessageEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.user.ui.user.adapter.MessageCenterAdapter;
import com.zenlavex.user.ui.user.contract.MessageCenterFragContract;

import java.util.List;

/**
 * 消息中心列表
 */
public class MessageCenterListFragment extends BaseBindingListFragment<MessageCenterFragContract.Presenter, CommonRefreshListBinding, MyMessageEntity, MessageCenterAdapter> implements MessageCenterFragContract.UiView {

    /**
     * Set only by newInstance, so it is null when the fragment is built another way; every use
     * checks for null.
     */
    private TextView markReadView;

    /**
     * 1-based page counter: reset on refresh, raised on load-more, and lowered again when a later
     * page fails.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 until the presenter reports a total, and 0 turns off the end-of-data check in
     * notifyData.
     */
    private int totalSize;

    public static MessageCenterListFragment newInstance(TextView v) {
        MessageCenterListFragment fragment = new MessageCenterListFragment();
        fragment.markReadView = v;
        // 设置进入默认不可点击
        v.setEnabled(false);
        return fragment;
    }

    @Override
    protected void getData() {
        // Example: a refresh asks for page 1, and two load-mores after it ask for pages 2 and 3.
        if (!mIsLoadMorePage) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        getPresenter().getMessages(pageIndex);
    }

    public void markReadAll() {
        // Sends -1 as the id; only the markReadResult branch flagged isMarkAll reacts to the
        // outcome.
        getPresenter().markHaveRead(-1);
    }

    @Override
    public void markReadResult(boolean success, boolean isMarkAll, String errTips) {
        // Results for single messages (isMarkAll false) change nothing here, since the row was
        // already updated on tap.
        if (isMarkAll) {
            if (success) {
                if (markReadView != null) {
                    markReadView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_level3_base_color));
                    markReadView.setEnabled(false);
                }
                // On success the control is greyed out and disabled, then the list reloads.
                retryLoad();
            } else {
                if (markReadView != null) {
                    // On failure the control is re-enabled so the action can be tried again.
                    markReadView.setEnabled(true);
                }
                showIconToastError(TextUtils.isEmpty(errTips) ? getString(com.zenlavex.common.R.string.toast_operate_fail) : errTips);
            }
        }
    }

    @Override
    public void notifyData(boolean dataSuccess, List<MyMessageEntity> dataList, String errTips) {
        // showContent runs first so the loading or error state is cleared before any branch below.
        showContent();

        if (dataSuccess) {
            if (!ArrayUtils.isEmpty(dataList)) {
                updateData(dataList, true);
                // Example: with totalSize 45, once the third page brings the adapter to 45 items,
                // markListDataEnd is posted on the list 500 ms later.
                if (totalSize > 0 && getAdapter().getData().size() >= totalSize) {
                    MessageCenterListFragment fragment = this;
                    mRvList.postDelayed(() -> fragment.markListDataEnd(), 500);
                }
            } else {
                // An empty page 1 means there are no messages; an empty later page just ends
                // paging.
                if (pageIndex <= 1) {
                    showEmptyView();
                } else {
                    markListDataEnd();
                }
            }
        } else {
            // A failed page 1 replaces the screen with the error view; a failed later page rolls
            // pageIndex back so the next load-more asks for that same page again.
            if (pageIndex <= 1) {
                showErrorView(errTips);
            } else {
                pageIndex--;
                showIconToastError(TextUtils.isEmpty(errTips) ? getString(com.zenlavex.common.R.string.toast_request_data_fail) : errTips);
                updateData(null, false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shared list layout's background is cleared for this screen.
        getBinding().rvList.setBackground(null);

        setOnItemClickListener(new OnItemClickListener<MessageCenterAdapter, MyMessageEntity>() {
            @Override
            protected void onItemClick(MessageCenterAdapter adapter, View view, int itemPosition, MyMessageEntity item) {
                EventTrackingHelper.newInstance(MessageCenterListFragment.this.getContext()).updatePageLastEventLocation(MessageCenterListFragment.this, "user_message@items");
                // 将点击条目置为已读
                item.setUnRead(0);
                // The adapter has no header row, so data index itemPosition is its row.
                adapter.notifyItemRangeChanged(itemPosition, 1);
                getPresenter().markHaveRead(item.getId());
                // 跳转
                if (!TextUtils.isEmpty(item.getPageUrl())) {
                    ScenesJumpHelper.checkJumpByType(MessageCenterListFragment.this.getContext(), "user_message@items", item.getPageUrl());
                }
            }
        });
    }

    @Override
    public void updateTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void updateMessageUnreadCount(int unreadCount) {
        if (markReadView != null) {
            // More than zero unread gives the level1 color and enables the control; zero gives
            // level3 and disables it.
            markReadView.setTextColor(ContextCompat.getColor(getContext(), unreadCount > 0 ? R.color.common_level1_base_color : R.color.common_level3_base_color));
            markReadView.setEnabled(unreadCount > 0);
        }
    }

    @Override
    protected MessageCenterFragContract.Presenter createPresenter() {
        return new MessageCenterFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MessageCenterAdapter createAdapter() {
        return new MessageCenterAdapter(mRvList);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

}
