package com.sylavel.newskit.data

import android.location.Address
import android.location.Criteria
import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Only the suspend and Flow methods need implementing; the deprecated Rx methods have default
 * bodies that wrap them, so implementers need not override those.
 */
interface ReelLocationManager {
    val isLocationEnabled: Boolean
    val criteria: Criteria
    /**
     * This is the default frequency for both update streams, so overriding it changes the default
     * argument of every update method, including the deprecated Rx ones.
     */
    val locationUpdateMillis: Long
        get() = LOCATION_UPDATE_TIME_MILLIS

    /**
     * Obtain the current Location object for the provided criteria
     */
    suspend fun obtainCurrentLocation(): Location

    /**
     * Obtain the current list of Address object(s) for the provided criteria
     */
    suspend fun obtainCurrentAddresses(): List<Address>

    /**
     * Listens to location updates. If the frequency is met it returns a location
     */
    fun obtainLocationUpdates(frequencyInMillis: Long = locationUpdateMillis): Flow<Location?>

    /**
     * Listens to address updates. If the frequency is met it returns a location
     * then reverse geocoding obtains the list of addresses and then flows them downstream.
     */
    fun obtainAddressesUpdates(frequencyInMillis: Long = locationUpdateMillis): Flow<List<Address>?>

    /**
     * Listens to location updates. If the frequency is met it returns a location
     * @deprecated Since v0.19.25
     */
    @Deprecated(
        message = "Since v0.19.25",
        replaceWith = ReplaceWith("rxObservable { obtainLocationUpdates(frequencyInMillis).collect { it?.let { send(it) } } }",
            "kotlinx.coroutines.rx2.rxObservable")
    )
    fun getLocationUpdates(frequencyInMillis: Long = locationUpdateMillis): Observable<Location> = rxObservable { obtainLocationUpdates(frequencyInMillis).collect { it?.let { send(it) } } }

    /**
     * Listens to address updates. If the frequency is met it returns a location
     * then reverse geocoding obtains the list of addresses and then flows them downstream.
     * @deprecated Since v0.19.25
     */
    @Deprecated(
        message = "Since v0.19.25",
        replaceWith = ReplaceWith("rxObservable { obtainAddressesUpdates(frequencyInMillis).collect { it?.let { send(it) } } }",
            "kotlinx.coroutines.rx2.rxObservable")
    )
    fun getAddressesUpdates(frequencyInMillis: Long = locationUpdateMillis): Observable<List<Address>> =
        rxObservable { obtainAddressesUpdates(frequencyInMillis).collect { it?.let { send(it) } } }

    /**
     * Obtain the current Location object for the provided criteria
     * @deprecated Since v0.19.25
     */
    @Deprecated(
        message = "Since v0.19.25",
        replaceWith = ReplaceWith("rxSingle { obtainCurrentLocation() }",
            "kotlinx.coroutines.rx2.rxSingle")
    )
    /**
     * rxSingle is cold: each subscription runs obtainCurrentLocation again, and a thrown exception
     * reaches the subscriber as onError.
     */
    fun getCurrentLocation(): Single<Location> = rxSingle { obtainCurrentLocation() }

    /**
     * Obtain the current list of Address object(s) for the provided criteria
     * @deprecated Since v0.19.25
     */
    @Deprecated(
        message = "Since v0.19.25",
        replaceWith = ReplaceWith("rxSingle { obtainCurrentAddresses() }",
            "kotlinx.coroutines.rx2.rxSingle")
    )
    /**
     * This wraps obtainCurrentAddresses the same cold way getCurrentLocation wraps
     * obtainCurrentLocation.
     */
    @Suppress("unused")
    fun getCurrentAddresses(): Single<List<Address>> = rxSingle { obtainCurrentAddresses() }

    companion object {
        /**
         * 60000 ms is one minute, the default update frequency.
         */
        const val LOCATION_UPDATE_TIME_MILLIS = 60000L
    }
}
