/*
 * Shows city class sessions as a grid of check boxes. Each plan's state field sets the icon: 0 is
 * unchecked and any other value is checked. Tapping a row rewrites every state so that only that
 * row is 1, refreshes the grid, and reports the chosen city and start day through a listener that
 * all instances share.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.SignUpEntity;

import java.util.List;

/**
 * 报名 城市班期适配器
 */
public class SignUpGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<SignUpEntity.CoursePlansBean> coursePlansBeanList;
    /**
     * The field is static, so the last listener set applies to every instance of this adapter.
     */
    private static OnCheckedCityListener onCheckedCityListener;
    public interface OnCheckedCityListener {
        void onCheckedCity(String cityPlan);
    }
    public SignUpGridAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list and refreshes the grid at once.
     */
    public void setData(List<SignUpEntity.CoursePlansBean> coursePlansBeens) {
        coursePlansBeanList = coursePlansBeens;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_signup_gridview, null);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.item_signup_checkbox);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        refreshItem(viewHolder, position);
        return view;
    }

    private void refreshItem(ViewHolder viewHolder, final int pos) {
        viewHolder.checkBox.setText(coursePlansBeanList.get(pos).getCity() + "  " + coursePlansBeanList.get(pos).getStartDay());
        // The box's own checked flag plays no part in its look; the icon alone shows the state,
        // and it is drawn at its minimum size so that setCompoundDrawables has bounds.
        if (coursePlansBeanList.get(pos).getState() == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.checkbox_uncheck);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.checkBox.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ssdk_oks_skyblue_platform_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.checkBox.setCompoundDrawables(drawable, null, null, null);
        }
        // A new listener is set on every refresh, so a recycled box always reports the position it
        // now shows.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // For example, with three plans and a tap on index 1, the states become 0, 1, 0,
                // and the refresh redraws the icons to match.
                for (int i = 0; i < coursePlansBeanList.size(); i++) {
                    if (i != pos) {
                        coursePlansBeanList.get(i).setState(0);
                    } else {
                        coursePlansBeanList.get(i).setState(1);
                    }
                    notifyDataSetChanged();
                }
                if(onCheckedCityListener!=null){
                    // The label joins city and start day with two spaces, while the callback
                    // string joins them with nothing in between.
                    onCheckedCityListener.onCheckedCity(coursePlansBeanList.get(pos).getCity()+coursePlansBeanList.get(pos).getStartDay());
                }

            }
        });
    }

    @Override
    public SignUpEntity.CoursePlansBean getItem(int i) {
        return coursePlansBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public int getCount() {
        return coursePlansBeanList.size();
    }

    private class ViewHolder {
        CheckBox checkBox;
    }

    public static void setOnCheckedCityListener(OnCheckedCityListener onCheckedCityListener) {
        SignUpGridAdapter.onCheckedCityListener = onCheckedCityListener;
    }
}
