/*
 * Holds one cached thread pool, made at class load, and hands every caller that same pool.
 */
package com.zalrilin.qile.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络等耗时任务共用的线程池
 */
public class ThreadPoolUtil {

    private static final ExecutorService cachedPool = Executors.newCachedThreadPool();

    public static ExecutorService threadCachedPool() {
        return cachedPool;
    }
}
