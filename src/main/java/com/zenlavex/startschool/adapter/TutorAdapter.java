/*
 * Feeds a list view with tutor cards: each row shows an avatar image scaled to a fixed aspect
 * ratio, plus the tutor's name, job title, description and past projects. It then tints the
 * description area and the two shadow images according to a theme number. Callers construct it
 * with a Context, give it the tutor list through setData, and may call setShowType, all before the
 * list asks for rows, because getCount, getItem and getView all read that same list. Rows are
 * recycled through a ViewHolder kept in the view's tag, and refreshItem rebinds every field on
 * each call.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.OffLineCourseBeanEntity;

import java.util.List;

/**
 * 讲师介绍适配器
 */

public class TutorAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, reading the window width and dimensions, and loading images.
     */
    private Context mContext;
    private List<OffLineCourseBeanEntity.TutorsBean> tutorsBeanList;

    /**
     * Theme selector read in refreshItem: values 1, 2 and 3 each pick a background color and a
     * pair of shadow images, and any other value changes none of them.
     */
    private int showType;

    public TutorAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference; the list is not copied, so later changes to it appear
     * whenever rows are next bound.
     */
    public void setData(List<OffLineCourseBeanEntity.TutorsBean> tutorsBeanList) {
        this.tutorsBeanList = tutorsBeanList;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means no recycled row is available, so the layout is inflated and its child
        // views are looked up once and cached in the tag; otherwise the cached holder is reused.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_productcourse_teacherintro, null);
            viewHolder.img = (ImageView) view.findViewById(R.id.productcourse_teacherimg);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.productcourse_teachername);
            viewHolder.jobTv = (TextView) view.findViewById(R.id.productcourse_teacherjob);
            viewHolder.desTv = (TextView) view.findViewById(R.id.productcourse_teacherdes);
            viewHolder.olddesTv = (TextView) view.findViewById(R.id.productcourse_teacher_olddes);
            viewHolder.desLayout = (LinearLayout) view.findViewById(R.id.teacherdes_layout);
            viewHolder.shadow1 = (ImageView) view.findViewById(R.id.teacher_shadowbg1);
            viewHolder.shadow2 = (ImageView) view.findViewById(R.id.teacher_shadowbg2);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        refreshItem(viewHolder, i);
        return view;
    }

    private void refreshItem(ViewHolder viewHolder, int pos) {
        OffLineCourseBeanEntity.TutorsBean tutorsBean = tutorsBeanList.get(pos);
        // The image width is the window width minus the small interval on each side, and the
        // height keeps a 580:346 ratio. For example, a width of 1160 px gives 1160 * 346 / 580 =
        // 692 px; the integer division rounds down.
        int width = UiUtils.getWindowWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.interval_small) * 2;
        int height = width * 346 / 580;
        // Only the height of the existing layout params is changed; the width is left to the
        // layout.
        viewHolder.img.getLayoutParams().height = height;
        ImageLoaderHelper.showImage(mContext, viewHolder.img, tutorsBean.getH5Avatar(), R.drawable.loading_bg);
        viewHolder.nameTv.setText(tutorsBean.getName());
        // Each space in the job text becomes a line break, so "A B" is shown on two lines.
        viewHolder.jobTv.setText(tutorsBean.getJob().getPcJob().replaceAll(" ", "\n"));
        viewHolder.desTv.setText(tutorsBean.getH5Desc());
        viewHolder.olddesTv.setText("曾负责:" + tutorsBean.getProjects());
        // Only the description background and the shadow images depend on the theme; the other
        // fields are bound the same way for every value.
        switch (showType) {
            case 1:
                viewHolder.desLayout.setBackgroundColor(Color.parseColor("#41969b"));
                viewHolder.shadow1.setImageResource(R.drawable.yuny_tearch_shadowbg1);
                viewHolder.shadow2.setImageResource(R.drawable.yuny_teach_shadowbg2);
                break;
            case 2:
                viewHolder.desLayout.setBackgroundColor(Color.parseColor("#65419b"));
                viewHolder.shadow1.setImageResource(R.drawable.pdesign_tearch_shadowbg1);
                viewHolder.shadow2.setImageResource(R.drawable.pdesign_teach_shadowbg2);
                break;
            case 3:
                viewHolder.desLayout.setBackgroundColor(Color.parseColor("#4874ab"));
                viewHolder.shadow1.setImageResource(R.drawable.zj_tearch_shadowbg1);
                viewHolder.shadow2.setImageResource(R.drawable.zj_teach_shadowbg2);
                break;
        }
    }

    @Override
    public OffLineCourseBeanEntity.TutorsBean getItem(int i) {
        return tutorsBeanList.get(i);
    }

    @Override
    public int getCount() {
        return tutorsBeanList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        ImageView img;
        TextView nameTv;
        TextView jobTv;
        TextView desTv;
        LinearLayout desLayout;
        TextView olddesTv;
        ImageView shadow1, shadow2;
    }
}
