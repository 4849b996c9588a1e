/*
 * Stand-in for the GReader API's thread pool (com.gg.reader.api): runs work on a shared cached pool.
 */
package com.gg.reader.api.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        POOL.execute(runnable);
    }
}
