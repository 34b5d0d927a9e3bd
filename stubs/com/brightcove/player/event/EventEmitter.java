// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventEmitter (not served by any registry):
// the event bus a video view, its components and the app talk over.
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    /** Adds a listener for every event of the type; returns a token for {@link #off(String, int)}. */
    int on(String type, EventListener listener);

    /** Adds a listener for the next event of the type only. */
    int once(String type, EventListener listener);

    void off(String type, int token);

    void off();

    void emit(String type);

    void emit(String type, Map<String, Object> properties);

    /** Sends the event to the listeners of its type, then answers its listener's pending request, if any. */
    int request(String type, Map<String, Object> properties, EventListener responseListener);

    /** Hands an event back to the one that requested it (a listener answering a request). */
    void respond(Event event);

    void enable();

    void disable();

    boolean isEnabled();
}
