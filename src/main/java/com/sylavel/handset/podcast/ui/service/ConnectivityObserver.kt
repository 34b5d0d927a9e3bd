/*
 * Registers a default-network callback on start and removes it on stop. Connectivity callbacks are
 * relayed through a main-looper Handler, so the listener always runs on the main thread.
 */
package com.sylavel.handset.podcast.ui.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import injection.ConnectivityListener

/**
 * Watches the default network while its lifecycle is started and tells the listener, on the main
 * thread, each time the connection comes or goes.
 */
class ConnectivityObserver(
    context: Context,
    private val listener: ConnectivityListener
) : DefaultLifecycleObserver {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mainHandler.post { listener.onConnectivityChanged(true) }
        }

        override fun onLost(network: Network) {
            // Losing one network does not mean being offline: if another network is already
            // active, this reports true.
            mainHandler.post { listener.onConnectivityChanged(connectivityManager.activeNetwork != null) }
        }
    }

    /**
     * Each onStart is paired with the unregister in onStop, so the callback is registered only
     * while the owner is started.
     */
    override fun onStart(owner: LifecycleOwner) {
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onStop(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
