/*
 * Binds paged group records into item_group_member rows, showing the owner's name and avatar, the
 * membership type, the count still needed to form a group, and a join button. Thresholds, state
 * and end time come from the second constructor or from setGroupConfig. The one-argument
 * constructor leaves them at zero until setGroupConfig runs. Join clicks are not handled here;
 * they go to the adapter's item-child click listener.
 */
package com.zenlavex.distribution.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.marketing.GroupMemberListEntity;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

/**
 * 成团成员列表adapter
 */
public class MemberGroupListAdapter extends BaseAdapter<GroupMemberListEntity.PageBean.RecordsBean> {

    private int memberThreshold;
    private int advancedMemberThreshold;
    private int state;
    private long endTime;

    public MemberGroupListAdapter(RecyclerView mRv) {
        super(mRv, R.layout.item_group_member);
    }

    /**
     * A null bean changes nothing. Both nested configs are read without checks, so they must be
     * present. Rows already bound are not refreshed here.
     */
    public void setGroupConfig(GroupMemberListEntity.GroupBean groupBean) {
        if (groupBean != null) {
            this.memberThreshold = groupBean.getMemberGroupConfig().getCount();
            this.advancedMemberThreshold = groupBean.getAdvancedMemberGroupConfig().getCount();
            this.state = groupBean.getState();
            this.endTime = groupBean.getEndTime();
        }
    }

    public MemberGroupListAdapter(RecyclerView mRv, int memberThreshold,
                                  int advancedMemberThreshold, int state, long endTime) {
        super(mRv, R.layout.item_group_member);
        this.memberThreshold = memberThreshold;
        this.advancedMemberThreshold = advancedMemberThreshold;
        this.state = state;
        this.endTime = endTime;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupMemberListEntity.PageBean.RecordsBean item) {
        TextView joinButton = holder.getView(R.id.tv_member_group);
        // 立即加入按钮
        holder.addOnClickListener(R.id.tv_member_group);
        if (item != null) {
            if (item.getUser() != null) {
                holder.setText(R.id.tv_group_master_name, item.getUser().getNickName());
                ImageLoaderUtils.loadImage(item.getUser().getAvartar(), holder.getView(R.id.civ_group_master), com.zenlavex.common.R.drawable.ic_avatar_default);
            }

            // 成团人数差值，会员类型
            holder.setText(R.id.tv_diff_num, "");
            // The count was cleared just above so a reused row drops old text. sid 1 is member and
            // sid 2 advanced member; other sids leave the type views as they were.
            if (1 == item.getSid()) {
                holder.setText(R.id.itv_member_type, mContext.getResources().getString(com.zenlavex.lib_base.R.string.ic_group_member))
                        .setTextColor(R.id.itv_member_type, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_2FB76F))
                        .setText(R.id.tv_member_type, "会员");

                // 差值大于0才显示
                if (memberThreshold > 0 && memberThreshold - item.getCou() > 0) {
                    // Example: threshold 3 with cou 1 shows 还差2人成团; with cou 3 or a threshold of
                    // 0, nothing is shown.
                    holder.setText(R.id.tv_diff_num, "还差" + (memberThreshold - item.getCou()) + "人成团");
                }
            } else if (2 == item.getSid()) {
                holder.setText(R.id.itv_member_type, mContext.getResources().getString(com.zenlavex.lib_base.R.string.ic_group_ad_member))
                        .setTextColor(R.id.itv_member_type, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.yellow_FDC602))
                        .setText(R.id.tv_member_type, "高级会员");
                if (advancedMemberThreshold > 0 && advancedMemberThreshold - item.getCou() > 0) {
                    holder.setText(R.id.tv_diff_num, "还差" + (advancedMemberThreshold - item.getCou()) + "人成团");
                }
            }

            // 加入按钮状态
            if (0 == state) {
                // State 0 always enables joining; state 1 enables it only when endTime, in epoch
                // milliseconds, is earlier than now; any other state disables it.
                joinButton.setEnabled(true);
            } else if (1 == state && endTime < System.currentTimeMillis()) {
                joinButton.setEnabled(true);
            } else {
                joinButton.setEnabled(false);
            }
        }
    }
}
