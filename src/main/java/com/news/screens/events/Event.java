package com.news.screens.events;

/**
 * Base of everything sent through the {@link EventBus}.
 */
public abstract class Event {
}
