package com.news.screens.repository.config;

import io.reactivex.Scheduler;

/**
 * The schedulers that ScreenKit's background work runs on.
 */
public interface SchedulersProvider {
    Scheduler highPriorityScheduler();

    Scheduler lowPriorityScheduler();
}
