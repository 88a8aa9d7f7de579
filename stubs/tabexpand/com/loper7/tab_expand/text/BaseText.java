// Stand-in for tab_expand's BaseText (com.loper7.tab_expand.text): gives a material TabLayout's tab
// titles one style when selected and another when not (bold or not, size in sp; a size of 0 keeps
// the tab's own).
package com.loper7.tab_expand.text;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class BaseText {
    private TabLayout tabLayout;
    private boolean normalTextBold;
    private boolean selectTextBold;
    private float normalTextSize;
    private float selectTextSize;

    public void bindTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public BaseText setNormalTextBold_2(boolean bold) {
        this.normalTextBold = bold;
        return this;
    }

    public BaseText setSelectTextBold_2(boolean bold) {
        this.selectTextBold = bold;
        return this;
    }

    public BaseText setNormalTextSize_2(float sizeSp) {
        this.normalTextSize = sizeSp;
        return this;
    }

    public BaseText setSelectTextSize_2(float sizeSp) {
        this.selectTextSize = sizeSp;
        return this;
    }

    /** Styles every tab now and again whenever the selection changes. */
    public void bind() {
        if (tabLayout == null) {
            return;
        }
        styleAll();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleAll();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                style(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void styleAll() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            style(tabLayout.getTabAt(i));
        }
    }

    private void style(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        TextView title = findTextView(tab.getCustomView() != null ? tab.getCustomView() : tab.view);
        if (title == null) {
            return;
        }
        boolean selected = tab.isSelected();
        title.setTypeface(Typeface.defaultFromStyle((selected ? selectTextBold : normalTextBold)
                ? Typeface.BOLD : Typeface.NORMAL));
        float size = selected ? selectTextSize : normalTextSize;
        if (size > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
