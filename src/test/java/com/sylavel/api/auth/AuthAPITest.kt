package com.sylavel.api.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J64: AuthAPI answers "is this user a subscriber" from the flag that the entitlement check
// (BlaizeRepository) stores, and signing out clears it.
@RunWith(RobolectricTestRunner::class)
class AuthAPITest {

    @Test
    fun subscriberFlagIsReadFromStorageAndClearedBySignOut() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The singleton keeps the context of the first test that made it: start from this test's application.
        AuthAPI::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val authAPI = AuthAPI.getInstance(context)
        assertFalse(authAPI.isAuthenticated)
        assertFalse(authAPI.isSubscriber)

        AuthStorage(context).setSubscriptionStatus(true)
        assertTrue(authAPI.isSubscriber)

        authAPI.logout(null)
        assertFalse(authAPI.isSubscriber)
    }
}
