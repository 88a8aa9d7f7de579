/*
 * Carries the PPT page index that the large image page hands back, so the receiver can show the
 * same page.
 */
package com.zenlavex.common.event.course;

/**
 * PPT 大图页返回的页码 (0-based).
 */
public class ScreenPptBackEvent {

    private final int currentItem;

    public ScreenPptBackEvent(int currentItem) {
        this.currentItem = currentItem;
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
