/*
 * Gives out three shared executors: a fixed pool of twice the core count for blocking I/O, a pool
 * of cores plus one for computation, and a single thread for tasks that must run in order. Each
 * holder class is loaded on the first getter call, creating its pool once without locking.
 */
package com.solretro.ailink.modulecoffeescale.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolHelper {
    private ThreadPoolHelper() {
    }

    private static class ThreadPoolIOHolder {
        /**
         * With 4 cores this pool has 8 threads; the CPU pool below would have 5.
         */
        private static ExecutorService INSTANCE = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    }

    public static ExecutorService getIOInstance() {
        return ThreadPoolIOHolder.INSTANCE;
    }

    private static class ThreadPoolCPUHolder {
        private static ExecutorService INSTANCE = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
    }

    public static ExecutorService getCPUInstance() {
        return ThreadPoolCPUHolder.INSTANCE;
    }

    private static class ThreadPoolSingleHolder {
        private static ExecutorService INSTANCE = Executors.newSingleThreadExecutor();
    }

    public static ExecutorService getSingleThreadInstance() {
        return ThreadPoolSingleHolder.INSTANCE;
    }
}
