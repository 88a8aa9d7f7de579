package com.zenlavex.startschool.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.OffLinePhoneImgAdapter;
import com.zenlavex.startschool.entity.bean.PhoneImgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline course pages' shared parts: the city tabs over the course plan pager and the
 * picture pager of each course direction.
 */
public final class OffLineCourseUtil {

    /** The pictures of each direction (0 product, 1 operation, 2 product design, 3 director). */
    private static final int[][] PHONE_IMGS = {
            {R.drawable.pm_img_01, R.drawable.signup_img_01},
            {R.drawable.yuny_img_10, R.drawable.signup_img_02},
            {R.drawable.pdesign_img_01, R.drawable.signup_img_01},
            {R.drawable.zj_img_01, R.drawable.signup_img_03},
    };

    private OffLineCourseUtil() {
    }

    /**
     * Selects tab index (0 all cities, 1-6 the city tabs): the pager shows its page and the tab is
     * drawn on the selected background, the others plain.
     */
    public static void showCousePlanTab(int index, ViewPager pager, TextView cityAll, TextView city1, TextView city2,
                                        TextView city3, TextView city4, TextView city5, TextView city6,
                                        List<String> cityNameList, int selectedBgRes) {
        TextView[] tabs = {cityAll, city1, city2, city3, city4, city5, city6};
        if (pager.getAdapter() != null && index < pager.getAdapter().getCount() && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index);
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                continue;
            }
            boolean selected = i == index;
            if (selected) {
                tabs[i].setBackgroundResource(selectedBgRes);
            } else {
                tabs[i].setBackgroundColor(Color.TRANSPARENT);
            }
            tabs[i].setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    /** Names the city tabs after the cities (the last one "其他" when there is a catch-all), hides the unused ones. */
    public static void refreshCityHead(List<String> cityNameList, TextView city1, TextView city2, TextView city3,
                                       TextView city4, TextView city5, TextView city6, boolean haveOther) {
        TextView[] tabs = {city1, city2, city3, city4, city5, city6};
        List<String> names = new ArrayList<>(cityNameList);
        if (haveOther) {
            names.add("其他");
        }
        for (int i = 0; i < tabs.length; i++) {
            if (i < names.size()) {
                tabs[i].setText(names.get(i));
                tabs[i].setVisibility(View.VISIBLE);
            } else {
                tabs[i].setVisibility(View.GONE);
            }
        }
    }

    /** Fills the picture pager with the pictures of the direction (type 0-3); the callers pass no adapter of their own. */
    public static void showPhoneImg(Context context, OffLinePhoneImgAdapter adapter, ViewPager pager, int type) {
        if (adapter == null) {
            adapter = new OffLinePhoneImgAdapter(context);
        }
        int[] imgs = PHONE_IMGS[Math.max(0, Math.min(PHONE_IMGS.length - 1, type))];
        List<PhoneImgBean> beans = new ArrayList<>();
        for (int img : imgs) {
            PhoneImgBean bean = new PhoneImgBean();
            bean.setImgResId(img);
            beans.add(bean);
        }
        adapter.setPagerData(beans);
        pager.setAdapter(adapter);
    }
}
