/*
 * A bottom-dialog picker for a province/city/county tree, shown as two or three linked wheels.
 * makeCenterView builds the wheels from the provider's list, starting from the preselected
 * province and city names, and wires listeners so that moving an upper wheel reloads the wheels
 * below it. onSubmit turns the wheel indices back into entities and passes them to the listener.
 * The hide flag, weights and preselection are read only inside makeCenterView, so they take effect
 * only if set before show().
 */
package com.zenlavex.common.widget.wheelpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zenlavex.common.widget.wheelpicker.entity.City;
import com.zenlavex.common.widget.wheelpicker.entity.County;
import com.zenlavex.common.widget.wheelpicker.entity.Province;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 省/市/区三级联动滚轮选择；隐藏区县并设为只显示两级时为省/市选择
 */
public class AddressPicker extends WheelPicker {

    private final AddressProvider provider;
    /**
     * Drops the county column only together with the provider's onlyTwo flag; see showCounty.
     */
    private boolean hideCounty;
    /**
     * Layout weights per column; columns past the array's end use 1 through weight().
     */
    private float[] columnWeights = {1f, 1f, 1f};
    private String selectedProvince;
    private String selectedCity;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private OnAddressPickListener onAddressPickListener;

    /**
     * The list is held by the provider as given and read on every lookup.
     */
    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        provider = new AddressProvider(provinces);
    }

    public Provider getProvider() {
        return provider;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * 按名称预选省、市
     */
    public void setSelectedItem(String province, String city) {
        selectedProvince = province;
        selectedCity = city;
    }

    public void setColumnWeight(float... weights) {
        columnWeights = weights;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    private boolean showCounty() {
        // The county wheel is dropped only when both flags are true; either flag alone keeps three
        // columns.
        return !(hideCounty && provider.onlyTwo);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // A name that matches no entry, including null with no null-named province, gives -1 and
        // is clamped to the first province.
        int provinceIndex = Math.max(0, indexOfProvince(selectedProvince));
        provinceWheel = makeWheel(provinceNames(), provinceIndex);
        int cityIndex = Math.max(0, indexOfCity(provinceIndex, selectedCity));
        cityWheel = makeWheel(cityNames(provinceIndex), cityIndex);
        layout.addView(provinceWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight(0)));
        layout.addView(cityWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight(1)));
        if (showCounty()) {
            // The county wheel always starts at its first entry, because there is no county
            // preselection.
            countyWheel = makeWheel(countyNames(provinceIndex, cityIndex), 0);
            layout.addView(countyWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight(2)));
        }
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // A new province resets the city wheel to its first city and the county wheel to that
            // city's counties.
            setWheelItems(cityWheel, cityNames(newVal), 0);
            if (countyWheel != null) {
                setWheelItems(countyWheel, countyNames(newVal, 0), 0);
            }
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (countyWheel != null) {
                // Reads the province wheel's current value so the counties match the visible
                // province.
                setWheelItems(countyWheel, countyNames(provinceWheel.getValue(), newVal), 0);
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        // Nothing is reported without a listener or with no data; with empty data the wheels show
        // only a blank placeholder entry.
        if (onAddressPickListener == null || provider.provinces.isEmpty()) {
            return;
        }
        Province province = provider.provinces.get(provinceWheel.getValue());
        List<City> cities = province.getCities();
        // An empty city list still shows one blank entry at index 0, so it is reported as null
        // rather than indexed.
        City city = cities.isEmpty() ? null : cities.get(cityWheel.getValue());
        County county = null;
        // The county stays null when its column is hidden or the city has no counties.
        if (countyWheel != null && city != null && !city.getCounties().isEmpty()) {
            county = city.getCounties().get(countyWheel.getValue());
        }
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    private float weight(int column) {
        // For example, setColumnWeight(2f) gives the weights 2, 1 and 1.
        return column < columnWeights.length ? columnWeights[column] : 1f;
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provider.provinces.size(); i++) {
            if (Objects.equals(provider.provinces.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The provinceIndex must be valid whenever the list is non-empty.
     */
    private int indexOfCity(int provinceIndex, String name) {
        if (provider.provinces.isEmpty()) {
            return -1;
        }
        List<City> cities = provider.provinces.get(provinceIndex).getCities();
        for (int i = 0; i < cities.size(); i++) {
            if (Objects.equals(cities.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    private String[] provinceNames() {
        String[] names = new String[provider.provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provider.provinces.get(i).getAreaName();
        }
        return names;
    }

    private String[] cityNames(int provinceIndex) {
        if (provider.provinces.isEmpty()) {
            return new String[0];
        }
        List<City> cities = provider.provinces.get(provinceIndex).getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        return names;
    }

    /**
     * Both indices must lie in range for the current data; an empty province or city list yields
     * no names.
     */
    private String[] countyNames(int provinceIndex, int cityIndex) {
        if (provider.provinces.isEmpty()) {
            return new String[0];
        }
        List<City> cities = provider.provinces.get(provinceIndex).getCities();
        if (cities.isEmpty()) {
            return new String[0];
        }
        List<County> counties = cities.get(cityIndex).getCounties();
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
        }
        return names;
    }

    /**
     * 滚轮数据的提供者
     */
    public interface Provider {
    }

    /**
     * 地址数据
     */
    public static class AddressProvider implements Provider {
        private final List<Province> provinces;
        /**
         * Matters only together with the picker's hideCounty flag.
         */
        private boolean onlyTwo;

        AddressProvider(List<Province> provinces) {
            this.provinces = provinces;
        }

        /**
         * 只用省、市两级
         */
        public void setOnlyTwo(boolean onlyTwo) {
            this.onlyTwo = onlyTwo;
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
