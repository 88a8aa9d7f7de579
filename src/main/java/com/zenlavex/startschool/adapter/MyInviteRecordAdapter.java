/*
 * Shows invite records in a list, each row giving the invitee's nickname, invite date and reward.
 * setData supplies the records, getView inflates or recycles a row, and refreshItem fills the
 * row's three text views from the record at that position.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.MyInviteEntity;

import java.util.List;

/**
 * 我的邀请记录适配器
 */
public class MyInviteRecordAdapter extends BaseAdapter {
    private List<MyInviteEntity.InviteRecordsBean.RecordsBean> recordsBeanList;
    private Context context;
    public MyInviteRecordAdapter(Context mContext) {
        context = mContext;
    }
    /**
     * Keeps the given list as is and does not refresh; after replacing data on a list that is
     * already shown, the caller must call notifyDataSetChanged.
     */
    public void setData(List<MyInviteEntity.InviteRecordsBean.RecordsBean> recordsBeens) {
        recordsBeanList = recordsBeens;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return recordsBeanList.size();
    }

    @Override
    public MyInviteEntity.InviteRecordsBean.RecordsBean getItem(int i) {
        return recordsBeanList.get(i);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ViewHolder viewHolder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_myinvite_record, null);
            viewHolder = new ViewHolder();
            viewHolder.nickTV = (TextView) view.findViewById(R.id.item_myinviterecord_nick);
            viewHolder.dateTv = (TextView) view.findViewById(R.id.item_myinviterecord_time);
            viewHolder.rewardTv = (TextView) view.findViewById(R.id.item_myinviterecord_reward);
            // Storing the holder in the tag lets recycled rows skip the three findViewById
            // lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        refreshItem(viewHolder, position);
        return view;
    }

    private void refreshItem(ViewHolder viewHolder, int position) {
        MyInviteEntity.InviteRecordsBean.RecordsBean entity=recordsBeanList.get(position);
        viewHolder.nickTV.setText(entity.getNickName());
        viewHolder.dateTv.setText(entity.getInviteDate());
        // Appends the member-days suffix to the day count, so a reward of 7 shows as "7天社员"; the
        // concatenation also turns the number into text for setText.
        viewHolder.rewardTv.setText(entity.getRewardDays()+"天社员");

    }
    static class ViewHolder {
        TextView nickTV;
        TextView dateTv;
        TextView rewardTv;
    }

}
