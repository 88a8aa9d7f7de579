/*
 * Builds small two-entry popup menus for picking a sort order or a web menu action. Each builder
 * inflates a layout and puts it in a right-aligned LinearLayout that becomes the popup's content.
 * It fills the two text slots from the first two list entries and wires each slot to report a
 * fixed value to the listener, then dismiss the popup. The popup is returned without being
 * displayed, so the caller must show it against an anchor; the arrow logic in
 * showMyCourseSortTypePop runs only once that happens. The three nested interfaces are the
 * callbacks and differ in the value type and numbering they report.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.List;

public class PopupWindowUtils {

    /**
     * 展示排序弹窗
     */
    public static PopupWindow showMyCourseSortTypePop(Context context, List<String> list, int sortType, MyCourseSortTypeSelectListener listener) {

        final LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutLP.gravity = Gravity.RIGHT;
        linearLayout.setLayoutParams(linearLayoutLP);
        int width = UiUtils.dip2px(context, 100);
        // Created focusable, switched off on the next line and switched back on at the end, so the
        // returned popup is focusable. The width is fixed at 100dp and the height wraps the
        // content.
        final PopupWindow popupWindow = new PopupWindow(linearLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_my_course_sort, null);

        final TextView tvPos1 = (TextView) contentView.findViewById(R.id.tv_pos1);
        final TextView tvPos2 = (TextView) contentView.findViewById(R.id.tv_pos2);
        final ImageView upArrow = (ImageView) contentView.findViewById(R.id.up_arrow);
        final ImageView downArrow = (ImageView) contentView.findViewById(R.id.down_arrow);
        // Only indexes 0 and 1 are used. A longer list is cut to two entries, and a null or empty
        // list leaves the texts that come from the layout.
        if (!ArrayUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    tvPos1.setText(list.get(i));
                } else if (i == 1) {
                    tvPos2.setText(list.get(i));
                }
            }
        }

        // sortType 1 selects the first entry and 2 the second; any other value changes neither
        // selected state.
        if (1 == sortType) {
            tvPos1.setSelected(true);
            tvPos2.setSelected(false);
        } else if (2 == sortType) {
            tvPos1.setSelected(false);
            tvPos2.setSelected(true);
        }

        // isAboveAnchor only means something once the popup has been placed, so the arrows are set
        // on the first layout pass. A popup below its anchor shows the up arrow, and one above
        // shows the down arrow. The listener then removes itself, so the arrows keep that first
        // choice.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                upArrow.setVisibility(popupWindow.isAboveAnchor() ? View.GONE : View.VISIBLE);
                downArrow.setVisibility(popupWindow.isAboveAnchor() ? View.VISIBLE : View.GONE);
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        tvPos1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports positions counting from 1, matching the sortType values checked
                    // above.
                    listener.onSelectItem(1);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        tvPos2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelectItem(2);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        linearLayout.setGravity(Gravity.RIGHT);
        // The inflated view sits inside the outer layout, whose right gravity pushes it to the
        // right edge when it is narrower than the popup.
        linearLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        // This is the focus state the popup ends with, overriding the false set right after
        // construction, so the popup receives key events such as back while shown.
        popupWindow.setFocusable(true);

        return popupWindow;
    }


    /**
     * 展示排序弹窗
     */
    public static PopupWindow showSortTypePop(final Context context, final List<String> list, final String sortType, final SortTypeItemSelectListener listener) {
        // Same construction as showMyCourseSortTypePop but with the pop_sort_type layout and no
        // arrows. The sort type and the reported values are the strings "1" and "2".
        final LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutLP.gravity = Gravity.RIGHT;
        linearLayout.setLayoutParams(linearLayoutLP);
        int width = UiUtils.dip2px(context, 100);
        final PopupWindow popupWindow = new PopupWindow(linearLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sort_type, null);
        final TextView tvPos1 = (TextView) contentView.findViewById(R.id.tv_pos1);
        final TextView tvPos2 = (TextView) contentView.findViewById(R.id.tv_pos2);

        if (!ArrayUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    tvPos1.setText(list.get(i));
                } else if (i == 1) {
                    tvPos2.setText(list.get(i));
                }
            }
        }

        // The literal's equals is called, so a null sortType simply matches neither branch.
        if ("1".equals(sortType)) {
            tvPos1.setSelected(true);
            tvPos2.setSelected(false);
        } else if ("2".equals(sortType)) {
            tvPos1.setSelected(false);
            tvPos2.setSelected(true);
        }

        tvPos1.setOnClickListener(view -> {
            if (listener != null) {
                // Reports "1" or "2" as strings, the same encoding in which sortType is read.
                listener.onSelectItem("1");
            }

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        tvPos2.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSelectItem("2");
            }

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        linearLayout.setGravity(Gravity.RIGHT);
        linearLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow.setOutsideTouchable(true);//点击外部消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置可以点击
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * 展示 Web 底部菜单默认弹窗
     */
    public static PopupWindow showWebMenuPop(final Context context, final List<String> list, final SelectItemListener listener) {
        // Builds the same two-entry menu from pop_sort_type but with a fixed 100dp by 115dp size
        // and no selected state.
        final LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutLP.gravity = Gravity.RIGHT;
        linearLayout.setLayoutParams(linearLayoutLP);
        int width = UiUtils.dip2px(context, 100);
        int height = UiUtils.dip2px(context, 115);
        final PopupWindow popupWindow = new PopupWindow(linearLayout, width, height, true);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sort_type, null);
        final TextView tvPos1 = (TextView) contentView.findViewById(R.id.tv_pos1);
        final TextView tvPos2 = (TextView) contentView.findViewById(R.id.tv_pos2);


        if (!ArrayUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    tvPos1.setText(list.get(i));
                } else if (i == 1) {
                    tvPos2.setText(list.get(i));
                }
            }
        }

        tvPos1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports 0 for the first entry and 1 for the second, matching the list
                    // indexes used to fill them, unlike the 1-based sort popups.
                    listener.onSelectItem(0);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        tvPos2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelectItem(1);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        linearLayout.setGravity(Gravity.RIGHT);
        linearLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        return popupWindow;
    }

    /**
     * Callback for showMyCourseSortTypePop; pos is 1 or 2.
     */
    public interface MyCourseSortTypeSelectListener {
        void onSelectItem(int pos);
    }

    /**
     * Callback for showSortTypePop; pos is "1" or "2".
     */
    public interface SortTypeItemSelectListener {
        void onSelectItem(String pos);
    }

    /**
     * Callback for showWebMenuPop; pos is 0 or 1.
     */
    public interface SelectItemListener {
        void onSelectItem(int pos);
    }

}
