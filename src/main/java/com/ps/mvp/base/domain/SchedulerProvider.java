/*
 * Gives one shared instance that hands out RxJava's io scheduler for blocking work and its
 * computation scheduler for CPU work.
 */
package com.ps.mvp.base.domain;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers used off the main thread.
 */
public class SchedulerProvider {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    private SchedulerProvider() {
    }

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * For network and disk work.
     */
    public Scheduler getWorkerScheduler() {
        return Schedulers.io();
    }

    /**
     * For timers and computation.
     */
    public Scheduler background() {
        return Schedulers.computation();
    }
}
