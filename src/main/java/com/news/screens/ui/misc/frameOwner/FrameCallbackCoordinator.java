/*
 * Keeps one process-wide table of callbacks keyed by request code, so a result that arrives later
 * can be routed to whoever registered for it. register stores a callback, and execute delivers a
 * result to it once and then drops it.
 */
package com.news.screens.ui.misc.frameOwner;

import android.content.Intent;
import android.util.SparseArray;

public class FrameCallbackCoordinator {

    private static final FrameCallbackCoordinator coordinator = new FrameCallbackCoordinator();

    private final SparseArray<ActivityCallback> callbackMap = new SparseArray<>();

    private FrameCallbackCoordinator() {
    }

    public static FrameCallbackCoordinator getInstance() {
        return coordinator;
    }

    /**
     * Unknown codes are ignored. The entry is removed after onComplete, so a second result with
     * the same code does nothing unless the callback is registered again.
     */
    public void execute(int requestCode, int requestContext, int resultCode, Intent intent) {
        ActivityCallback callback = callbackMap.get(requestCode);
        if (callback != null) {
            callback.onComplete(requestContext, resultCode, intent);
            callbackMap.remove(requestCode);
        }
    }

    /**
     * A second registration under the same code replaces the first.
     */
    public void register(int requestCode, ActivityCallback callback) {
        callbackMap.put(requestCode, callback);
    }
}
