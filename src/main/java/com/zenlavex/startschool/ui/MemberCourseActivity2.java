/*
 * Shows a two-level course filter. The left list holds twelve fixed top categories and the right
 * list holds the sub-categories of the chosen one. Both lists are drawn by inner adapters that
 * highlight beans whose haveSelected flag is set. showPage passes the starting positions and
 * second id through the intent; onCreate builds both lists, restores the selection and then wires
 * the click listeners. Every top pick rebuilds the right list: picks at positions 1 and 2 then
 * wait for a right-list click, while any other top pick, like any right-list pick, opens
 * AllCourseActivity with the current ids and positions held in the four shared fields.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.AllCourseBean;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberCourseActivity2 extends AppBaseUiActivity {


    //第一层筛选位置，默认1（产品策划）
    private int selectPos1 = 1;
    //第二层筛选位置，-1为全部
    private int selectPos2 = -1;

    private ListView listView1;
    private ListView1Adapter listView1Adapter;
    private ListView listView2;
    private ListView2Adapter listView2Adapter;
    /**
     * Top-level categories, filled once in onCreate and shared by reference with listView1Adapter,
     * so flag changes made here show once the list is redrawn.
     */
    private List<AllCourseBean> allCourseBeanList = new ArrayList<>();
    /**
     * Right-list entries; controlShowListView2 clears and refills this same list object, so
     * listView2Adapter keeps pointing at the current rows.
     */
    private List<AllCourseBean> allCourseBeanList2 = new ArrayList<>();

    /**
     * Id of the chosen top category, taken from the bean at selectPos1 rather than from the
     * key_coursetype_param1 extra.
     */
    private String firstSid;
    /**
     * Id of the chosen sub-category, or -1 for all of them; it starts from the
     * key_coursetype_param2 extra.
     */
    private String secondSid;

    /**
     * Starts this screen with both ids and both positions; onCreate reads back only the two
     * positions and sid2.
     */
    public static void showPage(AppBaseActivity context,String sid1,String sid2,int selepos1,int selepos2) {
        Intent intent = new Intent(context,MemberCourseActivity2.class);
        intent.putExtra("key_coursetype_param1",sid1);
        intent.putExtra("key_coursetype_param2",sid2);
        intent.putExtra("key_coursepos1",selepos1);
        intent.putExtra("key_coursepos2",selepos2);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_allcourse_select);

        // Twelve fixed top categories; their list index is the position used by selectPos1,
        // controlShowListView2 and the click handler, so reordering them changes which rows get
        // sub-categories.
        AllCourseBean allCourseBean1 = new AllCourseBean("-1","全部课程","-1","-1","-1",false);
        AllCourseBean allCourseBean2 = new AllCourseBean("14","产品策划","-1","-1","-1",false);
        AllCourseBean allCourseBean3 = new AllCourseBean("19","产品运营","-1","-1","-1",false);
        AllCourseBean allCourseBean4 = new AllCourseBean("20","数据分析","-1","-1","-1",false);
        AllCourseBean allCourseBean5 = new AllCourseBean("41","用户体验","-1","-1","-1",false);
        AllCourseBean allCourseBean6 = new AllCourseBean("45","实用技能","-1","-1","-1",false);
        AllCourseBean allCourseBean7 = new AllCourseBean("56","直播回放","-1","-1","1",false);
        AllCourseBean allCourseBean8 = new AllCourseBean("58","导师答疑","-1","-1","2",false);
        AllCourseBean allCourseBean9 = new AllCourseBean("60","大会视频","-1","-1","-1",false);
        AllCourseBean allCourseBean10 = new AllCourseBean("54","大咖演讲","-1","-1","-1",false);
        AllCourseBean allCourseBean11 = new AllCourseBean("6","知识图谱","-1","-1","3",false);
        AllCourseBean allCourseBean12 = new AllCourseBean("4","系列课程","2","-1","-1",false);
        allCourseBeanList.add(allCourseBean1);
        allCourseBeanList.add(allCourseBean2);
        allCourseBeanList.add(allCourseBean3);
        allCourseBeanList.add(allCourseBean4);
        allCourseBeanList.add(allCourseBean5);
        allCourseBeanList.add(allCourseBean6);
        allCourseBeanList.add(allCourseBean7);
        allCourseBeanList.add(allCourseBean8);
        allCourseBeanList.add(allCourseBean9);
        allCourseBeanList.add(allCourseBean10);
        allCourseBeanList.add(allCourseBean11);
        allCourseBeanList.add(allCourseBean12);

        listView1 = (ListView)findViewById(R.id.allcourse_select_listview1);
        listView1Adapter = new ListView1Adapter(mContext);

        // The list was just filled with twelve items, so the adapter is attached here; setData has
        // to run first because getCount reads the stored list.
        if(!ArrayUtils.isEmpty(allCourseBeanList)) {
            listView1Adapter.setData(allCourseBeanList);
            listView1.setAdapter(listView1Adapter);
        }

        listView2 = (ListView)findViewById(R.id.allcourse_select_listview2);
        listView2Adapter = new ListView2Adapter(mContext);

        //列表二的数据
        AllCourseBean allCourseBean1111 = new AllCourseBean("-1","全部","-1","-1","-1",false);
        // Initial right-list contents; unless the start position is 0, controlShowListView2
        // replaces them before any right-list row is marked.
        AllCourseBean allCourseBean22 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean33 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean44 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean55 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean66 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean77 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean88 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean99 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean100 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean111 = new AllCourseBean("0","","-1","-1","-1",false);
        AllCourseBean allCourseBean122 = new AllCourseBean("0","","-1","-1","-1",false);

        allCourseBeanList2.add(allCourseBean1111);
        allCourseBeanList2.add(allCourseBean22);
        allCourseBeanList2.add(allCourseBean33);
        allCourseBeanList2.add(allCourseBean44);
        allCourseBeanList2.add(allCourseBean55);
        allCourseBeanList2.add(allCourseBean66);
        allCourseBeanList2.add(allCourseBean77);
        allCourseBeanList2.add(allCourseBean88);
        allCourseBeanList2.add(allCourseBean99);
        allCourseBeanList2.add(allCourseBean100);
        allCourseBeanList2.add(allCourseBean111);
        allCourseBeanList2.add(allCourseBean122);

        listView2Adapter.setData(allCourseBeanList2);
        listView2.setAdapter(listView2Adapter);

        // Without extras the screen opens on top position 1 with no sub-selection; a passed
        // position outside a list's size makes the get calls below throw.
        selectPos1 = getIntent().getIntExtra("key_coursepos1", selectPos1);
        selectPos2 = getIntent().getIntExtra("key_coursepos2", selectPos2);
        secondSid = getIntent().getStringExtra("key_coursetype_param2");

        //设置默认选中
        listView1.setSelection(selectPos1);
        // The adapter already holds this list, so the flag set here shows when the rows are drawn.
        firstSid = allCourseBeanList.get(selectPos1).getId();
        allCourseBeanList.get(selectPos1).setHaveSelected(true);

        // Position 0 keeps the initial right-list contents; every other start position rebuilds
        // the right list to match the chosen category.
        if(selectPos1 != 0){
            controlShowListView2(listView2Adapter, listView2, allCourseBeanList2, selectPos1);
        }

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shared state is updated first, so firstSid is already set if this click goes on
                // to open AllCourseActivity.
                selectPos1 = position;
                firstSid = allCourseBeanList.get(position).getId();
                // Rebuilding the right list drops any earlier right-list selection, because the
                // new beans start unselected.
                controlShowListView2(listView2Adapter, listView2, allCourseBeanList2, position);
                allCourseBeanList.get(position).setHaveSelected(true);
                for (int j = 0;j<allCourseBeanList.size();j++){
                    if(j!= position){
                        allCourseBeanList.get(j).setHaveSelected(false);
                    }
                }
                //监听列表一的点击事件，刷新数据
                listView1Adapter.setData(allCourseBeanList);
                //点击产品策划和产品运营时不跳转，跳转跟着listview2的点击事件走
                if(position != 1 && position != 2) {
                    // Any top pick other than positions 1 and 2 means all sub-categories, so the
                    // right-side id and position are reset to -1 before AllCourseActivity opens.
                    secondSid = "-1";
                    selectPos2 = -1;
                    AllCourseActivity.showPage(MemberCourseActivity2.this,firstSid,secondSid,selectPos1,selectPos2);
                }
            }
        });

        // Runs after controlShowListView2 so the flag lands on a bean that is actually shown;
        // selectPos2 must be below the rebuilt list size, for example at most 3 when selectPos1 is
        // 1.
        if (-1 != selectPos2){
            listView2.setSelection(selectPos2);
            allCourseBeanList2.get(selectPos2).setHaveSelected(true);
        }

        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For row 0 this id is -1, the same value that a top-only pick sends.
                secondSid = allCourseBeanList2.get(position).getId();
                selectPos2 = position;
                allCourseBeanList2.get(position).setHaveSelected(true);
                for (int j = 0;j<allCourseBeanList2.size();j++){
                    if(j!= position){
                        allCourseBeanList2.get(j).setHaveSelected(false);
                    }
                }
                //监听列表二点击事件，刷新数据
                listView2Adapter.setData(allCourseBeanList2);
                // Row 0 is the all entry, so its position is sent as -1 to match the default used
                // elsewhere.
                if(selectPos2 == 0){
                    selectPos2 = -1;
                }
                Log.i("ZY","ID1:"+firstSid+"ID2:"+secondSid+"POS1:"+selectPos1+"POS2:"+selectPos2);
                AllCourseActivity.showPage(MemberCourseActivity2.this,firstSid,secondSid,selectPos1,selectPos2);
            }
        });
    }

    /**
     * Replaces the contents of the given list in place with the sub-categories of top position
     * position and rebinds the adapter. Position 1 yields four rows and position 2 six, each
     * starting with an all entry; positions 0 and 3 to 11 yield only the all entry; any other
     * value leaves the list unchanged. Every new bean starts unselected.
     */
    private static void controlShowListView2(ListView2Adapter listView2Adapter, ListView listView2, List<AllCourseBean> allCourseBeanList2, int position) {
        switch (position){
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                allCourseBeanList2.clear();
                AllCourseBean allCourseBean111 = new AllCourseBean("-1","全部","-1","-1","-1",false);
                allCourseBeanList2.add(allCourseBean111);
                break;
            case 1:
                allCourseBeanList2.clear();
                AllCourseBean allCourseBean1 = new AllCourseBean("-1","全部","-1","-1","-1",false);
                AllCourseBean allCourseBean2 = new AllCourseBean("15","产品经理","-1","-1","-1",false);
                AllCourseBean allCourseBean3 = new AllCourseBean("16","产品设计","-1","-1","-1",false);
                AllCourseBean allCourseBean4 = new AllCourseBean("22","需求分析","-1","-1","-1",false);

                allCourseBeanList2.add(allCourseBean1);
                allCourseBeanList2.add(allCourseBean2);
                allCourseBeanList2.add(allCourseBean3);
                allCourseBeanList2.add(allCourseBean4);
                break;
            case 2:
                allCourseBeanList2.clear();
                AllCourseBean allCourseBean11 = new AllCourseBean("-1","全部","-1","-1","-1",false);
                AllCourseBean allCourseBean22 = new AllCourseBean("38","产品运营","-1","-1","-1",false);
                AllCourseBean allCourseBean33 = new AllCourseBean("27","用户运营","-1","-1","-1",false);
                AllCourseBean allCourseBean44 = new AllCourseBean("30","内容运营","-1","-1","-1",false);
                AllCourseBean allCourseBean55 = new AllCourseBean("33","新媒体运营","-1","-1","-1",false);
                AllCourseBean allCourseBean66 = new AllCourseBean("34","营销推广","-1","-1","-1",false);
                allCourseBeanList2.add(allCourseBean11);
                allCourseBeanList2.add(allCourseBean22);
                allCourseBeanList2.add(allCourseBean33);
                allCourseBeanList2.add(allCourseBean44);
                allCourseBeanList2.add(allCourseBean55);
                allCourseBeanList2.add(allCourseBean66);
                break;
        }

        // setData notifies observers and setAdapter rebinds the view, so the list redraws with the
        // new rows.
        listView2Adapter.setData(allCourseBeanList2);
        listView2.setAdapter(listView2Adapter);
    }

    /**
     * Draws the top list; it keeps the list reference passed to setData rather than a copy, so the
     * activity's flag changes show on the next redraw.
     */
    class ListView1Adapter extends BaseAdapter{

        private Context mContext;

        private List<AllCourseBean> allCourseBeanList;

        public ListView1Adapter(Context context) {
            this.mContext = context;
        }

        /**
         * Must be called before the adapter is attached, since getCount reads the stored list.
         */
        public void setData(List<AllCourseBean> data) {
            this.allCourseBeanList = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return allCourseBeanList.size();
        }

        @Override
        public AllCourseBean getItem(int position) {
            return allCourseBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // Inflates a row only when no recycled view is offered, and keeps its views in a
            // tag-held holder so recycled rows skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_allcourse_select_listview1, null);
                viewHolder.textView = convertView.findViewById(R.id.item_allcourse_select_tv);
                viewHolder.view = convertView.findViewById(R.id.item_allcourse_select_view1);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            refreshItem(viewHolder, position);
            return convertView;
        }

        private class ViewHolder {
            TextView textView;
            View view;
        }

        /**
         * Sets the name, then lets ViewUtils style the text and the side view from the bean's
         * haveSelected flag; this list passes true where the right list passes false.
         */
        private void refreshItem(ViewHolder viewHolder, int position) {
            viewHolder.textView.setText(""+allCourseBeanList.get(position).getName());
            AllCourseBean allCourseBean = allCourseBeanList.get(position);
            ViewUtils.refreshCourseItemText(mContext, viewHolder.textView, allCourseBean.isHaveSelected(), true);
            ViewUtils.refreshCourseItemView(mContext,viewHolder.view,allCourseBean.isHaveSelected());
        }
    }

    /**
     * Draws the right list the same way as ListView1Adapter, with only a text view per row.
     */
    class ListView2Adapter extends BaseAdapter{

        private Context mContext;

        private List<AllCourseBean> allCourseBeanList;

        public ListView2Adapter(Context context) {
            this.mContext = context;
        }

        public void setData(List<AllCourseBean> data) {
            this.allCourseBeanList = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return allCourseBeanList.size();
        }

        @Override
        public AllCourseBean getItem(int position) {
            return allCourseBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_allcourse_select_listview2, null);
                viewHolder.textView = convertView.findViewById(R.id.item_allcourse_select_tv2);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            refreshItem(viewHolder, position);
            return convertView;
        }

        private class ViewHolder {
            TextView textView;
        }

        /**
         * Only the text is styled here; no side view is updated for this list.
         */
        private void refreshItem(ViewHolder viewHolder, int position) {
            AllCourseBean allCourseBean = allCourseBeanList.get(position);
            viewHolder.textView.setText(allCourseBean.getName());
            ViewUtils.refreshCourseItemText(mContext, viewHolder.textView,allCourseBean.isHaveSelected(), false);
        }
    }
}
