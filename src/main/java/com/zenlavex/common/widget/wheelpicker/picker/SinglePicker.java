/*
 * A single-wheel picker: each item is labelled with String.valueOf, the wheel starts at the
 * preselected index (clamped by setWheelItems), and on confirm the listener gets the wheel index
 * and the matching item.
 */
package com.zenlavex.common.widget.wheelpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.List;

/**
 * 单列滚轮选择
 */
public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, T[] items) {
        // Arrays.asList gives a fixed-size list backed by the array, so later element changes in
        // the array show up.
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        // Labels are built each time the dialog is shown, from the list as it is then.
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        wheel = makeWheel(values, selectedIndex);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        // An empty list shows one blank entry with no item behind it, so no pick is reported.
        if (onItemPickListener != null && !items.isEmpty()) {
            int index = wheel.getValue();
            onItemPickListener.onItemPicked(index, items.get(index));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
