/*
 * Shows offline invitation rewards, the activity rules and a paged list of invitation records.
 * Records from the presenter collect in one list shared with the adapter, which pages through them
 * locally. The previous and next buttons move the adapter's page and ask the presenter for more
 * only when next runs past the pages already held. After each load, pageSize is read back from the
 * adapter, and the share button opens the invite-cards route with the reward texts on screen.
 */
package com.zenlavex.distribution.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zenlavex.common.constants.Constant;

import com.zenlavex.common.entity.marketing.InviteRecordEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.distribution.R;
import com.zenlavex.distribution.databinding.InviteOfflineFragBinding;
import com.zenlavex.distribution.ui.adapter.InviteOfflineRecordAdapter;
import com.zenlavex.distribution.ui.contract.InviteOfflineContract;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteOfflineFragment extends BaseBindingFragment<InviteOfflineContract.InviteOfflinePresenter, InviteOfflineFragBinding>
        implements InviteOfflineContract.InviteOfflineView {
    private InviteOfflineRecordAdapter recordAdapter;
    /**
     * 当前页面
     */
    private int page = 1;
    /**
     * Number of pages the adapter can show from records, used as the upper bound for page; it is 0
     * until the first load succeeds.
     */
    private int pageSize;
    /**
     * The adapter receives this same list, so getDataSuccess fills it in place and then asks the
     * adapter to redraw.
     */
    private List<InviteRecordEntity.RecordBean> records = new ArrayList<>();

    @Override
    protected InviteOfflineContract.InviteOfflinePresenter createPresenter() {
        return new InviteOfflineContract.InviteOfflinePresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().rvRecordList.setNestedScrollingEnabled(false);
        getBinding().rvRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new InviteOfflineRecordAdapter(getContext(), page, records);
        getBinding().rvRecordList.setAdapter(recordAdapter);
        getPresenter().getData();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvLast.setOnClickListener(this);
        getBinding().tvNext.setOnClickListener(this);
        getBinding().tvShareInvite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_last) {
            // Nothing has loaded yet, so the previous button retries the first request instead of
            // paging.
            if (pageSize == 0) {
                getPresenter().getData();
                return;
            }
            if (1 == page) {
                showToast("已经是第一页");
                return;
            }
            page = page - 1;
            recordAdapter.setPage(page);
        } else if (id == R.id.tv_next) {
            // Next moves locally while held pages remain, so page 1 of 3 goes to 2. On the last
            // held page it requests more data but does not advance page; once the new data raises
            // pageSize, the next click moves forward.
            if (pageSize > 0 && page < pageSize) {
                page += 1;
                recordAdapter.setPage(page);
                return;
            }
            if (getPresenter().ismLoadEnd()) {//已经加载完毕
                showToast("没有更多了");
                return;
            }
            if (getPresenter().ismLoading()) {//正在加载...
                showToast("数据获取中...");
                // While a request is in flight, only a first-page request is issued again; a
                // later-page load just shows the toast.
                if (getPresenter().getPN() == 1) {
                    getPresenter().getData();
                }
            } else {
                getPresenter().getData();
            }
        } else if (id == R.id.tv_share_invite) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "share_distribution_invite_reward@share_invite");
            // The reward amounts are passed as the strings the text views show at click time.
            ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards",
                    "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_REWARDS, "showType", Constant.FX_SHOW_TYPE.OFFLINE,
                    "price", getBinding().tvMyReward.getText().toString(),
                    "otherPrice", getBinding().tvFriendReward.getText().toString());
        }
    }

    @Override
    public InviteOfflineFragBinding initViewBinding() {
        return InviteOfflineFragBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getDataSuccess(InviteRecordEntity data) {
        // Presenter page number 1 means a fresh load, so held records are replaced rather than
        // appended.
        if (getPresenter().getPN() == 1) {
            records.clear();
        }
        records.addAll(data.getRecord());
        //重绘recyclerview
        recordAdapter.notifyData();
        //更新数据
        pageSize = recordAdapter.getPageSize();
        // The reward texts change only when the response includes amounts.
        if (data.getFxAmount() != null) {
            getBinding().tvMyReward.setText(String.valueOf(data.getFxAmount().getFxTatal()));
            getBinding().tvFriendReward.setText(String.valueOf(data.getFxAmount().getCreditAmount()));
        }
        if (!ArrayUtils.isEmpty(data.getTips())) {
            // Tips are joined with a newline between each pair and none at the end, so two tips A
            // and B become A, a line break, then B.
            StringBuilder tips = new StringBuilder();
            for (int i = 0; i < data.getTips().size(); i++) {
                tips.append(data.getTips().get(i) + (i < data.getTips().size() - 1 ? "\n" : ""));
            }
            getBinding().tvActivityRule.setText(tips);
        }
    }
}
