/*
 * Subscribes to an EventBus and routes frame, screen-loaded, share and bookmark events to per-type
 * hooks, which here only log through Timber. The subscription starts in the constructor and is
 * held in a CompositeDisposable until close() clears it. The frame and screen hooks also log the
 * phone info set through setPhoneInfo.
 */
package com.news.screens.analytics;

import com.news.screens.analytics.models.PhoneInfo;
import com.news.screens.events.BookmarkEvent;
import com.news.screens.events.Event;
import com.news.screens.events.EventBus;
import com.news.screens.events.FrameEvent;
import com.news.screens.events.ScreenLoaded;
import com.news.screens.events.ShareEvent;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class AnalyticsManager {

    protected final CompositeDisposable disposable = new CompositeDisposable();
    protected final EventBus eventBus;
    /**
     * Stays null until setPhoneInfo is called, and the frame and screen hooks log whatever value
     * it holds at that moment.
     */
    protected PhoneInfo phoneInfo;

    public AnalyticsManager(EventBus eventBus){
        this.eventBus = eventBus;
        // The handler is attached during construction, so any event delivered before setPhoneInfo
        // runs is logged with a null phone info.
        disposable.add(eventBus.observable().subscribe(this::handleEvent));
    }

    /**
     * The first matching instanceof branch wins, and an event of any other type is ignored without
     * logging.
     */
    public void handleEvent(Event event) {
        if(event instanceof FrameEvent){
            sendFrameEventToAnalytics((FrameEvent) event);
        } else if (event instanceof ScreenLoaded) {
            sendScreenLoadedToAnalytics((ScreenLoaded)event);
        } else if (event instanceof ShareEvent){
            sendShareToAnalytics((ShareEvent)event);
        } else if (event instanceof BookmarkEvent){
            sendBookmarkToAnalytics((BookmarkEvent)event);
        }
    }

    /**
     * clear() disposes the bus subscription but leaves the container usable, and afterwards events
     * no longer reach handleEvent.
     */
    public void close(){
        disposable.clear();
    }

    protected void sendFrameEventToAnalytics(FrameEvent event){
        Timber.d("Event received loaded: %s", event);
        Timber.d("Container info for the event: %s", event.containerInfo);
        Timber.d("Phone info for the event: %s", phoneInfo);
    }

    protected void sendScreenLoadedToAnalytics(ScreenLoaded event){
        Timber.d("Screen loaded: %s", event);
        Timber.d("Container info for the screen: %s", event.containerInfo);
        Timber.d("Phone info for the screen: %s", phoneInfo);
    }

    protected void sendShareToAnalytics(ShareEvent event){
        Timber.d("Share event received: %s", event.containerInfo);
    }

    protected void sendBookmarkToAnalytics(BookmarkEvent event){
        Timber.d("Bookmark event received: %s,isSave = %s", event.containerInfo, event.isSave);
    }

    public void setPhoneInfo(PhoneInfo phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

}
