/*
 * Tracks connectivity by turning connectivity broadcasts into NetworkData values on a subject that
 * keeps the latest one. That subject is exposed both as an Observable and as a Flow. It starts
 * from the active network when it is first used. Each connectivity broadcast then pushes the
 * network info it carries.
 */
package com.news.screens.repository.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.news.screens.repository.offline.NetworkData

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

import timber.log.Timber

/**
 * An observable for network state.
 */
open class NetworkReceiver(
    val ctx: Context
) : BroadcastReceiver() {
    protected val connectivityManager: ConnectivityManager by lazy {
        ctx.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * The subject is created lazily, so it is seeded with the network current at the first
     * subscription or broadcast, not at construction.
     */
    protected val networkDataSubject: BehaviorSubject<NetworkData> by lazy {
        BehaviorSubject.createDefault(latestNetworkData)
    }

    /**
     * Queries the connectivity manager on every access, so it can differ from the subject's last
     * value.
     */
    val latestNetworkData: NetworkData
        get() = NetworkData(connectivityManager.activeNetworkInfo)

    open fun getNetworkEventsFlow(): Flow<NetworkData> = networkDataSubject.asFlow()

    open fun networkEvents(): Observable<NetworkData> = networkDataSubject

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // Broadcasts without extras are dropped and emit nothing.
            ConnectivityManager.CONNECTIVITY_ACTION -> intent.extras?.let { extras ->
                extras.getParcelable<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO).apply {
                    Timber.d("Network state changed. networkInfo = $this")
                }.let { networkInfo ->
                    networkDataSubject.onNext(NetworkData(networkInfo))
                }
            }
            else -> return
        }
    }
}
