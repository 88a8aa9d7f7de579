/*
 * Backs a list of day entries from a schedule entity: setData hands over the list, and the list
 * view then asks for the count, the items and the rows. Each row is inflated once from
 * item_mycourselistview and later recycled through a holder kept in the view's tag.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.MyCourseEntity;

import java.util.List;

/**
 * 我的日程嵌套适配器
 */
public class MyInnerAdapter extends BaseAdapter {
    private List<MyCourseEntity.MonthListBean.DayListBean> dayListBeanList;
    private Context ccontext;

    public MyInnerAdapter(Context mContext) {

        ccontext = mContext;
    }



    /**
     * Keeps the caller's list reference and does not refresh the view; call it before the list is
     * shown, because getCount reads the list's size.
     */
    public void setData(List<MyCourseEntity.MonthListBean.DayListBean> dayListBeen) {
        dayListBeanList = dayListBeen;
    }

    @Override
    public long getItemId(int i) {
        // Ids are the row positions, so an id follows the position, not the entry.
        return i;
    }

    @Override
    public int getCount() {
        return dayListBeanList.size();
    }

    @Override
    public MyCourseEntity.MonthListBean.DayListBean getItem(int i) {
        return dayListBeanList.get(i);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(ccontext);
        InnerViewHolder viewHolder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_mycourselistview, null);
            viewHolder = new InnerViewHolder();
            view.setTag(viewHolder);
        } else {
            viewHolder = (InnerViewHolder) view.getTag();
        }
        refreshItem(viewHolder, position);
        return view;
    }

    private void refreshItem(InnerViewHolder viewHolder, int position) {
    }

    class InnerViewHolder {
    }
}
