/*
 * Fills a ListView with course plans, each row showing city, day range, price text and a state
 * button whose label, background and click action come from the plan's state. setData swaps in the
 * list and redraws, while setType only stores the colour theme used by the two bookable states, so
 * it takes effect on the next redraw. getView inflates or reuses a row, caching its four TextViews
 * in a ViewHolder tag, and refreshItem binds the plan at that position. A state-0 click opens the
 * plan's apply URL in DefaultWebViewActivity, and a state-1 click opens SignUpActivity with the
 * theme index.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.OffLineCourseBeanEntity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.SignUpActivity;

import java.util.List;

public class CoursePlanDataAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Backs every row: getCount, getItem and refreshItem read it without a null check, so setData
     * must run before the list first asks for a count.
     */
    private List<OffLineCourseBeanEntity.CoursePlansBean> coursePlansBeanList;
    /**
     * Theme index 0 to 3 choosing one of four drawables for states 0 and 1; any other value leaves
     * the button's background as it already was.
     */
    private int showType;

    public CoursePlanDataAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself, so later edits to that list appear on the next redraw.
     */
    public void setData(List<OffLineCourseBeanEntity.CoursePlansBean> coursePlansBeanList) {
        this.coursePlansBeanList = coursePlansBeanList;
        notifyDataSetChanged();
    }

    public void setType(int showType) {
        this.showType = showType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the item layout's root layout params are not
            // applied against the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_courseplan_listview, null);
            viewHolder.cityNameTv = (TextView) convertView.findViewById(R.id.courseplan_cityname);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.courseplan_time);
            viewHolder.priceTv = (TextView) convertView.findViewById(R.id.courseplan_price);
            viewHolder.stateTv = (TextView) convertView.findViewById(R.id.courseplan_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and reused rows alike, so a recycled row is refilled with the data
        // for its new position.
        refreshItem(viewHolder, position);
        return convertView;
    }

    private void refreshItem(ViewHolder viewHolder, int pos) {
        final OffLineCourseBeanEntity.CoursePlansBean coursePlansBean = coursePlansBeanList.get(pos);

        viewHolder.cityNameTv.setText(coursePlansBean.getCity());
        // Days are joined as they come, e.g. start "10.1" and end "10.5" give "10.1-10.5".
        viewHolder.timeTv.setText(coursePlansBean.getStartDay() + "-" + coursePlansBean.getEndDay());
        viewHolder.priceTv.setText(coursePlansBean.getPriceDes());

        // States 0 and 1 share the theme-based background and differ only in label and click
        // action; state 2 uses one fixed drawable whatever showType is.
        switch (coursePlansBean.getState()) {
            case 0:
                viewHolder.stateTv.setText("立即\n预约");
                switch (showType) {
                    case 0:
                        viewHolder.stateTv.setBackgroundResource(R.drawable.shape_blue);
                        break;
                    case 1:
                        viewHolder.stateTv.setBackgroundResource(R.drawable.shape_41969b);
                        break;
                    case 2:
                        viewHolder.stateTv.setBackgroundResource(R.drawable.shape_65419b);
                        break;
                    case 3:
                        viewHolder.stateTv.setBackgroundResource(R.drawable.shape_4874ab);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                viewHolder.stateTv.setText("立即\n报名");
                switch (showType) {
                    case 0:
                        viewHolder.stateTv.setBackgroundResource(R.drawable.shape_blue);
                        break;
                    case 1:
                        viewHolder.stateTv.setBackgroundResource(R.drawable.shape_41969b);
                        break;
                    case 2:
                        viewHolder.stateTv.setBackgroundResource(R.drawable.shape_65419b);
                        break;
                    case 3:
                        viewHolder.stateTv.setBackgroundResource(R.drawable.shape_4874ab);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                viewHolder.stateTv.setText("报名\n已满");
                viewHolder.stateTv.setBackgroundResource(R.drawable.shape_c5c5c5);
                break;
        }

        // A new listener replaces the one from the row's previous plan and captures this plan, so
        // a click acts on the data now shown.
        viewHolder.stateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (coursePlansBean.getState()) {
                    case 0:
                        Intent WebIntent = new Intent(mContext, DefaultWebViewActivity.class);
                        WebIntent.putExtra("webview_title", "");
                        // The URL is read through getExtendInfo, so state-0 plans need extend info
                        // set.
                        WebIntent.putExtra("webview_url", coursePlansBean.getExtendInfo().getApplyUrl());
                        // NEW_TASK lets startActivity succeed when mContext is not an Activity.
                        WebIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(WebIntent);
                        break;
                    case 1:
                        Intent signUpIntent = new Intent(mContext, SignUpActivity.class);
                        // SignUpActivity receives only the theme index under "key_imgpos", not any
                        // field of the plan.
                        signUpIntent.putExtra("key_imgpos", showType);
                        signUpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(signUpIntent);
                        break;
                    // Full plans ignore the click.
                    case 2:
                        break;

                }

            }
        });
    }


    @Override
    public int getCount() {
        return coursePlansBeanList.size();
    }

    @Override
    public OffLineCourseBeanEntity.CoursePlansBean getItem(int position) {
        return coursePlansBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as id, so ids change whenever the list is replaced.
        return position;
    }


    private class ViewHolder {
        TextView cityNameTv;
        TextView timeTv;
        TextView priceTv;
        TextView stateTv;
    }
}
