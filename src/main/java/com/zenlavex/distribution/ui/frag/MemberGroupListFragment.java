/*
 * Lists the members of a member group, with pull-to-refresh and load-more handled by the list base
 * class. getData picks the page number and size for each request. notifyData stores the group's
 * id, state and end time before passing the rows to updateData. A tap on an item child uses that
 * stored state to choose between buying a membership and opening the group status page.
 */
package com.zenlavex.distribution.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.marketing.GroupMemberListEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.distribution.ui.adapter.MemberGroupListAdapter;
import com.zenlavex.distribution.ui.contract.MemberGroupListContract;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;

import java.util.List;

public class MemberGroupListFragment extends BaseBindingListFragment<MemberGroupListContract.Presenter, CommonRefreshListBinding,
        GroupMemberListEntity.PageBean.RecordsBean, MemberGroupListAdapter> implements MemberGroupListContract.UiView {
    /**
     * Group state from the last response. It stays -1 until a response with a group arrives, so
     * until then a tap only updates tracking.
     */
    private int state = -1;
    private int subjectId;
    /**
     * Compared with System.currentTimeMillis(), so it is read as epoch milliseconds.
     */
    private long endTime;
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    protected MemberGroupListContract.Presenter createPresenter() {
        return new MemberGroupListContract.Presenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView(mRvList);
        setOnItemChildClickListener(new OnItemChildClickListener<MemberGroupListAdapter, GroupMemberListEntity.PageBean.RecordsBean>() {
            @Override
            protected void onItemChildClick(MemberGroupListAdapter adapter, View childView, int position,
                                            int childPosition, GroupMemberListEntity.PageBean.RecordsBean item) {
                // A user who is not logged in gets no action; for a logged-in user, the tracking
                // location is updated before the state check, whatever the state.
                if (QdAppUtils.checkLogin()) {
                    EventTrackingHelper.newInstance(MemberGroupListFragment.this.getContext())
                            .updatePageLastEventLocation(MemberGroupListFragment.this, "share_distribution_member_group_list@items_join_member_group");
                    // State 0 opens the membership purchase for the tapped row's sid. State 1
                    // opens the group status page only once endTime has passed. Any other state,
                    // or state 1 before endTime, does nothing more.
                    if (0 == state) {
                        ScenesJumpHelper.buyMember(item.getSid());
                    } else if (1 == state && endTime < System.currentTimeMillis()) {
                        ARouterHelper.getInstance().startActivity("/Distribution/MemberGroupStatus",
                                "subjectId", subjectId);
                    }
                }
            }
        });
    }

    @Override
    protected void getData() {
        // The first page asks for 20 rows and each later page asks for 10. The first page covers
        // two pages of 10, so the first load-more asks for page 3 and pageNum then grows by one.
        if (!mIsLoadMorePage) {
            pageNum = 1;
            pageSize = 20;
        } else {
            pageNum = pageNum == 1 ? 3 : pageNum + 1;
            pageSize = 10;
        }
        getPresenter().getGroupMemberList(pageNum, pageSize, mIsLoadMorePage);
    }

    @Override
    protected MemberGroupListAdapter createAdapter() {
        return new MemberGroupListAdapter(mRvList);
    }

    @Override
    public void notifyData(List<GroupMemberListEntity.PageBean.RecordsBean> data, GroupMemberListEntity.GroupBean group, boolean isLoadMore) {
        // A response without a group keeps the previous subjectId, state and endTime, though the
        // adapter still receives the null group.
        if (null != group) {
            subjectId = group.getSubjectId();
            state = group.getState();
            endTime = group.getEndTime();
        }
        getAdapter().setGroupConfig(group);
        updateData(data, isLoadMore);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
