// Stand-in for the Tealium lifecycle module's com.tealium.lifecycle.LifeCycle (not served by any registry): with
// auto-tracking on, records the app's launch, wake and sleep as events of the Tealium instance of the same name.
package com.tealium.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tealium.library.Tealium;

import java.util.HashMap;
import java.util.Map;

public final class LifeCycle {
    private static final Map<String, LifeCycle> INSTANCES = new HashMap<>();

    private final String instanceName;
    private int startedActivities;
    private boolean launched;

    private LifeCycle(String instanceName) {
        this.instanceName = instanceName;
    }

    public static synchronized LifeCycle setupInstance(String instanceName, Tealium.Config config,
                                                       boolean isAutoTracking) {
        LifeCycle lifeCycle = new LifeCycle(instanceName);
        INSTANCES.put(instanceName, lifeCycle);
        if (isAutoTracking) {
            config.getApplication().registerActivityLifecycleCallbacks(lifeCycle.new Callbacks());
        }
        return lifeCycle;
    }

    public static synchronized LifeCycle getInstance(String instanceName) {
        return INSTANCES.get(instanceName);
    }

    public void trackLaunchEvent(Map<String, ?> data) {
        track("launch", data);
    }

    public void trackWakeEvent(Map<String, ?> data) {
        track("wake", data);
    }

    public void trackSleepEvent(Map<String, ?> data) {
        track("sleep", data);
    }

    private void track(String type, Map<String, ?> data) {
        Tealium tealium = Tealium.getInstance(instanceName);
        if (tealium == null) {
            return;
        }
        // Only lifecycle_type is added to the caller's data; the Tealium lifecycle module also
        // puts its own lifecycle keys, such as launch counts, on each of these events.
        Map<String, Object> event = data != null ? new HashMap<String, Object>(data) : new HashMap<>();
        event.put("lifecycle_type", type);
        tealium.trackEvent(type, event);
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                if (launched) {
                    trackWakeEvent(null);
                } else {
                    launched = true;
                    trackLaunchEvent(null);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                trackSleepEvent(null);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
