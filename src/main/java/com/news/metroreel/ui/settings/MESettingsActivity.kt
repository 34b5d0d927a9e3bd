/*
 * Hosts the settings screen: a SettingsFragment list is placed in a single container, and gotoPage
 * swaps a detail page into that container or opens a link outside the app. Detail pages go on the
 * back stack, so Back returns to the list. The exception is the notification page opened from
 * onboarding, where Back and Up go home instead. A fragment lifecycle callback attaches a restart
 * listener to the host-endpoint page, and that listener uses the injected persistence manager and
 * the held settings fragment to sign out and wipe stored content.
 */
package com.news.metroreel.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceFragmentCompat
import androidx.appcompat.app.AppCompatActivity

import com.news.analytics.NielsenManager
import com.news.metroreel.MEApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.config.MEAppConfig
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.MESplashActivity
import com.news.metroreel.util.AppConstants
import com.news.metroreel.util.AppUtils
import com.news.receipt.ReceiptService
import com.news.screens.hostconfigutil.models.HostModel
import com.news.screens.hostconfigutil.ui.HostConfigUtilCallback
import com.news.screens.hostconfigutil.ui.HostEndpointUtilPreferenceFragment
import com.news.screens.repository.persistence.PersistenceManager
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.config.ConfigManager
import com.sylavel.newscomau.app.utils.GeneralUtils

import javax.inject.Inject

import timber.log.Timber

class MESettingsActivity : AppCompatActivity(), SettingsFragment.OnFragmentInteractionListener, HostConfigUtilCallback, AboutFragment.OnFragmentInteractionListener {

    companion object {
        fun createIntent(context: Context) = Intent(context, MESettingsActivity::class.java)
        /**
         * onCreate compares this extra with "onboarding_notification" to open the notification
         * page directly instead of the list.
         */
        const val INTENT_EXTRA_NOTIFICATION = "INTENT_EXTRA_NOTIFICATION"
        private const val TAG_SETTING = "SETTING"
        private const val TAG_NOTIFICATION = "TAG_NOTIFICATION"
    }

    @Inject
    internal lateinit var persistenceManager: PersistenceManager

    @Inject
    internal lateinit var router: MERouter

    /**
     * Holds either the fragment restored by tag or a new one, so the restart listener can call
     * logOut on it. It stays null if the tag lookup finds nothing and creation has not run yet.
     */
    var settingsFragment: SettingsFragment? = null

    /**
     * Lazy, so the application cast and lookup happen on first use inside onRestart, not when the
     * activity is constructed.
     */
    private val receiptService: ReceiptService by lazy {
        (applicationContext as MEApp).receiptService
    }

    override fun gotoPage(page: AppConstants.SETTINGS) {
        // The cached config may be null, in which case TERMS and the fallback branch do nothing at
        // all.
        val config = ConfigManager.getInstance(applicationContext).getCachedConfig(MEAppConfig::class.java) as MEAppConfig?

        val fragment = when (page) {
            AppConstants.SETTINGS.ABOUT -> AboutFragment.newInstance()
            // TERMS opens the URL in another app and yields null, so the elvis return below skips
            // the fragment transaction.
            AppConstants.SETTINGS.TERMS -> {
                config?.termsConditions?.let { url ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                null
            }
            AppConstants.SETTINGS.PRIVACY -> WebViewFragment.newInstance("https://preferences.example/?app=1", getString(R.string.settings_label_privacy))
            AppConstants.SETTINGS.NIELSEN -> {
                val isNielsenEnabled = AppUtils.isNielsenEnabledInConfig(applicationContext)
                // A null flag counts as disabled, the same as false, so no opt-out URL is fetched.
                val optOutUrl = if (isNielsenEnabled == true) NielsenManager.getInstance(this).getOptOutURL() else null
                optOutUrl?.let { WebViewFragment.newInstance(it, getString(R.string.settings_label_nielsen)) }
                        ?: run {
                            Toast.makeText(this, R.string.settings_nielsen_error, Toast.LENGTH_SHORT).show()
                            return
                        }
            }
            AppConstants.SETTINGS.ENV_CHANGE -> HostEndpointUtilPreferenceFragment.newInstance(this, MESplashActivity::class.java)
            AppConstants.SETTINGS.NOTIFICATION -> NotificationFragment.newInstance()
            AppConstants.SETTINGS.FONT_SIZE -> CustomFontSettingFragment.newInstance()




           else -> {
                config?.termsConditions?.let { url ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                null
            }


        } ?: return

        // Only the environment page sets the action bar title, and nothing here restores the title
        // on Back.
        if (page == AppConstants.SETTINGS.ENV_CHANGE) {
            supportActionBar?.title = getString(R.string.settings_label_envmode)
        }

        // The page is added to the back stack with no tag, so popping shows the previous fragment
        // again.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is sent through onBackPressed so it follows the same notification rule as the Back
        // key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val notificationFragment = supportFragmentManager.findFragmentByTag(TAG_NOTIFICATION)
        // Only the onboarding transaction sets this tag. That replace added nothing to the back
        // stack, so popping there would leave the activity; going home is used instead.
        if (notificationFragment != null && notificationFragment.isVisible) {
            router.goToHome(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MEApp).component.inject(this)

        setContentView(R.layout.activity_settings)
        GeneralUtils.setLightStatusBar(this, null)

        // After recreation the fragment manager restores the list by itself, so looking it up by
        // tag prevents adding a second copy.
        settingsFragment = supportFragmentManager.findFragmentByTag(TAG_SETTING) as SettingsFragment?
        if (settingsFragment == null) {
            settingsFragment = SettingsFragment.newInstance()
            settingsFragment?.let {
                supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container, it, TAG_SETTING)
                        .commit()
            }
        }

        // With recursive set to false, only fragments hosted directly by this activity are seen,
        // not child fragments. A fragment restored after recreation is created inside
        // super.onCreate, before this registration, but its view is created later, so it is seen too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                // The listener is set each time the page's view is created, so a restored page
                // gets one as well.
                if (f is PreferenceFragmentCompat && f is HostEndpointUtilPreferenceFragment) {
                    f.onRestartListener = object : HostEndpointUtilPreferenceFragment.OnRestartListener {
                        // After an environment switch: sign out and drop cached content
                        override fun onRestart() {
                            // Signs out only when a user is authenticated. If settingsFragment is
                            // null, no logout takes place.
                            if (AuthAPI.getInstance(applicationContext).isAuthenticated) {
                                settingsFragment?.logOut(applicationContext)
                            }
                            // Together these force a new token and clear cached files, persisted
                            // content and the stored last response, so nothing loaded from the
                            // previous host is reused.
                            receiptService.forceRefreshToken = true
                            persistenceManager.removeAllCachedFiles()
                            persistenceManager.removeAllPersistedContent()
                            AppPreferences.removeLastId5Response()
                        }

                        override fun onRestartFailed() {
                            Timber.d("onRestartFailed")
                        }
                    }
                }
            }
        }, false)

        // This runs on every onCreate, including recreation, because the intent is kept. On a
        // fresh start the list is added and then replaced in the same pass.
        if (intent.getStringExtra(INTENT_EXTRA_NOTIFICATION) == "onboarding_notification") {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, NotificationFragment.newInstance(), TAG_NOTIFICATION)
                    .commit()
        }
    }

    /**
     * Selecting a host needs no action in this activity.
     */
    override fun onHostSelected(hostModel: HostModel) {
    }
}
