/*
 * Keeps one receiver per resumed listener activity in a map, so the receiver registered at resume
 * is the one unregistered at pause.
 */
package com.news.metroreel.network

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle

/**
 * Tells the resumed activity that is a [NetworkChangeListener] whether the device is online: it
 * listens for connectivity broadcasts from the activity's resume to its pause.
 */
class NetworkChangeNotifier : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by activity so onActivityPaused unregisters the exact receiver registered at resume;
     * removing the entry also drops the reference to the paused activity.
     */
    private val receivers = HashMap<Activity, BroadcastReceiver>()

    override fun onActivityResumed(activity: Activity) {
        val listener = activity as? NetworkChangeListener ?: return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without EXTRA_NO_CONNECTIVITY counts as connected, because the extra
                // defaults to false.
                listener.onNetworkChanged(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
            }
        }
        receivers[activity] = receiver
        activity.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onActivityPaused(activity: Activity) {
        // Activities that are not listeners have no entry, so remove returns null and nothing is
        // unregistered.
        receivers.remove(activity)?.let { activity.unregisterReceiver(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
