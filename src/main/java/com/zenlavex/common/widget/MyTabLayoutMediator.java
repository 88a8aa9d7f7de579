/*
 * Wraps material's TabLayoutMediator behind its own strategy interface. Tabs stay unbound until
 * attach is called, which builds one tab per adapter item and keeps tabs and pages in step.
 */
package com.zenlavex.common.widget;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 把 TabLayout 和 ViewPager2 关联起来（material 的 TabLayoutMediator）
 */
public class MyTabLayoutMediator {

    private final TabLayoutMediator mMediator;

    /**
     * @param autoRefresh  适配器数据变化时是否重建标签
     * @param smoothScroll 点击标签时是否平滑滚动到该页
     */
    public MyTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh,
                               boolean smoothScroll, @NonNull TabConfigurationStrategy strategy) {
        // The method reference adapts this interface to the library's, so callers never implement
        // the material type.
        mMediator = new TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll, strategy::onConfigureTab);
    }

    public void attach() {
        mMediator.attach();
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }
}
