/*
 * Asks the home screen to switch tabs. It carries the index of the first-level tab to select,
 * passed through without any range check.
 */
package com.zenlavex.common.event.main;

/**
 * 首页 切换选中的tab
 */

public class ChangeMainSelectTabEvent {

    /**
     *  首页的一级标题索引
     */
    private int firstTab;

    public ChangeMainSelectTabEvent(int param_first_tab) {
        firstTab = param_first_tab;
    }

    public int getFirstTab() {
        return firstTab;
    }

    public void setFirstTab(int firstTab) {
        this.firstTab = firstTab;
    }
}
