/*
 * Application-wide singleton event bus. send pushes each Event into a PublishSubject, and a
 * subscriber to observable receives only the events sent after it subscribes.
 */
package com.news.screens.events;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventBus {
    private final Subject<Event> bus;

    @Inject
    public EventBus() {
        bus = PublishSubject.create();
    }

    public Subject<Event> observable() {
        return bus;
    }

    public void send(Event event) {
        bus.onNext(event);
    }
}
