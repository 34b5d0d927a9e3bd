/*
 * Completes the login flow on top of AuthActivity. With non-null credentials, onAuthFinished sets
 * RESULT_OK and passes the id token to the c3po repository. It then starts a preferences sync,
 * stores the podcast subscription status, posts AuthEvent(true) on the injected EventBus and sends
 * login and contact-key tracking events. If it launches the device credential screen, the activity
 * stays open until onActivityResult sees KEYGUARD_REQUEST_CODE. Otherwise, including when
 * credentials are null, it finishes at once, leaving the default canceled result in the null case.
 */
package com.news.metroreel.ui.settings

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.auth0.android.result.Credentials
import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.model.AuthEvent
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.util.isSubscribed
import com.news.screens.events.EventBus
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.auth.activity.AuthActivity
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import java.util.HashMap
import javax.inject.Inject

class MELoginActivity : AuthActivity() {
    /**
     * Injected in onCreate after super.onCreate; used only after a successful login.
     */
    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MEApp).component.inject(this)
    }

    override fun onAuthFinished(credentials: Credentials?) {
        if (credentials != null) {
            setResult(Activity.RESULT_OK)

            // Tell the c3po instance about the id token
            val application = applicationContext as MEApp
            // The token is read from the application's authAPI, not from the credentials argument.
            application.c3poRepo.updateToken(application.authAPI.idToken)

            // Tell preferences to sync
            application.fetchUserPreferences()

            // Update subscription status for Podcast
            PodcastSharePreferenceManager(application)
                    .setSubscriptionStatus(application.authAPI.isSubscribed())

            // Notify screens we logged in
            eventBus.send(AuthEvent(true))

            // Send a tracking event
            TealiumManager.trackEvent(null, "id.login")

            // Also send the marketing cloud keys
            val trackingData = HashMap<String, String>()

            // Each key is added only when present, so the keyupdate event carries zero, one or
            // both entries.
            val newKey = AuthAPI.getInstance(this).marketingCloudContactKey

            if (newKey != null) {
                trackingData["new_key"] = newKey
            }

            val oldKey = AppPreferences.fetchDefaultContactKey()

            if (oldKey != null) {
                trackingData["old_key"] = oldKey
            }

            TealiumManager.trackEvent(null, "contact.keyupdate", "index", trackingData)

            // Returning here skips finish(); the activity then finishes in onActivityResult.
            if (showBiometricAuth(credentials)) return
        }

        finish()
    }

    /**
     * Returns true only when it started the confirmation screen. That needs Lollipop or later, the
     * preference flag set, and a secure lock: isDeviceSecure on M and later, or isKeyguardSecure
     * on any version. For example, on API 22 with a PIN lock, only the isKeyguardSecure check can
     * pass.
     */
    private fun showBiometricAuth(credentials: Credentials?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && AppPreferences.needToShowBiometricAuth()
            && credentials != null
        ) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && keyguardManager != null && keyguardManager.isDeviceSecure)
                || keyguardManager != null && keyguardManager.isKeyguardSecure
            ) {
                // Null title and description use the system defaults; a null intent means no
                // secure lock is set, so the method falls through and returns false.
                val intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null)
                if (intent != null) {
                    startActivityForResult(intent, KEYGUARD_REQUEST_CODE)
                    return true
                }
            }
        }

        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KEYGUARD_REQUEST_CODE) {
            // The flag is cleared whatever resultCode is, so even a cancelled prompt is not
            // offered again, and the activity finishes either way.
            AppPreferences.setNeedToShowBiometricAuth(false)
            finish()
        }
    }

    companion object {
        private val KEYGUARD_REQUEST_CODE = 3
    }
}
