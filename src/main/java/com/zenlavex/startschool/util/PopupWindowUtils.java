/*
 * Builds the app's drop-down PopupWindows: a three-column category grid, a fixed four-option menu,
 * and a two-level course picker whose second list is filled with hard-coded entries chosen by the
 * first-level index. It also has a helper that places a window above or below an anchor. Each
 * builder wraps its content in a vertical LinearLayout inside a full-width window with a
 * translucent black background and outside-touch dismissal. Picks are reported through a listener
 * after the window is dismissed. In the course picker, both list click handlers and
 * controlShowListView2 share one mutable list, which is cleared and refilled in place and then
 * re-bound to its adapter.
 */
package com.zenlavex.startschool.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.AllCourseBean;
import com.zenlavex.startschool.listener.OnPopWindowItemClickedListener;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowUtils {

    private PopupWindowUtils() {

    }

    /**
     * Returns null when ArrayUtils.isEmpty reports the list empty, so callers must check before
     * showing. Items are laid out three per row, with viewLayout inflated once per row; the
     * template must be a LinearLayout whose children at indexes 0, 2 and 4 are TextViews. The item
     * at selectPos gets the highlight color. A tap dismisses the window, then the listener
     * receives the item's index and text.
     */
    public static PopupWindow getCategoryPopupWindow(final Context context, List<String> catList, int selectPos, final OnPopWindowItemClickedListener listener, int viewLayout) {
        if (ArrayUtils.isEmpty(catList)) {
            return null;
        }
        final LinearLayout popView = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        popView.setLayoutParams(params);
        final PopupWindow window = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(false);
        window.setAnimationStyle(R.style.popwin_anim_style);
        // One listener serves every item by reading back the position and text stored as view tags
        // in the loops below, so any item given this listener needs both tags set.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                if (listener != null) {
                    listener.onItemClicked((Integer) v.getTag(R.id.key_pos), (String) v.getTag(R.id.key_value));
                }
            }
        };
        //外部色块
        popView.setOrientation(LinearLayout.VERTICAL);
        //色块内容
        final LinearLayout categoryContent = new LinearLayout(context);
        categoryContent.setOrientation(LinearLayout.VERTICAL);
        final int defaultPadding = context.getResources().getDimensionPixelSize(R.dimen.interval_default);
        categoryContent.setPadding(0, defaultPadding, 0, defaultPadding);
        categoryContent.setBackgroundResource(R.color.default_page_bg);
        popView.addView(categoryContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //循环模板
        final int rows = catList.size() / 3;
        final int remainItems = catList.size() % 3;
        int i;
        for (i = 0; i < rows; i++) {
            LinearLayout itemView = (LinearLayout) View.inflate(context, viewLayout, null);
            for (int j = 0; j < 3; j++) {
                int pos = i * 3 + j;
                // Item j sits at child index j * 2, so the template's children between items are
                // left untouched.
                TextView cateItem = (TextView) itemView.getChildAt(j * 2);
                //总模板内部单个小item
                cateItem.setText(catList.get(pos));
                cateItem.setTag(R.id.key_pos, pos);
                cateItem.setTag(R.id.key_value, catList.get(pos));
                cateItem.setOnClickListener(clickListener);
                cateItem.setTextColor(context.getResources().getColor(selectPos == pos ? R.color.green_5cbb53 : R.color.default_text_color));
            }
            categoryContent.addView(itemView);
        }
        if (remainItems != 0) {
            final LinearLayout itemView = (LinearLayout) View.inflate(context, viewLayout, null);
            int count = itemView.getChildCount();
            // INVISIBLE rather than GONE keeps each slot's space, so leftover items stay in the
            // same columns as the full rows above; only the slots filled below are shown again.
            for (i = 0; i < count; i++) {
                View view = itemView.getChildAt(i);
                view.setVisibility(View.INVISIBLE);
            }
            for (i = 0; i < remainItems; i++) {
                // Numbering continues after the full rows; with 7 categories this is position 6 in
                // slot 0.
                int pos = rows * 3 + i;
                final TextView cateItem = (TextView) itemView.getChildAt(i * 2);
                //总模板内部单个小item
                cateItem.setText(catList.get(pos));
                cateItem.setTag(R.id.key_pos, pos);
                cateItem.setTag(R.id.key_value, catList.get(pos));
                cateItem.setOnClickListener(clickListener);
                cateItem.setVisibility(View.VISIBLE);
                cateItem.setTextColor(context.getResources().getColor(selectPos == pos ? R.color.green_5cbb53 : R.color.default_text_color));
            }
            categoryContent.addView(itemView);
        }
        // Transparent filler under the grid; tapping it dismisses the window, so the area below
        // the rows works as a close target.
        View weightView = new View(context);
        weightView.setBackgroundColor(Color.TRANSPARENT);
        weightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        popView.addView(weightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        window.setOutsideTouchable(true);
        // Translucent black (alpha 100 of 255) behind the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(100, 0, 0, 0)));
        window.setTouchable(true);
        window.setFocusable(true);
        return window;
    }

    /**
     * viewLayout must contain LinearLayouts with ids item_offlinepow_layout1 to 4; tapping the nth
     * one sends index n-1 and its fixed label through clickEvent.
     */
    public static PopupWindow showOffLinePopWindow(Context context, int selectPos, OnPopWindowItemClickedListener listener, int viewLayout) {
        final LinearLayout popView = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        popView.setLayoutParams(params);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        final View contentView = LayoutInflater.from(context).inflate(viewLayout, null);
        final LinearLayout layout1 = (LinearLayout) contentView.findViewById(R.id.item_offlinepow_layout1);
        final LinearLayout layout2 = (LinearLayout) contentView.findViewById(R.id.item_offlinepow_layout2);
        final LinearLayout layout3 = (LinearLayout) contentView.findViewById(R.id.item_offlinepow_layout3);
        final LinearLayout layout4 = (LinearLayout) contentView.findViewById(R.id.item_offlinepow_layout4);
        //外部色块
        popView.setOrientation(LinearLayout.VERTICAL);
        final int interval_huge = context.getResources().getDimensionPixelSize(R.dimen.interval_default);

        popView.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View weightView = new View(context);
        weightView.setBackgroundColor(Color.TRANSPARENT);
        weightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popView.addView(weightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(100, 0, 0, 0)));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Runs once at build time with selectPos. For 0–3 the listener immediately receives that
        // option's index and label; any other value only calls dismiss.
        clickEvent(popupWindow, listener, selectPos);

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent(popupWindow, listener, 0);
              }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent(popupWindow, listener, 1);
             }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent(popupWindow, listener, 2);
             }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent(popupWindow, listener, 3);
              }
        });

        return popupWindow;
    }

    /**
     * Always dismisses first, then maps index 0–3 to a fixed label and passes both to the
     * listener; any other index, or a null listener, gives no callback.
     */
    private static void clickEvent(PopupWindow popupWindow, OnPopWindowItemClickedListener listener, int pos){
        popupWindow.dismiss();
        if (listener != null) {
            switch (pos){
                case 0:
                    listener.onItemClicked(0,"产品课程");
                    break;
                case 1:
                    listener.onItemClicked(1,"运营课程");
                    break;
                case 2:
                    listener.onItemClicked(2,"产品设计课程");
                    break;
                case 3:
                    listener.onItemClicked(3,"总监课程");
                    break;
            }
        }
    }

    /**
     * Returns {x, y} screen coordinates for a window holding contentView. The window is
     * right-aligned to the screen in both cases: below the anchor when the space under it fits the
     * content, above it otherwise.
     */
    public static int[] calculatePopWindowPos(Context mContext, final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();

        // 获取屏幕的高宽
        final int screenHeight = UiUtils.getWindowHeight(anchorView.getContext());
        final int screenWidth = UiUtils.getWindowWidth(anchorView.getContext());
        // measure(0, 0) passes an UNSPECIFIED spec of size 0, so the measured size is the
        // content's natural size and no parent limits it.
        contentView.measure(0, 0);
        // 計算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();

        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * Builds a full-screen two-list picker. selectPos1 must be a valid index into
     * allCourseBeanList, which is indexed directly at build time. selectPos2 must be -1 or an
     * index into the second list as refilled for selectPos1. Building already fires the listener:
     * onItemSelect2(null, -1), then onItemSelect1 for selectPos1.
     */
    public static PopupWindow showCourseListSelectPopWindow(Context context, Context mContext, int selectPos1, int selectPos2, List<AllCourseBean> allCourseBeanList, AllCourseItemSelectListener itemSelectListener) {
        final LinearLayout popView = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        popView.setLayoutParams(params);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_allcourse_select, null);
        final ListView listView1 = (ListView) contentView.findViewById(R.id.allcourse_select_listview1);
        // This local adapter is the one the click handler below refreshes, so each picker
        // refreshes its own first list.
        final ListView1Adapter listView1Adapter = new ListView1Adapter(mContext);
        if (!ArrayUtils.isEmpty(allCourseBeanList)) {
            listView1Adapter.setData(allCourseBeanList);
            listView1.setAdapter(listView1Adapter);
        }
        final ListView listView2 = (ListView) contentView.findViewById(R.id.allcourse_select_listview2);

        final ListView2Adapter listView2Adapter = new ListView2Adapter(mContext);
        // Twelve starting entries: a first entry with id -1, then eleven with id "0" and empty
        // names. controlShowListView2 below replaces them in place before the window is returned,
        // unless selectPos1 is outside 0–11, in which case they stay.
        final List<AllCourseBean> allCourseBeanList2 = new ArrayList<>();
        AllCourseBean allCourseBean = new AllCourseBean("-1", "全部", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean2 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean3 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean4 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean5 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean6 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean7 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean8 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean9 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean10 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean11 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        AllCourseBean allCourseBean12 = new AllCourseBean("0", "", "-1", "-1", "-1",false);
        allCourseBeanList2.add(allCourseBean);
        allCourseBeanList2.add(allCourseBean2);
        allCourseBeanList2.add(allCourseBean3);
        allCourseBeanList2.add(allCourseBean4);
        allCourseBeanList2.add(allCourseBean5);
        allCourseBeanList2.add(allCourseBean6);
        allCourseBeanList2.add(allCourseBean7);
        allCourseBeanList2.add(allCourseBean8);
        allCourseBeanList2.add(allCourseBean9);
        allCourseBeanList2.add(allCourseBean10);
        allCourseBeanList2.add(allCourseBean11);
        allCourseBeanList2.add(allCourseBean12);
        listView2Adapter.setData(allCourseBeanList2);
        listView2.setAdapter(listView2Adapter);
        listView1.setSelection(selectPos1);
        // The second-level choice is reset to (null, -1) before the first-level choice is
        // reported, in the same order the first list's click handler uses.
        itemSelectListener.onItemSelect2(null, -1);
        itemSelectListener.onItemSelect1(allCourseBeanList.get(selectPos1), selectPos1);
        // Only this item is flagged here; the others keep whatever haveSelected state they arrived
        // with until the first click.
        allCourseBeanList.get(selectPos1).setHaveSelected(true);
        // For selectPos1 of 0 or 3–11 this path calls dismiss on the window before it is returned.
        controlShowListView2(listView2Adapter, listView2, allCourseBeanList2, selectPos1, popupWindow);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelect2(null,-1);
                    itemSelectListener.onItemSelect1(allCourseBeanList.get(i), i);
                    // Refills the shared second list for the new first-level index. Cases 0 and
                    // 3–11 also dismiss the window, so only 1 and 2 keep it open for a second
                    // pick.
                    controlShowListView2(listView2Adapter, listView2, allCourseBeanList2, i, popupWindow);
                    allCourseBeanList.get(i).setHaveSelected(true);
                    // Clearing every other flag leaves exactly one first-level row highlighted;
                    // setData then calls notifyDataSetChanged to redraw.
                    for(int a=0; a<allCourseBeanList.size(); a++){
                        if(a!=i){
                            allCourseBeanList.get(a).setHaveSelected(false);
                        }
                    }
                    listView1Adapter.setData(allCourseBeanList);
                }
            }
        });

        // Runs after controlShowListView2, so selectPos2 indexes the refilled list. With
        // selectPos1 = 1 it must be 0–3; with 2 it must be 0–5.
        if(selectPos2 != -1){
            listView2.setSelection(selectPos2);
            allCourseBeanList2.get(selectPos2).setHaveSelected(true);
        }
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                itemSelectListener.onItemSelect2(allCourseBeanList2.get(i), i);
                allCourseBeanList2.get(i).setHaveSelected(true);
                for(int a=0; a<allCourseBeanList2.size(); a++){
                    if(a!=i){
                        allCourseBeanList2.get(a).setHaveSelected(false);
                    }
                }
                listView2Adapter.setData(allCourseBeanList2);
                // Each click makes a new handler that posts message 0, which dismisses the window
                // 800 ms later; taps within that time each schedule their own dismiss.
                MyHandler handler = new MyHandler(popupWindow);
                handler.sendEmptyMessageDelayed(0, 800);
            }
        });

        popView.setOrientation(LinearLayout.VERTICAL);
        final int interval_huge = context.getResources().getDimensionPixelSize(R.dimen.interval_huge);

        popView.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(100, 0, 0, 0)));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        return popupWindow;
    }


    /**
     * Clears and refills allCourseBeanList2 in place, so the list object the click handlers hold
     * stays the same. Index 1 yields four entries and index 2 yields six, each led by an id -1
     * entry. Indexes 0 and 3–11 yield only that entry and dismiss the window. Any other index
     * leaves the list unchanged. In every case the adapter is re-bound to the list.
     */
    private static void controlShowListView2(ListView2Adapter listView2Adapter, ListView listView2, List<AllCourseBean> allCourseBeanList2, int selectPos, PopupWindow popupWindow) {

        switch (selectPos) {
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
                AllCourseBean allCourseBean1 = new AllCourseBean("-1", "全部", "-1", "-1", "-1",false);
                allCourseBeanList2.add(allCourseBean1);
                popupWindow.dismiss();
                break;
            case 1:
                allCourseBeanList2.clear();
                AllCourseBean allCourseBean3 = new AllCourseBean("-1", "全部", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean4 = new AllCourseBean("15", "产品经理", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean5 = new AllCourseBean("16", "产品设计", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean6 = new AllCourseBean("22", "需求分析", "-1", "-1", "-1",false);
                allCourseBeanList2.add(allCourseBean3);
                allCourseBeanList2.add(allCourseBean4);
                allCourseBeanList2.add(allCourseBean5);
                allCourseBeanList2.add(allCourseBean6);
                break;
            case 2:
                allCourseBeanList2.clear();
                AllCourseBean allCourseBean7 = new AllCourseBean("-1", "全部", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean8 = new AllCourseBean("38", "产品运营", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean9 = new AllCourseBean("27", "用户运营", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean10 = new AllCourseBean("30", "内容运营", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean11 = new AllCourseBean("33", "新媒体运营", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean12 = new AllCourseBean("34", "营销推广", "-1", "-1", "-1",false);
                allCourseBeanList2.add(allCourseBean7);
                allCourseBeanList2.add(allCourseBean8);
                allCourseBeanList2.add(allCourseBean9);
                allCourseBeanList2.add(allCourseBean10);
                allCourseBeanList2.add(allCourseBean11);
                allCourseBeanList2.add(allCourseBean12);
                break;
        }
        listView2Adapter.setData(allCourseBeanList2);
        listView2.setAdapter(listView2Adapter);
    }

    /**
     * Adapter for the first list. It holds the caller's list by reference, so flag changes made on
     * that list show after setData or any redraw. setData must run before the ListView calls
     * getCount, which reads the list directly.
     */
    static class ListView1Adapter extends BaseAdapter {
        private List<AllCourseBean> allCourseBeanList;

        private Context mContext;

        public ListView1Adapter(Context mContext) {
            this.mContext = mContext;
        }

        public void setData(List<AllCourseBean> allCourseBeanList){
            this.allCourseBeanList = allCourseBeanList;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = convertView;
            // Recycled rows reuse the ViewHolder stored as the view's tag, which avoids repeated
            // findViewById; refreshItem still re-renders every row fully.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_allcourse_select_listview1, null);
                viewHolder.textView = (TextView) view.findViewById(R.id.item_allcourse_select_tv);
                viewHolder.view = view.findViewById(R.id.item_allcourse_select_view1);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            refreshItem(viewHolder, position);
            return view;
        }

        private void refreshItem(ViewHolder viewHolder, int pos) {
            viewHolder.textView.setText(allCourseBeanList.get(pos).getName() + "");
            AllCourseBean allCourseBean = allCourseBeanList.get(pos);
            // Text and indicator both follow the bean's haveSelected flag, so a row's look depends
            // only on the flag and not on which recycled view shows it.
            ViewUtils.refreshCourseItemText(mContext, viewHolder.textView, allCourseBean.isHaveSelected(), true);
            ViewUtils.refreshCourseItemView(mContext,viewHolder.view, allCourseBean.isHaveSelected());
        }

        static class ViewHolder {
            TextView textView;
            View view;
        }

        @Override
        public int getCount() {
            return allCourseBeanList.size();
        }

        @Override
        public AllCourseBean getItem(int i) {
            return allCourseBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids do not stay stable across setData.
            return i;
        }
    }

    /**
     * Adapter for the second list; same pattern as ListView1Adapter, with only a text view per
     * row.
     */
    static class ListView2Adapter extends BaseAdapter {

        private List<AllCourseBean> allCourseBeanList;

        private Context mContext;

        public ListView2Adapter(Context mContext) {
            this.mContext = mContext;
        }

        public void setData(List<AllCourseBean> allCourseBeanList){
            this.allCourseBeanList = allCourseBeanList;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = convertView;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_allcourse_select_listview2, null);
                viewHolder.textView = (TextView) view.findViewById(R.id.item_allcourse_select_tv2);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            refreshItem(viewHolder, position);
            return view;
        }

        private void refreshItem(ViewHolder viewHolder, int pos) {
            AllCourseBean allCourseBean =allCourseBeanList.get(pos);
            viewHolder.textView.setText(allCourseBean.getName());

            ViewUtils.refreshCourseItemText(mContext, viewHolder.textView, allCourseBean.isHaveSelected(), false);
        }

        @Override
        public int getCount() {
            return allCourseBeanList.size();
        }

        @Override
        public AllCourseBean getItem(int i) {
            return allCourseBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        static class ViewHolder {
            TextView textView;
        }
    }

    /**
     * Callback pair for the picker. onItemSelect2 receives (null, -1) whenever the window is built
     * or the first-level choice changes.
     */
    public interface AllCourseItemSelectListener {
        /**
         * 获取选择的一级标题
         * @param pos
         */
        void onItemSelect1(AllCourseBean bean, int pos);

        /**
         * 获取选择的二级标题
         * @param allCourseBean
         */
        void onItemSelect2(AllCourseBean allCourseBean, int pos);

    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that creates it,
     * here the thread running the list click callback. Only message 0 has an effect.
     */
    static class MyHandler extends Handler {
        PopupWindow popupWindow;
        public MyHandler(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
