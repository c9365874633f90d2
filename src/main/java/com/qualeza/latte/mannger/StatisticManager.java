/*
 * A single shared instance, created when getInstance first loads the holder class, that reports a
 * loading flag starting as false.
 */
package com.qualeza.latte.mannger;

/**
 * 统计管理
 */
public class StatisticManager {

    private boolean isLoading = false;

    private StatisticManager() {
    }

    public static StatisticManager getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final StatisticManager INSTANCE = new StatisticManager();
    }

    public boolean isLoading() {
        return isLoading;
    }
}
