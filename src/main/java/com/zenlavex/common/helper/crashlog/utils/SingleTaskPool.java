/*
 * Lazily builds one shared single-thread executor for background tasks; execute creates it on
 * first use, and unInit stops it and clears the field so a later execute builds a fresh one.
 */
package com.zenlavex.common.helper.crashlog.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class SingleTaskPool {

    private static ThreadPoolExecutor singleThreadExecutor;

    public static void execute(Runnable runnable){
        init();
        singleThreadExecutor.execute(runnable);
    }

    public static void init(){
        if(singleThreadExecutor == null) {
            singleThreadExecutor = new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.CallerRunsPolicy());
            // Replaces the CallerRunsPolicy passed above, so rejected tasks evict the oldest
            // queued task instead of running on the caller.
            singleThreadExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public static void unInit(){
        if(singleThreadExecutor != null && !singleThreadExecutor.isShutdown()){
            // Interrupts the running task and drops queued ones.
            singleThreadExecutor.shutdownNow();
            singleThreadExecutor = null;
        }
    }

}
