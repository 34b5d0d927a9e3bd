/*
 * Keeps one process-wide set of listeners and passes the application's activity resume and destroy
 * events on to them. The first register call attaches one callback object to the Application, and
 * later calls return early, so events are not delivered twice. Listeners hear nothing until
 * register has run. Adding, removing and registering all lock the provider instance, and the
 * callbacks lock it only long enough to copy the set.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppLifecycleProvider private constructor() {

    private var registered = false

    /**
     * Being a set, adding the same listener twice still delivers each event to it once.
     */
    private val listeners = mutableSetOf<ActivityListener>()

    interface ActivityListener {
        fun onActivityResumed(activity: Activity)
        fun onActivityDestroyed(activity: Activity)
    }

    @Synchronized
    fun addListener(listener: ActivityListener){
        listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: ActivityListener){
        listeners.remove(listener)
    }

    @Synchronized
    fun register(app: Application){
        if(registered){
            return
        }
        registered = true
        app.registerActivityLifecycleCallbacks(LifecycleCallbacks(this))
    }

    private class LifecycleCallbacks(
        private val provider: AppLifecycleProvider
    ) : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {
            // The set is copied under the lock and listeners are called outside it, so a listener
            // can add or remove itself during dispatch without a ConcurrentModificationException.
            synchronized(provider) { provider.listeners.toList() }.forEach { listener ->
                listener.onActivityDestroyed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            synchronized(provider) { provider.listeners.toList() }.forEach { listener ->
                listener.onActivityResumed(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

    }

    companion object {

        private val instanceHolder = lazy { AppLifecycleProvider() }

        val instance: AppLifecycleProvider get() = instanceHolder.value

    }

}
