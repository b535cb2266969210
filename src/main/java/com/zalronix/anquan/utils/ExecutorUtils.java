package com.zalronix.anquan.utils;

import java.util.concurrent.ExecutorService;

/**
 * 线程池工具类
 */
public class ExecutorUtils {

    /**
     * Stops accepting tasks and interrupts those running; a null executor is ignored.
     */
    public static void shutdown(ExecutorService executor) {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }
}
