/*
 * Lays out course categories in rows of three, where each list row holds a GridView fed by its own
 * inner MainCourseTypeAdapter. getCount turns the flat category list into a row count, and getItem
 * slices out the up to three entries for one row. getView rebinds the row's grid with a fresh
 * inner adapter built from that slice every time. setData must run before the list asks for a
 * count, and it does not trigger a redraw on its own.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.MainPageEntity;

import java.util.ArrayList;
import java.util.List;

public class MainCourseTypeOuterAdapter extends BaseAdapter {

    private Context mContext;

    private List<MainPageEntity.CourseClassifyListBean> courseClassifyListBeanList;

    /**
     * Holds only the slice returned by the latest getItem call; each call replaces it with a new
     * list.
     */
    private List<MainPageEntity.CourseClassifyListBean> itemList = new ArrayList<>();

    public MainCourseTypeOuterAdapter(Context context){
        mContext = context;
    }

    public void setData(List<MainPageEntity.CourseClassifyListBean> data){
        this.courseClassifyListBeanList = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mainpage_coursetype, null);
            holder.gridView = (GridView)convertView.findViewById(R.id.item_coursetype_grid);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        refreshItem(holder, position);
        return convertView;
    }

    private void refreshItem(ViewHolder viewHolder, int pos){
        // A new inner adapter is made on every bind, including for recycled rows, so the grid
        // never keeps a previous row's slice.
        MainCourseTypeAdapter adapter = new MainCourseTypeAdapter(mContext);
        adapter.setData(getItem(pos));
        viewHolder.gridView.setAdapter(adapter);
    }

    // Each row groups up to three course types.
    @Override
    public List<MainPageEntity.CourseClassifyListBean> getItem(int i) {
        itemList = new ArrayList<>();
        // Each guard stops at the end of the list: with 7 entries, row 2 starts at index 6, so
        // only that one entry is added.
        if(courseClassifyListBeanList.size() > i * 3){
            itemList.add(courseClassifyListBeanList.get(i * 3));
        }
        if(courseClassifyListBeanList.size() > i * 3 + 1){
            itemList.add(courseClassifyListBeanList.get(i * 3 + 1));
        }
        if(courseClassifyListBeanList.size() > i * 3 + 2){
            itemList.add(courseClassifyListBeanList.get(i * 3 + 2));
        }
        return itemList;
    }

    @Override
    public int getCount() {
        // Rounds up so a last partial group still gets a row. For example, 7 entries give 3 rows.
        return (courseClassifyListBeanList.size() + 2) / 3;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder{
        GridView gridView;
    }
}
