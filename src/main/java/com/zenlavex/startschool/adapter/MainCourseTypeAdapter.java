/*
 * Binds a list of course categories to grid cells, each showing a round image and a name. setData
 * swaps in the list and asks the attached view to redraw. getView reuses a recycled cell's
 * ViewHolder when one is passed in, and it always rebinds the cell through refreshItem. setData
 * must run before the grid asks for a count, because getCount reads the list directly.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.MainPageEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainCourseTypeAdapter extends BaseAdapter{

    private Context context;

    private List<MainPageEntity.CourseClassifyListBean> courseTypes;

    public MainCourseTypeAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes made to that list later appear
     * on the next redraw.
     */
    public void setData(List<MainPageEntity.CourseClassifyListBean> courseTypes){
        this.courseTypes = courseTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courseTypes.size();
    }

    @Override
    public MainPageEntity.CourseClassifyListBean getItem(int i) {
        return courseTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled cell; the ViewHolder is stored as the
        // view's tag so that later reuse skips the view lookups.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mainpage_coursetype_grid, null);
            holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.mainpage_coursetype_itemlayout);
            holder.courseImage = (CircleImageView)convertView.findViewById(R.id.mainpage_coursetype_img);
            holder.courseDescription = (TextView)convertView.findViewById(R.id.mainpage_coursetype_tv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        refreshItem(holder, position);
        return convertView;
    }

    private void refreshItem(ViewHolder viewHolder, int pos){
        // Each cell is at least a fixed fraction of the window width: on a window 1080 pixels
        // wide, 1080 / 4.5 = 240 pixels.
        int width = (int)(UiUtils.getWindowWidth(context) / 4.5);
        viewHolder.itemLayout.setMinimumWidth(width);
        viewHolder.courseDescription.setText(courseTypes.get(pos).getName());
        ImageLoaderHelper.showImageCircleRadius(context, viewHolder.courseImage, courseTypes.get(pos).getImage(), R.drawable.loading_bg);
    }

    private class ViewHolder{
        LinearLayout itemLayout;
        CircleImageView courseImage;
        TextView courseDescription;
    }
}
