/*
 * Taps the account and app rows of the settings list and checks what each one opens. For rows that
 * leave the screen, it reads the intent Robolectric recorded. For pages shown in place, it reads
 * the URL the WebView last loaded. A JUnit rule serves the app config on this machine for every
 * test, but only the menu test runs the splash that fetches it. The About page's rows swap
 * fragments, so each click is followed by flushing pending fragment transactions before views are
 * looked up.
 */
package com.news.metroreel.ui.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.news.analytics.NielsenManager
import com.news.metroreel.MEApp
import com.news.metroreel.MEConfigServer
import com.news.metroreel.R
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.openItem
import com.news.metroreel.openSettingsScreen
import com.news.metroreel.ui.MESplashActivity
import com.news.metroreel.ui.subscription.MEConnectActivity
import com.news.metroreel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The account and app rows of the ME settings list, each tapped as the user does: log in,
// connect a subscription, manage the account on the web and rate the app. After
// the splash has fetched the app config (Nielsen measurement on) from this machine, the menu's Settings
// item opens the settings, whose About page's privacy policy row opens the policy page and whose Nielsen
// row opens the opt-out page of the Nielsen SDK that the app started, which takes the reader's answer.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class SettingsFragmentTest {
    /**
     * As a rule, the server wraps each test. Its config turns measurement on, and the opt-out part
     * of the menu test depends on that.
     */
    @get:Rule
    val configServer = MEConfigServer("""{"news_sdk":{},"nielsen_enabled":true}""")

    private lateinit var activity: MESettingsActivity

    @Before
    fun openSettings() {
        activity = openSettingsScreen()
    }

    /**
     * Taps a row and returns the next intent the activity started. If the tap started nothing, the
     * null result fails Kotlin's check on the non-null return type, here inside tap.
     */
    private fun tap(row: Int): Intent {
        activity.findViewById<View>(row).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theSignInRowOfASignedOutUserOpensTheLogin() {
        assertEquals(MELoginActivity::class.java.name, tap(R.id.sign_in).component!!.className)
    }

    @Test
    fun theConnectRowOpensTheConnectScreen() {
        assertEquals(MEConnectActivity::class.java.name, tap(R.id.settings_connect).component!!.className)
    }

    @Test
    fun theMyAccountRowOpensTheAccountPage() {
        val page = tap(R.id.my_account)
        // The account page opens outside the app as an ACTION_VIEW intent. Its data is the URL
        // from the app's own string resource.
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(activity.getString(R.string.my_account_url), page.dataString)
    }

    @Test
    fun theMenusSettingsAboutRowsOpenThePolicyPageAndNielsensOptOutPage() {
        val splash = Robolectric.buildActivity(MESplashActivity::class.java).setup().get()
        // waitFor polls until the splash finishes routing, so the fetched config is in effect
        // before the settings open. The assertion fails if the splash never finishes.
        assertTrue("the splash fetches the app config and routes on", waitFor { splash.isFinishing })
        val settings = openItem(MENavigation(ItemType.SETTING, "Settings", null, null, null, null, null),
            MESettingsActivity::class.java).get()
        settings.findViewById<View>(R.id.about).performClick()
        settings.supportFragmentManager.executePendingTransactions()
        settings.findViewById<View>(R.id.privacy).performClick()
        settings.supportFragmentManager.executePendingTransactions()

        val page = settings.findViewById<WebView>(R.id.webview_main)
        // Checks that the privacy row shows the policy page inside the settings WebView instead of
        // starting another activity.
        assertEquals("https://preferences.example/?app=1", shadowOf(page).lastLoadedUrl)

        // Back on About, the Nielsen row shows the SDK's opt-out page, whose "opt out" answer reaches the SDK.
        settings.onBackPressed()
        // The back press pops the privacy fragment back to About. The flush makes the pop finish
        // before the opt-out row is looked up.
        settings.supportFragmentManager.executePendingTransactions()
        settings.findViewById<View>(R.id.nielsen).performClick()
        settings.supportFragmentManager.executePendingTransactions()
        val nielsen = NielsenManager.getInstance(settings)
        val optOut = settings.findViewById<WebView>(R.id.webview_main)
        // The WebView must load exactly the opt-out URL that the manager reports.
        assertEquals(nielsen.getOptOutURL(), shadowOf(optOut).lastLoadedUrl)
        // A link in the SDK's answer scheme must be intercepted (true is returned). After that,
        // the manager's opt-out status must read true.
        assertTrue(shadowOf(optOut).webViewClient.shouldOverrideUrlLoading(optOut, "nielsenappsdk://1"))
        assertEquals(true, nielsen.getOptOutStatus())
    }

    /**
     * Repeats the menu test's steps: About, then privacy, flushing fragment transactions after
     * each click so the WebView exists when it is looked up.
     */
    private fun openPolicyPage(settings: MESettingsActivity) {
        settings.findViewById<View>(R.id.about).performClick()
        settings.supportFragmentManager.executePendingTransactions()
        settings.findViewById<View>(R.id.privacy).performClick()
        settings.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun aPolicyPageThatFailsToLoadOffersToTryAgain() {
        openPolicyPage(activity)
        val page = activity.findViewById<WebView>(R.id.webview_main)
        // Only the request is built here, marked as a main-frame GET. The error itself is passed
        // as null below.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://preferences.example/?app=1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the client's error callback directly, as the WebView would after a failed load.
        // The retry view should then be shown.
        shadowOf(page).webViewClient.onReceivedError(page, request, null)

        val retry = activity.findViewById<View>(R.id.tapToTry)
        assertEquals(View.VISIBLE, retry.visibility)
        // Tapping retry hides the retry view and shows the page's progress bar in its place.
        retry.performClick()
        assertEquals(View.GONE, retry.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pb_webpage).visibility)
    }

    @Test
    fun thePolicyPageStaysLoadedWhenTheScreenIsRecreated() {
        val settings = Robolectric.buildActivity(MESettingsActivity::class.java).setup()
        openPolicyPage(settings.get())
        // After recreate, the WebView is looked up again through settings.get(), because the old
        // activity's views are gone. Its last URL must still be the policy page.
        settings.recreate()

        val page = settings.get().findViewById<WebView>(R.id.webview_main)
        assertEquals("https://preferences.example/?app=1", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theRateUsRowOpensThisAppInTheStore() {
        // The store intent's data is the market details link followed by this app's own package
        // name.
        assertEquals("market://details?id=" + activity.packageName, tap(R.id.rate_us).dataString)
    }
}
