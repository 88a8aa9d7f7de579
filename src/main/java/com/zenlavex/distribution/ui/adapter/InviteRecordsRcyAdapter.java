/*
 * Binds each sale record into item_invite_records, showing its name, its creation time, and its
 * price with ¥ in front.
 */
package com.zenlavex.distribution.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.marketing.SaleRecordEntity;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.base.BaseAdapter;

/**
 * 邀请记录adapter
 */
public class InviteRecordsRcyAdapter extends BaseAdapter<SaleRecordEntity.RecordBean>{

    public InviteRecordsRcyAdapter(RecyclerView mRv) {
        super(mRv, R.layout.item_invite_records);
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleRecordEntity.RecordBean dataBean) {
        // The calls chain because each setText returns the same holder.
        holder.setText(R.id.tv_type, dataBean.getName())
                .setText(R.id.tv_date, dataBean.getCreateTime())
                .setText(R.id.tv_reward, "¥" + dataBean.getPrice());
    }
}
