/*
 * Answers connectivity from the system ConnectivityManager, looked up once per instance.
 */
package com.sylavel.newskit.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network.
 */
open class Network(context: Context) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A missing active network counts as offline, and the warning for the deprecated call is
     * silenced.
     */
    @Suppress("DEPRECATION")
    open val isOnline: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected == true
}
