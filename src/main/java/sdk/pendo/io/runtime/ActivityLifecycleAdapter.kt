/*
 * Lets lifecycle observers override only the callbacks they need. Created, started, save-state,
 * stopped and destroyed do nothing here, so subclasses must still implement onActivityResumed and
 * onActivityPaused themselves.
 */
package sdk.pendo.io.runtime

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Provides no-op implementations for some [Application.ActivityLifecycleCallbacks]
 * methods; subclasses implement the remaining callbacks.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
