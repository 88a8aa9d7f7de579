package com.zenlavex.common.event.main;

/**
 * 埋点定时上报任务状态. isStop true: no tracked event waits in the cache, the tick task may stop;
 * false: events wait for the next upload, the tick task has to run.
 */
public class TrackingTickTaskStatusEvent {

    private final boolean isStop;

    public TrackingTickTaskStatusEvent(boolean isStop) {
        this.isStop = isStop;
    }

    public boolean isStop() {
        return isStop;
    }
}
