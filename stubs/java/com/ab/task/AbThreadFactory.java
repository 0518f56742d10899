package com.ab.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AndBase's (com.ab) AbThreadFactory, a library no registry serves: one shared pool
 * for background work.
 */
public class AbThreadFactory {

    private static final int POOL_SIZE = 5;
    private static ExecutorService mExecutorService;

    public static synchronized ExecutorService getExecutorService() {
        if (mExecutorService == null) {
            ThreadFactory factory = new ThreadFactory() {
                private final AtomicInteger mCount = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "AbThread #" + mCount.getAndIncrement());
                    t.setDaemon(true);
                    return t;
                }
            };
            ThreadPoolExecutor pool = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 10L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory);
            pool.allowCoreThreadTimeOut(true);
            mExecutorService = pool;
        }
        return mExecutorService;
    }
}
