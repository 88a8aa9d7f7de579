/*
 * Carries the replay channel string used for the live Q&A detail dialog.
 */
package com.zenlavex.common.event.study;

public class ShowLiveQaDetailDialogEvent {
    /**
     * 回放频道号
     */
    public String channelDesc;

    public ShowLiveQaDetailDialogEvent(String channelDesc) {
        this.channelDesc = channelDesc;
    }
}
