/*
 * Builds a two-wheel region picker from the fixed REGIONS table. The Builder clamps the starting
 * indices, and create wires up both non-looping wheels. When the province wheel reports a settled
 * item, the city wheel is refilled with that province's cities and reset to the first. Confirm
 * closes the dialog and passes the province name, city name and both indices to the listener.
 */
package com.zenlavex.startschool.widget.pickerDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.startschool.R;

import java.util.Arrays;
import java.util.List;

/**
 * A dialog with two linked wheels, province and city; confirm reports both names and their
 * indices. Either wheel can be hidden.
 */
public class RegionPickerDialog extends Dialog {

    public interface OnRegionSelectedListener {
        void onRegionSelected(String[] cityAndArea, int provinceIndex, int cityIndex);
    }

    /** Provinces and the cities listed under each. */
    private static final String[][] REGIONS = {
            {"北京", "北京市"}, {"天津", "天津市"}, {"上海", "上海市"}, {"重庆", "重庆市"},
            {"广东", "广州市", "深圳市", "珠海市", "东莞市", "佛山市"},
            {"浙江", "杭州市", "宁波市", "温州市"},
            {"江苏", "南京市", "苏州市", "无锡市"},
            {"四川", "成都市", "绵阳市"},
            {"湖北", "武汉市", "宜昌市"},
            {"福建", "福州市", "厦门市"},
    };

    /**
     * Both wheels are set only by Builder.create, so the hide methods below need a dialog that
     * came from create.
     */
    private LoopView mProvinceWheel;
    private LoopView mCityWheel;

    public RegionPickerDialog(Context context) {
        super(context, R.style.IsDelDialog);
    }

    /**
     * Hiding changes only visibility; confirm still reads the hidden wheel's selection.
     */
    public void isHideLoopProvince(boolean hide) {
        mProvinceWheel.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void isHideLoopCity(boolean hide) {
        mCityWheel.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    private static List<String> provinces() {
        String[] names = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            names[i] = REGIONS[i][0];
        }
        // Built fresh from column 0 of every row, in table order.
        return Arrays.asList(names);
    }

    private static List<String> cities(int province) {
        // Drops column 0, so a row with a province and five cities gives those five.
        return Arrays.asList(Arrays.copyOfRange(REGIONS[province], 1, REGIONS[province].length));
    }

    public static class Builder {
        private final Context mContext;
        private int mProvince;
        private int mCity;
        private OnRegionSelectedListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setSelectIndex(int province, int city) {
            // The province is clamped to the table, so 20 becomes 9. The city is only kept
            // non-negative here, because its upper bound depends on the province.
            mProvince = Math.max(0, Math.min(REGIONS.length - 1, province));
            mCity = Math.max(0, city);
            return this;
        }

        public Builder setOnRegionSelectedListener(OnRegionSelectedListener listener) {
            mListener = listener;
            return this;
        }

        public RegionPickerDialog create() {
            final RegionPickerDialog dialog = new RegionPickerDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            TextView ok = new TextView(mContext);
            ok.setText(R.string.str_sure);
            LinearLayout wheels = new LinearLayout(mContext);
            dialog.mProvinceWheel = new LoopView(mContext);
            dialog.mCityWheel = new LoopView(mContext);
            dialog.mProvinceWheel.setNotLoop();
            dialog.mCityWheel.setNotLoop();
            dialog.mProvinceWheel.setArrayList(provinces());
            dialog.mProvinceWheel.setPosition(mProvince);
            List<String> cities = cities(mProvince);
            dialog.mCityWheel.setArrayList(cities);
            // The city bound is applied now: for a province with 3 cities, a city of 7 becomes 2.
            dialog.mCityWheel.setPosition(Math.min(mCity, cities.size() - 1));
            // Changing province always restarts the city wheel at its first city.
            dialog.mProvinceWheel.setListener(item -> {
                dialog.mCityWheel.setArrayList(cities(item));
                dialog.mCityWheel.setPosition(0);
            });
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                int p = dialog.mProvinceWheel.getSelectedItem();
                // Clamped so REGIONS[p][1 + c] stays inside province p's row even when the city
                // wheel still holds a longer list. For example, p = 0 has one city, so any c
                // becomes 0.
                int c = Math.min(dialog.mCityWheel.getSelectedItem(), cities(p).size() - 1);
                if (mListener != null) {
                    // The array holds the province name and then the city name, both taken from
                    // the table rather than from the wheels.
                    mListener.onRegionSelected(new String[]{REGIONS[p][0], REGIONS[p][1 + c]}, p, c);
                }
            });
            // Weight 1 each in a horizontal row gives the two wheels equal width.
            wheels.addView(dialog.mProvinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(dialog.mCityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // The confirm label sits above the wheels.
            root.addView(ok);
            root.addView(wheels);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
