/*
 * Grants fine location permission and gives Robolectric's GPS provider a last-known location. It
 * then takes the first location from NKReelLocationManager's deprecated Rx update stream and
 * expects that location's exact coordinates.
 */
package com.sylavel.newskit.data

import android.Manifest
import android.app.Application
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// NewsKit location: the deprecated Rx stream of location updates carries the device's location.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReelLocationManagerTest {

    @Test
    @Suppress("DEPRECATION")
    fun theRxLocationUpdatesCarryTheDevicesLocation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric grants the fine-location permission to the app, so the location calls run as
        // a permitted app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.87; longitude = 151.21 }
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This last-known fix is the only location the shadow manager holds, and the first
        // emission is expected to be this location.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)

        // blockingFirst waits until the stream emits, so a stream that never emits leaves the test
        // waiting.
        val first = NKReelLocationManager(locationManager, Geocoder(app)).getLocationUpdates().blockingFirst()

        // A delta of 0.0 requires the coordinates to come through unchanged.
        assertEquals(-33.87, first.latitude, 0.0)
        assertEquals(151.21, first.longitude, 0.0)
    }
}
