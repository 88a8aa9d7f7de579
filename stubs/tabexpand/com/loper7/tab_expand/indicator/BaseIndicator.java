// Stand-in for tab_expand's BaseIndicator (com.loper7.tab_expand.indicator): a custom selected-tab
// indicator for a material TabLayout, with a fixed width and height in pixels.
package com.loper7.tab_expand.indicator;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseIndicator {
    protected TabLayout tabLayout;
    /** 0: as wide as the tab. */
    protected int width;
    protected int height;

    public void bindTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public BaseIndicator setHeight_2(int height) {
        this.height = height;
        return this;
    }

    public BaseIndicator setWidth_2(int width) {
        this.width = width;
        return this;
    }

    /** Puts the indicator on the bound TabLayout. */
    public abstract void bind();
}
