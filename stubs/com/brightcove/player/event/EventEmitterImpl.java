// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventEmitterImpl (not served by any registry):
// delivers each emitted event to the listeners of its type, in the order they were added, on the caller's thread.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<String, LinkedHashMap<Integer, EventListener>> listeners = new HashMap<>();
    private final Map<Integer, Boolean> onceTokens = new HashMap<>();
    private final Map<Integer, EventListener> responseListeners = new HashMap<>();
    private int nextToken = 0;
    private boolean enabled = true;

    @Override
    public synchronized int on(String type, EventListener listener) {
        int token = nextToken++;
        LinkedHashMap<Integer, EventListener> forType = listeners.get(type);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(type, forType);
        }
        forType.put(token, listener);
        return token;
    }

    @Override
    public synchronized int once(String type, EventListener listener) {
        int token = on(type, listener);
        onceTokens.put(token, true);
        return token;
    }

    @Override
    public synchronized void off(String type, int token) {
        LinkedHashMap<Integer, EventListener> forType = listeners.get(type);
        if (forType != null) {
            forType.remove(token);
        }
        onceTokens.remove(token);
    }

    @Override
    public synchronized void off() {
        listeners.clear();
        onceTokens.clear();
    }

    @Override
    public void emit(String type) {
        emit(type, null);
    }

    @Override
    public void emit(String type, Map<String, Object> properties) {
        dispatch(new Event(type, properties));
    }

    @Override
    public int request(String type, Map<String, Object> properties, EventListener responseListener) {
        Event event = new Event(type, properties);
        synchronized (this) {
            event.requestToken = nextToken++;
            responseListeners.put(event.requestToken, responseListener);
        }
        dispatch(event);
        return event.requestToken;
    }

    @Override
    public void respond(Event event) {
        EventListener responseListener;
        synchronized (this) {
            responseListener = responseListeners.remove(event.requestToken);
        }
        if (responseListener != null && enabled) {
            responseListener.processEvent(event);
        }
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    private void dispatch(Event event) {
        if (!enabled) {
            return;
        }
        List<EventListener> targets = new ArrayList<>();
        synchronized (this) {
            for (String type : new String[]{event.getType(), "*"}) {
                LinkedHashMap<Integer, EventListener> forType = listeners.get(type);
                if (forType == null) {
                    continue;
                }
                for (Map.Entry<Integer, EventListener> entry : new ArrayList<>(forType.entrySet())) {
                    targets.add(entry.getValue());
                    if (onceTokens.remove(entry.getKey()) != null) {
                        forType.remove(entry.getKey());
                    }
                }
            }
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }
}
