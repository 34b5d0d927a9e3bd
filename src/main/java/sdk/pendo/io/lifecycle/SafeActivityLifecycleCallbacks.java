/*
 * Forwards seven overridden activity lifecycle callbacks to a wrapped delegate through one shared
 * guard. Each override builds a lambda that captures its arguments, and runSafely runs it and logs
 * any linkage failure under that event's name.
 */
package sdk.pendo.io.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Wraps a delegate {@link Application.ActivityLifecycleCallbacks} so that a
 * {@link LinkageError} thrown while running a delegate callback is caught and
 * logged instead of crashing the host app.
 */
public final class SafeActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * This is never checked for null, so a null delegate fails only when the first event arrives,
     * as a NullPointerException that runSafely does not catch.
     */
    private final Application.ActivityLifecycleCallbacks delegate;

    public SafeActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        runSafely("onActivityCreated", () -> delegate.onActivityCreated(activity, savedInstanceState));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        runSafely("onActivityDestroyed", () -> delegate.onActivityDestroyed(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        runSafely("onActivityPaused", () -> delegate.onActivityPaused(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        runSafely("onActivityResumed", () -> delegate.onActivityResumed(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        runSafely("onActivitySaveInstanceState",
                () -> delegate.onActivitySaveInstanceState(activity, outState));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        runSafely("onActivityStarted", () -> delegate.onActivityStarted(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        runSafely("onActivityStopped", () -> delegate.onActivityStopped(activity));
    }

    /**
     * Only LinkageError is caught, so RuntimeExceptions and other Errors from the delegate still
     * reach the caller. On a catch, the delegate misses that event and this call returns normally.
     */
    private void runSafely(String eventName, Runnable invocation) {
        try {
            invocation.run();
        } catch (LinkageError e) {
            Log.e("SafeActivityLifecycleCallbacks",
                    eventName + " skipped: a Pendo class failed to link at runtime; "
                            + "host app protected. See APP-158177.", e);
        }
    }
}
