/*
 * Shows a fixed grid of twelve member course categories, each with an icon and a label, and opens
 * a course list page when one is tapped. The adapter builds its beans, icon array and label array
 * in one index order, so grid position i, imgs[i], dess[i] and list.get(i) all describe the same
 * category. Cells are drawn from the arrays. The tap handler reads the bean at that position and
 * passes its two ids, plus a pair of numbers chosen per category, to AllCourseActivity.showPage.
 */
package com.zenlavex.startschool.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.MemberCourseBean;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.ImageTools;

import java.util.ArrayList;
import java.util.List;

public class MemberCourseActivity extends AppBaseUiActivity {
    private GridView gridView;
    /**
     * Kept as a field so the click listener reads the same list the cells were built from.
     */
    private MemberCourseGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_membercourse);
        gridView = (GridView) findViewById(R.id.membercourse_gridview);
        adapter = new MemberCourseGridAdapter();
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The list shares the grid's index order, so position picks the tapped bean.
                List<MemberCourseBean> memberCourseBeanList = adapter.getListData();
                MemberCourseBean memberCourseBean = memberCourseBeanList.get(position);
                String id = String.valueOf(memberCourseBean.getId());
                String subId = String.valueOf(memberCourseBean.getSubId());
                // Open the course list page matching the tapped category
                switch (memberCourseBean.getDes()) {
                    // Cases match the bean's label text, which comes from the
                    // membercourse_types_tv string array. These literals must equal those resource
                    // strings exactly, because a label that matches no case makes the tap do
                    // nothing.
                    case "需求分析":
                        // All cases pass the same id and subId and differ only in the two trailing
                        // numbers; this first case sends 1 and 3.
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 1, 3);
                        break;
                    case "用户体验":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 4, -1);
                        break;
                    case "产品设计":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 1, 2);
                        break;
                    case "直播回放":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 6, -1);
                        break;
                    case "产品运营":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 2, -1);
                        break;
                    case "数据分析":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 3, -1);
                        break;
                    case "导师答疑":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 7, -1);
                        break;
                    case "工具与文档":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 2, 3);
                        break;
                    case "大会视频":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 8, -1);
                        break;
                    case "大咖演讲":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 9, -1);
                        break;
                    case "其他":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 10, -1);
                        break;
                    case "付费点播":
                        AllCourseActivity.showPage(MemberCourseActivity.this, id, subId, 11, -1);
                        break;

                }
            }
        });
    }

    private class MemberCourseGridAdapter extends BaseAdapter {
        private List<MemberCourseBean> list;
        private int[] imgs;
        private String[] dess;

        public MemberCourseGridAdapter() {
            list = new ArrayList<MemberCourseBean>();
            // Twelve slots, one per category. This size, the list size and the 12 from getCount
            // must stay equal, since getView and the click handler index all three by the same
            // position.
            imgs = new int[12];
            imgs[0] = R.drawable.cpsj;
            imgs[1] = R.drawable.cpyy;
            imgs[2] = R.drawable.xqfx;
            imgs[3] = R.drawable.yyty;
            imgs[4] = R.drawable.sjfx;
            imgs[5] = R.drawable.gjywd;
            imgs[6] = R.drawable.zbhf;
            imgs[7] = R.drawable.dsdy;
            imgs[8] = R.drawable.dkyj;
            imgs[9] = R.drawable.dhsp;
            imgs[10] = R.drawable.qt;
            imgs[11] = R.drawable.ffdb;
            // The label array needs at least twelve entries in the same order as imgs, or the dess
            // reads below throw. It is loaded through the enclosing activity's resources, which
            // are available because the adapter is created in onCreate.
            dess = getResources().getStringArray(R.array.membercourse_types_tv);

            // Each bean takes two numbers plus the icon and label at its own index; for example,
            // position 0 combines 14 and 16 with imgs[0] and dess[0].
            MemberCourseBean cpsj = new MemberCourseBean(14, 16, imgs[0], dess[0]);
            MemberCourseBean cpyy = new MemberCourseBean(19, -1, imgs[1], dess[1]);
            MemberCourseBean xqfx = new MemberCourseBean(14, 22, imgs[2], dess[2]);
            MemberCourseBean yyty = new MemberCourseBean(41, -1, imgs[3], dess[3]);
            MemberCourseBean sjfx = new MemberCourseBean(20, -1, imgs[4], dess[4]);
            MemberCourseBean gjywd = new MemberCourseBean(3, -1, imgs[5], dess[5]);
            MemberCourseBean zbhf = new MemberCourseBean(56, -1, imgs[6], dess[6]);
            MemberCourseBean dsdy = new MemberCourseBean(58, -1, imgs[7], dess[7]);
            MemberCourseBean dkyj = new MemberCourseBean(54, -1, imgs[8], dess[8]);
            MemberCourseBean dhsp = new MemberCourseBean(60, -1, imgs[9], dess[9]);
            MemberCourseBean qt = new MemberCourseBean(49, -1, imgs[10], dess[10]);
            MemberCourseBean ffdb = new MemberCourseBean(4, -1, imgs[11], dess[11]);

            // Adding in index order keeps list.get(position) aligned with imgs[position] and
            // dess[position].
            list.add(cpsj);
            list.add(cpyy);
            list.add(xqfx);
            list.add(yyty);
            list.add(sjfx);
            list.add(gjywd);
            list.add(zbhf);
            list.add(dsdy);
            list.add(dkyj);
            list.add(dhsp);
            list.add(qt);
            list.add(ffdb);
        }

        class ViewHolder {
            public ImageView courseImg;
            public TextView courseDes;
        }

        /**
         * Returns the adapter's own list rather than a copy.
         */
        public List<MemberCourseBean> getListData() {
            return list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(MemberCourseActivity.this);
            ViewHolder holder = null;
            // Only a new view is inflated and has its children looked up. A recycled view already
            // carries its ViewHolder in its tag, so each cell view runs the findViewById calls
            // just once.
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.item_membercourse_grid,
                        null);
                holder = new ViewHolder();

                holder.courseImg = (ImageView) convertView.findViewById(R.id.item_membercourse_grid_img);
                holder.courseDes = (TextView) convertView.findViewById(R.id.item_membercourse_grid_tv);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Binding runs on every call, since a recycled view still shows the category it held
            // before.
            refreshItem(holder, position);

            return convertView;
        }

        private void refreshItem(ViewHolder viewHolder, int positon) {
            Drawable drawable = null;
            // Icon and label come straight from the arrays by position, not from the bean;
            // position 2 shows imgs[2] and dess[2], the same values the third bean holds.
            drawable = ImageTools.getBitMapDrawable(MemberCourseActivity.this, imgs[positon]);
            viewHolder.courseImg.setImageDrawable(drawable);
            viewHolder.courseDes.setText(dess[positon]);
        }

        /**
         * Returns the drawable resource id at this position, not the bean.
         */
        @Override
        public Integer getItem(int postion) {
            return imgs[postion];
        }

        @Override
        public long getItemId(int postion) {
            return postion;
        }

        @Override
        public int getCount() {
            // A fixed count that matches the twelve entries filled in by the constructor; the list
            // size is not consulted.
            return 12;
        }
    }

}
