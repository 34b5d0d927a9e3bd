// Stand-in for livefront's Bridge (com.livefront.bridge, not served by any registry): keeps saved state in memory,
// keyed per target, instead of in the (size-limited) saved-instance Bundle, using the app's SavedStateHandler.
package com.livefront.bridge;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Bridge {
    private static final String KEY_UUID = "com.livefront.bridge.UUID";
    private static final Map<String, Bundle> STATES = new HashMap<>();
    private static SavedStateHandler handler;

    private Bridge() {
    }

    public static synchronized void initialize(Context context, SavedStateHandler savedStateHandler) {
        handler = savedStateHandler;
    }

    /** Saves the target's state in memory and leaves only its key in the given Bundle. */
    public static synchronized void saveInstanceState(Object target, Bundle outState) {
        checkInitialized();
        String uuid = outState.getString(KEY_UUID);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            outState.putString(KEY_UUID, uuid);
        }
        Bundle state = new Bundle();
        handler.saveInstanceState(target, state);
        STATES.put(uuid, state);
    }

    public static synchronized void restoreInstanceState(Object target, Bundle savedState) {
        checkInitialized();
        String uuid = savedState != null ? savedState.getString(KEY_UUID) : null;
        handler.restoreInstanceState(target, uuid != null ? STATES.get(uuid) : null);
    }

    public static synchronized void clear(Object target) {
        STATES.clear();
    }

    private static void checkInitialized() {
        if (handler == null) {
            throw new IllegalStateException("Bridge.initialize was not called");
        }
    }
}
