/*
 * Wraps Android's LocationManager and Geocoder to supply device locations and their
 * reverse-geocoded addresses, either as a stream or as a single suspending call. Both location
 * paths pick a provider with getBestProvider using the shared criteria, then register a listener.
 * The flow removes its listener when collection ends, and the suspending call removes its listener
 * when cancelled. The address variants reuse the location variants and ask the Geocoder for at
 * most one address per location.
 */
package com.sylavel.newskit.data

import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import kotlin.coroutines.resume
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Default implementation of ReelLocationManager.
 */
open class NKReelLocationManager(val locationManager: LocationManager, val geocoder: Geocoder) :
    ReelLocationManager {

    /**
     * A fresh Criteria is built on every read, preferring fine accuracy and low power while
     * allowing cost.
     */
    override val criteria: Criteria
        get() {
            return Criteria().apply {
                accuracy = Criteria.ACCURACY_FINE
                isAltitudeRequired = false
                isBearingRequired = false
                isCostAllowed = true
                powerRequirement = Criteria.POWER_LOW
            }
        }

    @ExperimentalCoroutinesApi
    override fun obtainLocationUpdates(frequencyInMillis: Long): Flow<Location> = callbackFlow {
        // Only an enabled provider is returned, or null; with null nothing is sent and the flow
        // just waits until cancelled.
        val provider = locationManager.getBestProvider(criteria, true)
        // Sends the cached last known fix first, so collectors may get a value before the first
        // update.
        provider?.let { locationManager.getLastKnownLocation(it) }?.run { trySend(this) }

        val listener = object : SimpleLocationListener() {
            override fun onLocationChanged(location: Location) {
                trySend(location)
            }
        }

        // A minimum distance of 0 means updates are throttled only by frequencyInMillis.
        provider?.let { locationManager.requestLocationUpdates(it, frequencyInMillis, 0f, listener) }
        // Keeps the flow open until the collector stops, then unregisters the listener.
        awaitClose { locationManager.removeUpdates(listener) }
    }

    @ExperimentalCoroutinesApi
    override fun obtainAddressesUpdates(frequencyInMillis: Long) =
        obtainLocationUpdates(frequencyInMillis)
            .map { location -> geocoder.getFromLocation(location.latitude, location.longitude, 1) }

    override val isLocationEnabled: Boolean
        get() {
            val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // True if either provider is on.
            return isGpsEnabled || isNetworkEnabled
        }

    override suspend fun obtainCurrentLocation(): Location = suspendCancellableCoroutine { continuation ->
        val provider = locationManager.getBestProvider(criteria, true)
        // Resumes the coroutine with the first location delivered
        val listener = object : SimpleLocationListener() {
            override fun onLocationChanged(location: Location) {
                continuation.resume(location)
            }
        }
        provider?.let {
            locationManager.requestSingleUpdate(it, listener, null)
        }
        // Unregisters the listener if the caller cancels before a fix arrives.
        continuation.invokeOnCancellation {
            locationManager.removeUpdates(listener)
        }
    }

    /**
     * orEmpty turns a null Geocoder result into an empty list.
     */
    override suspend fun obtainCurrentAddresses(): List<Address> =
        obtainCurrentLocation().let { location ->
            geocoder.getFromLocation(location.latitude, location.longitude, 1).orEmpty()
        }

    /**
     * No-op callbacks let subclasses override only onLocationChanged.
     */
    protected open class SimpleLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) { }

        override fun onProviderDisabled(provider: String) { }

        override fun onProviderEnabled(provider: String) { }

        @Deprecated("This callback will never be invoked")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) { }
    }
}
