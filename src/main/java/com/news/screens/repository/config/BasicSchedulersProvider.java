/*
 * Supplies RxJava schedulers: the shared io pool for high-priority work and a single-threaded
 * scheduler for low-priority work.
 */
package com.news.screens.repository.config;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

@SuppressWarnings("WeakerAccess")
public class BasicSchedulersProvider implements SchedulersProvider {
    @Override
    public Scheduler highPriorityScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler lowPriorityScheduler() {
        // Each call creates a new executor, so tasks are serialized only within one returned
        // scheduler, not across calls.
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

}
