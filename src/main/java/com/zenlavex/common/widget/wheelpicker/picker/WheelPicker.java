/*
 * The base for a bottom dialog with a header row (cancel, title, confirm) above a wheel area that
 * the subclass builds. Each call to show() rebuilds the view tree, calling makeCenterView again,
 * then pins the dialog window to the bottom of the screen at full width. Confirm dismisses the
 * dialog and then calls onSubmit, which reads the wheels the subclass kept. setWheelItems is the
 * shared way to load a NumberPicker with labels and a clamped selection.
 */
package com.zenlavex.common.widget.wheelpicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 底部滚轮选择弹窗：顶部“取消 / 标题 / 确定”，下面是一列或几列滚轮
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private final Dialog dialog;
    private String titleText;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        // The window feature is requested before show() calls setContentView, which the platform
        // requires.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * 滚轮区域
     */
    protected abstract View makeCenterView();

    /**
     * 点击确定
     */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        TextView cancel = makeHeaderText("取消", Color.parseColor("#999999"));
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        // A null title shows as empty text.
        TextView title = makeHeaderText(titleText == null ? "" : titleText, Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        TextView submit = makeHeaderText("确定", Color.parseColor("#5BBB53"));
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(v -> {
            // The wheels keep their values after dismiss, so onSubmit can still read them.
            dismiss();
            onSubmit();
        });
        header.addView(cancel);
        // The title takes all the spare width, which keeps cancel and confirm at the two edges.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(submit);
        root.addView(header);
        // A fresh center view is made on every show, so subclass wheel fields point to the latest
        // wheels.
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the root's white visible, spanning the
            // full width at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 一列滚轮
     */
    protected NumberPicker makeWheel(String[] items, int selectedIndex) {
        NumberPicker wheel = new NumberPicker(activity);
        // Keeps the picker's inner text field from taking focus, so values change only by
        // scrolling.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWheelItems(wheel, items, selectedIndex);
        return wheel;
    }

    protected static void setWheelItems(NumberPicker wheel, String[] items, int selectedIndex) {
        // An empty list is replaced by one blank label so the max value never drops below the min.
        String[] values = items.length == 0 ? new String[]{""} : items;
        // The old labels are cleared before the range changes, so they are never paired with a
        // larger range; setDisplayedValues then needs max - min + 1 labels, which values has
        // exactly.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(false);
        // The index is clamped to the range: 9 with 3 labels gives 2, and -1 gives 0.
        wheel.setValue(Math.max(0, Math.min(values.length - 1, selectedIndex)));
    }

    private TextView makeHeaderText(String text, int color) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return textView;
    }

    private int dp(int value) {
        // Truncates: 15dp at density 2.75 gives 41 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}
