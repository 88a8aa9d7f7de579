/*
 * Builds a single-wheel picker dialog in code. The Builder collects the data list, starting index,
 * title and listener. create lays out a title bar with a confirm label above a non-looping
 * LoopView. Confirm closes the dialog and reports the wheel's centre item and its index.
 */
package com.zenlavex.startschool.widget.pickerDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.startschool.R;

import java.util.List;

/**
 * A dialog with one wheel of choices, a title and a confirm button that reports the choice.
 */
public class DataPickerDialog extends Dialog {

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int currentItem);
    }

    public DataPickerDialog(Context context) {
        super(context, R.style.IsDelDialog);
    }

    /**
     * Every setter is optional; with none called, the wheel starts at index 0 with no data and
     * confirm reports nothing.
     */
    public static class Builder {
        private final Context mContext;
        private List<String> mData;
        private int mSelection;
        private String mTitle;
        private OnDataSelectedListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setData(List<String> data) {
            mData = data;
            return this;
        }

        public Builder setSelection(int selection) {
            mSelection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            mListener = listener;
            return this;
        }

        public DataPickerDialog create() {
            // A new dialog and view tree are built on each call, so one Builder can create several
            // dialogs.
            final DataPickerDialog dialog = new DataPickerDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // The bar keeps LinearLayout's default horizontal orientation, and the title's weight
            // takes the spare width, pushing the confirm label to the right.
            LinearLayout bar = new LinearLayout(mContext);
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            TextView ok = new TextView(mContext);
            ok.setText(R.string.str_sure);
            final LoopView wheel = new LoopView(mContext);
            // Without looping, the wheel's selected index stays clamped to 0..size-1, which keeps
            // mData.get below in range.
            wheel.setNotLoop();
            // LoopView keeps this same list object, and turns a null list into an empty one.
            wheel.setArrayList(mData);
            wheel.setPosition(mSelection);
            ok.setOnClickListener(v -> {
                // The dialog closes on confirm whether or not anything is reported.
                dialog.dismiss();
                // The empty check is needed because the wheel reports index 0 for an empty list,
                // and get(0) would then throw.
                if (mListener != null && mData != null && !mData.isEmpty()) {
                    int item = wheel.getSelectedItem();
                    mListener.onDataSelected(mData.get(item), item);
                }
            });
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(ok);
            root.addView(bar);
            root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }
    }
}
