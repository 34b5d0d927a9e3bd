// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.AbstractComponent (not served by any
// registry): a player component that listens on a video view's event emitter.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractComponent {
    protected final EventEmitter eventEmitter;
    protected final Class<?> componentClass;
    private final Map<Integer, String> tokens = new HashMap<>();

    public AbstractComponent(EventEmitter eventEmitter, Class<?> componentClass) {
        this.eventEmitter = eventEmitter;
        this.componentClass = componentClass;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    protected int addListener(String type, EventListener listener) {
        int token = eventEmitter.on(type, listener);
        tokens.put(token, type);
        return token;
    }

    protected int addOnceListener(String type, EventListener listener) {
        int token = eventEmitter.once(type, listener);
        tokens.put(token, type);
        return token;
    }

    public void removeListeners() {
        for (Map.Entry<Integer, String> entry : tokens.entrySet()) {
            eventEmitter.off(entry.getValue(), entry.getKey());
        }
        tokens.clear();
    }
}
