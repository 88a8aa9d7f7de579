/*
 * Lists member groups, one row per group, showing the group owner's name and avatar, the
 * membership type, how many people are still needed, and a join button. Binding reads the per-type
 * thresholds, join mode, subject id and end time given to the constructor, and no method changes
 * them afterwards. A click on the join button checks login and records an event location against
 * the activity. It then either starts a membership purchase or opens the group status route, using
 * the same join-mode and time test that set the button's enabled state.
 */
package com.zenlavex.distribution.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.marketing.GroupMemberIndexEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.databinding.ItemGroupMemberBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;

/**
 * 成团成员列表adapter
 */
public class GroupMemberListAdapter extends RecyclerView.Adapter<GroupMemberListAdapter.GroupMemberHolder> {

    private Context context;
    private List<GroupMemberIndexEntity.GroupListBean> groupList;

    private int memberThreshold;// 成团价会员人数门槛
    private int advancedMemberThreshold;// 成团价高级会员人数门槛

    /**
     * 0 enables the button and starts a purchase on click; 1 enables it, and opens the group
     * status page, only once endTime has passed; any other value disables it.
     */
    private int joinMode;
    /**
     * Passed as the subjectId extra when opening the group status route.
     */
    private int subjectId;
    /**
     * Compared with System.currentTimeMillis, so it is in epoch milliseconds.
     */
    private long endTime;

    private BaseBindingActivity activity;

    public GroupMemberListAdapter(Context context, BaseBindingActivity activity,
                                  List<GroupMemberIndexEntity.GroupListBean> groupList, int memberThreshold, int advancedMemberThreshold,
                                  int joinMode, int subjectId, long endTime) {
        this.context = context;
        this.activity = activity;
        this.groupList = groupList;
        this.memberThreshold = memberThreshold;
        this.advancedMemberThreshold = advancedMemberThreshold;
        this.joinMode = joinMode;
        this.subjectId = subjectId;
        this.endTime = endTime;
    }

    @Override
    public int getItemCount() {
        // Zero rows when ArrayUtils.isEmpty reports the list empty; otherwise one row per entry.
        return ArrayUtils.isEmpty(groupList) ? 0 : groupList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMemberHolder holder, int position) {
        GroupMemberIndexEntity.GroupListBean item = groupList.get(position);
        if (item != null) {
            if (item.getUser() != null) {
                holder.masterNameView.setText(item.getUser().getNickName());
                ImageLoaderUtils.loadImage(item.getUser().getAvartar(), holder.avatarView, R.drawable.ic_avatar_default);
            }

            // 成团人数差值，会员类型
            holder.diffNumView.setText("");
            // sid 1 is the member type and sid 2 the advanced member type; any other sid leaves
            // the type icon and label untouched.
            if (1 == item.getSid()) {
                holder.memberTypeIcon.setText(context.getResources().getString(com.zenlavex.lib_base.R.string.ic_group_member));
                holder.memberTypeIcon.setTextColor(ContextCompat.getColor(context, com.zenlavex.lib_base.R.color.green_2FB76F));
                holder.memberTypeView.setText("会员");
                // 差值大于0才显示
                if (memberThreshold > 0 && memberThreshold - item.getCou() > 0) {
                    holder.diffNumView.setText(String.format("还差%d人成团", memberThreshold - item.getCou()));
                }
            } else if (2 == item.getSid()) {
                holder.memberTypeIcon.setText(context.getResources().getString(com.zenlavex.lib_base.R.string.ic_group_ad_member));
                holder.memberTypeIcon.setTextColor(ContextCompat.getColor(context, com.zenlavex.lib_base.R.color.yellow_FDC602));
                holder.memberTypeView.setText("高级会员");
                // Same rule, applied against the advanced member threshold.
                if (advancedMemberThreshold > 0 && advancedMemberThreshold - item.getCou() > 0) {
                    holder.diffNumView.setText(String.format("还差%d人成团", advancedMemberThreshold - item.getCou()));
                }
            }

            // 加入按钮状态
            if (0 == joinMode) {
                // Mode 0 is always enabled; mode 1 only after endTime. For example, an endTime one
                // minute ago enables the button, and one a minute ahead disables it.
                holder.joinButton.setEnabled(true);
            } else if (1 == joinMode && endTime < System.currentTimeMillis()) {
                holder.joinButton.setEnabled(true);
            } else {
                holder.joinButton.setEnabled(false);
            }
            // The listener repeats the mode and time test at click time, so a row bound before
            // endTime and clicked after it opens the status page. Without a login, nothing else in
            // the listener runs.
            holder.joinButton.setOnClickListener(v -> {
                if (QdAppUtils.checkLogin()) {
                    // The event location is recorded before either branch, so it is also recorded
                    // when neither branch runs.
                    EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "share_distribution_member_group_index@items_join_member_group");
                    if (0 == joinMode) {
                        // 直接购买相应的会员类型
                        ScenesJumpHelper.buyMember(item.getSid());
                    } else if (1 == joinMode && endTime < System.currentTimeMillis()) {
                        // 跳转到成团状态页
                        ARouterHelper.getInstance().startActivity("/Distribution/MemberGroupStatus",
                                "subjectId", subjectId);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public GroupMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToParent false, because RecyclerView attaches the item view itself.
        ItemGroupMemberBinding itemGroupMemberBinding = ItemGroupMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupMemberHolder(itemGroupMemberBinding);
    }

    /**
     * Caches the row's views from the binding once, so binding does no view lookups.
     */
    static class GroupMemberHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarView;
        TextView masterNameView;
        TextView diffNumView;
        IconTextView memberTypeIcon;
        TextView memberTypeView;

        TextView joinButton;

        private GroupMemberHolder(ItemGroupMemberBinding itemGroupMemberBinding) {
            super(itemGroupMemberBinding.getRoot());

            avatarView = itemGroupMemberBinding.civGroupMaster;
            masterNameView = itemGroupMemberBinding.tvGroupMasterName;
            diffNumView = itemGroupMemberBinding.tvDiffNum;
            memberTypeIcon = itemGroupMemberBinding.itvMemberType;
            memberTypeView = itemGroupMemberBinding.tvMemberType;

            joinButton = itemGroupMemberBinding.tvMemberGroup;
        }
    }
}
