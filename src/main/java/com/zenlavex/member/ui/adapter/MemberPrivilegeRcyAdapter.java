/*
 * Binds member privilege rows of two types. DEFAULT rows show an icon, tag and title and report
 * taps to the fragment's listener. GROUP rows hold a horizontal nested list of the group's items.
 * Each item's getItemType picks both the layout registered in the constructor and the branch taken
 * in convert.
 */
package com.zenlavex.member.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.TabPrivilegeEntity;
import com.zenlavex.lib_base.base.BaseMultiItemAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.member.R;
import com.zenlavex.member.ui.MainMemberChildFragment;

import java.util.List;

/**
 * 会员中心-会员特权适配器
 */
public class MemberPrivilegeRcyAdapter extends BaseMultiItemAdapter<TabPrivilegeEntity> {

    private final MainMemberChildFragment.OnAdapterListener listener;

    public MemberPrivilegeRcyAdapter(RecyclerView recyclerView, List<TabPrivilegeEntity> list, MainMemberChildFragment.OnAdapterListener listener) {
        super(recyclerView, list);
        this.listener = listener;
        // Registers one layout per item type; convert handles exactly these two types.
        this.addItemType(TabPrivilegeEntity.ItemType.DEFAULT, R.layout.item_member_privilege1);
        this.addItemType(TabPrivilegeEntity.ItemType.GROUP, R.layout.item_member_privilege2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabPrivilegeEntity item) {
        if (item != null) {
            switch (item.getItemType()) {
                case TabPrivilegeEntity.ItemType.DEFAULT:
                    ImageView iv_type = holder.getView(R.id.iv_type);
                    ImageLoaderUtils.loadImage(item.getIcon(), iv_type, com.zenlavex.common.R.drawable.loading_bg_big);
                    holder.setText(R.id.tv_tag, item.getTag())
                            .setText(R.id.tv_title, item.getTitle());
                    // The listener is called with no null check, so it must be set for any list
                    // that contains DEFAULT rows.
                    holder.itemView.setOnClickListener(v -> listener.clickPrivilegeType(item));
                    break;
                case TabPrivilegeEntity.ItemType.GROUP:
                    RecyclerView rcy_privilege = holder.getView(R.id.rcy_privilege);
                    // Every bind of a GROUP row installs a new layout manager and a new child
                    // adapter built from the group's items, replacing whatever a recycled holder
                    // showed before.
                    rcy_privilege.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    // 构造时绑定到列表
                    new MemberPrivilegeChildRcyAdapter(rcy_privilege, item.getGroupItems());
                    break;
                default:
                    break;
            }
        }
    }
}
