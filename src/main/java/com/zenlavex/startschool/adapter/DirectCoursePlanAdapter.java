/*
 * Lists course plans in a fuller row: a city-and-state heading, day range, address, price text, a
 * benefit line, a group-contact line and up to four tutor avatars with names. getView inflates or
 * reuses a row and keeps its fifteen views in a ViewHolder tag, then refreshItem fills them from
 * the plan at that position. setData only stores the list and does not call notifyDataSetChanged,
 * so the list redraws when the caller triggers it or attaches the adapter. The state button opens
 * DefaultWebViewActivity at the plan's apply URL for states 0 and 1.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.OffLineCourseBeanEntity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DirectCoursePlanAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Read directly by getCount, getItem and refreshItem, so it must be set before the list first
     * draws.
     */
    private List<OffLineCourseBeanEntity.CoursePlansBean> coursePlansBeanList;
    private int showType;

    public DirectCoursePlanAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<OffLineCourseBeanEntity.CoursePlansBean> coursePlansBeanList) {
        this.coursePlansBeanList = coursePlansBeanList;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A null parent means the item layout's root layout params are not applied against the
            // ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_direcotcourse_courseplan, null);
            viewHolder.placeState = (TextView) convertView.findViewById(R.id.item_director_courseplan_placestate);
            viewHolder.time = (TextView) convertView.findViewById(R.id.item_director_courseplan_time);
            viewHolder.place = (TextView) convertView.findViewById(R.id.item_director_courseplan_place);
            viewHolder.price = (TextView) convertView.findViewById(R.id.item_director_courseplan_price);
            viewHolder.priceDes = (TextView) convertView.findViewById(R.id.item_director_courseplan_pricedes);
            viewHolder.stateBtn = (TextView) convertView.findViewById(R.id.item_director_courseplan_statetv);

            viewHolder.headImg1 = (CircleImageView) convertView.findViewById(R.id.item_director_courseplan_headimg1);
            viewHolder.headImg2 = (CircleImageView) convertView.findViewById(R.id.item_director_courseplan_headimg2);
            viewHolder.headImg3 = (CircleImageView) convertView.findViewById(R.id.item_director_courseplan_headimg3);
            viewHolder.headImg4 = (CircleImageView) convertView.findViewById(R.id.item_director_courseplan_headimg4);

            viewHolder.imgdes1 = (TextView) convertView.findViewById(R.id.item_director_courseplan_headdes1);
            viewHolder.imgdes2 = (TextView) convertView.findViewById(R.id.item_director_courseplan_headdes2);
            viewHolder.imgdes3 = (TextView) convertView.findViewById(R.id.item_director_courseplan_headdes3);
            viewHolder.imgdes4 = (TextView) convertView.findViewById(R.id.item_director_courseplan_headdes4);

            viewHolder.qqContactTv = (TextView) convertView.findViewById(R.id.item_director_courseplan_qqcontact);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs for reused rows too, which is why refreshItem sets every view, including tutor
        // slots it hides.
        refreshItem(viewHolder, position);
        return convertView;
    }


    private void refreshItem(ViewHolder viewHolder, int pos) {
        final OffLineCourseBeanEntity.CoursePlansBean coursePlansBean = coursePlansBeanList.get(pos);
        int gg = (UiUtils.getWindowWidth(mContext) - 16 - 86 - 42) * 114 / 114;

        // Only states 0 and 1 set a state label. For any other state the row shows the city alone
        // and an empty button.
        switch (coursePlansBean.getState()) {
            case 0:
                viewHolder.placeState.setText(coursePlansBean.getCity() + "预约中");
                viewHolder.stateBtn.setText("立即预约");
                break;
            case 1:
                viewHolder.placeState.setText(coursePlansBean.getCity() + "报名中");
                viewHolder.stateBtn.setText("立即报名");
                break;
            default:
                viewHolder.placeState.setText(coursePlansBean.getCity());
                viewHolder.stateBtn.setText("");
                break;
        }
        // Start and end days are joined unformatted, e.g. "10.1" and "10.5" give "10.1-10.5".
        viewHolder.time.setText(coursePlansBean.getStartDay() + "-" + coursePlansBean.getEndDay());
        viewHolder.place.setText(coursePlansBean.getAddress());
        viewHolder.price.setText(coursePlansBean.getPriceDes());
        // Benefit, group number and apply URL all come from getExtendInfo without a check, so each
        // plan needs extend info.
        viewHolder.priceDes.setText(coursePlansBean.getExtendInfo().getBenefit());
        // Html.fromHtml draws the prefix in #666 and the group number in bold #666; the group
        // value is placed into the markup as it is.
        viewHolder.qqContactTv.setText(Html.fromHtml("<font color=#666>组团请加群：</font><font color=#666><b>" + coursePlansBean.getExtendInfo().getQqGroup() + "</b></font>"));

        // Shows the plan's first four tutors; the slots past its last tutor are hidden, and shown
        // again when a reused row gets a plan with more. Tutors after the fourth are not shown.
        CircleImageView[] headImgs = {viewHolder.headImg1, viewHolder.headImg2, viewHolder.headImg3, viewHolder.headImg4};
        TextView[] imgdess = {viewHolder.imgdes1, viewHolder.imgdes2, viewHolder.imgdes3, viewHolder.imgdes4};
        // Example: a plan with two tutors fills slots 0 and 1 and hides slots 2 and 3; getTutors
        // must return a list, even an empty one, since its size is read on each pass.
        for (int i = 0; i < headImgs.length; i++) {
            boolean hasTutor = i < coursePlansBean.getTutors().size();
            headImgs[i].setVisibility(hasTutor ? View.VISIBLE : View.GONE);
            imgdess[i].setVisibility(hasTutor ? View.VISIBLE : View.GONE);
            if (hasTutor) {
                // Loads tutor i's avatar into the slot, passing ic_headimg_default as the default
                // head image.
                ImageLoaderHelper.showImage(mContext, headImgs[i], coursePlansBean.getTutors().get(i).getAvatar(), R.drawable.ic_headimg_default);
                imgdess[i].setText(coursePlansBean.getTutors().get(i).getName());
            }
        }

        // The state is fixed at bind time, while the apply URL is read from the plan when the
        // button is clicked.
        final int state = coursePlansBean.getState();

        // Replaces any listener from the row's previous plan; for states other than 0 and 1 a
        // click does nothing.
        viewHolder.stateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) {
                    Intent WebIntent = new Intent(mContext, DefaultWebViewActivity.class);
                    WebIntent.putExtra("webview_title", "");
                    WebIntent.putExtra("webview_url", coursePlansBean.getExtendInfo().getApplyUrl());
                    // NEW_TASK lets startActivity succeed when mContext is not an Activity.
                    WebIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(WebIntent);
                }
                if (state == 1) {
                    Intent WebIntent = new Intent(mContext, DefaultWebViewActivity.class);
                    WebIntent.putExtra("webview_title", "");
                    WebIntent.putExtra("webview_url", coursePlansBean.getExtendInfo().getApplyUrl());
                    WebIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(WebIntent);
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
        TextView placeState;
        TextView time;
        TextView place;
        TextView price;
        TextView priceDes;
        TextView stateBtn;
        CircleImageView headImg1;
        CircleImageView headImg2;
        CircleImageView headImg3;
        CircleImageView headImg4;

        TextView imgdes1;
        TextView imgdes2;
        TextView imgdes3;
        TextView imgdes4;
        TextView qqContactTv;
    }
}
