package com.sylavel.handset

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.auth0.android.result.Credentials
import com.sylavel.handset.fragment.NotificationFragment
import com.sylavel.handset.subscription.MEConnectActivity
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.heraldsun.R
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// Settings open with the signed-out reader's account card (connect); the notifications row
// opens the push-alert page under its own title, where switching a topic on makes it one of the
// reader's Marketing Cloud tags; back returns to the list. Logging out ends the session and shows the signed-out card at once.
// The signed-out card's connect signs in, then checks the subscription. Subscribe
// opens the plans, unpaid. The Nielsen row shows its opt-out page. Each test opens settings as the reader does: the main
// screen's Menu tab, whose header icon ("Close") starts SettingsActivityV2; the started intent builds it.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingsActivityV2Test {

    private val opened = mutableListOf<ActivityController<*>>()

    private fun openSettings(): SettingsActivityV2 =
        Robolectric.buildActivity(SettingsActivityV2::class.java, settingsIntentFromTheMenu()).also { opened += it }.setup().get()

    @After
    fun closeScreens() {
        close(opened)
        forgetConfigManager()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun node(activity: Activity, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun switches(view: View): List<SwitchCompat> =
        (view as? SwitchCompat)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { switches(group.getChildAt(it)) } }
            ?: emptyList()

    @Test
    fun settingsOpenTheNotificationPageAndSaveATopic() {
        // As the splash does when no session is stored.
        AppUtils.publishAuthState(false)
        val settings = openSettings()
        val connect = settings.getString(R.string.label_connect)
        val notifications = settings.getString(R.string.label_notification)
        waitFor { node(settings, connect) != null }
        assertNotNull("the signed-out reader is offered to connect", node(settings, connect))

        node(settings, notifications)!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { settings.supportFragmentManager.findFragmentById(R.id.settings_fragment_container) != null }
        val page = settings.supportFragmentManager.findFragmentById(R.id.settings_fragment_container)
        assertTrue(page is NotificationFragment)
        assertEquals(notifications, settings.customTitle())

        val sport = switches(page!!.requireView()).first { it.text == "Sport" }
        sport.performClick()
        assertTrue(AppPreferences.getMarketingCloudTags(settings).contains("sport"))

        settings.navigateBack()
        waitFor { node(settings, connect) != null }
        assertNull(settings.supportFragmentManager.findFragmentById(R.id.settings_fragment_container))
        assertNotNull(node(settings, connect))
    }

    @Test
    fun signingOutShowsTheSignedOutCard() {
        val settings = openSettings()
        // A stored session (the sign-in's tokens), published as the splash does after re-authentication.
        val authManager = settings.authenticationApiHelper.authManager
        authManager.credentialsManager!!.saveCredentials(
            Credentials("id-1", "access-1", "Bearer", "refresh-1", Date(System.currentTimeMillis() + 3_600_000), null))
        AppUtils.publishAuthState(true)
        val logout = settings.getString(R.string.label_logout)
        val connect = settings.getString(R.string.label_connect)
        waitFor { node(settings, logout) != null }
        assertNotNull("the signed-in reader is offered to log out", node(settings, logout))

        node(settings, logout)!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { node(settings, connect) != null }
        assertNotNull("after logging out the reader is offered to connect", node(settings, connect))
        assertNull(node(settings, logout))
        // The session ends there: no sign-in page opens and no token is kept.
        assertFalse(authManager.hasIdToken())
        assertNotEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)
    }

    @Test
    fun connectingSignsInThenChecksTheSubscription() {
        AppUtils.publishAuthState(false)
        val settings = openSettings()
        val connect = settings.getString(R.string.label_connect)
        waitFor { node(settings, connect) != null }

        node(settings, connect)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(MEConnectActivity::class.java.name, started.component!!.className)
        // The connect screen signs the reader in; the store (unpaid) has no subscription to connect.
        val connecting = Robolectric.buildActivity(MEConnectActivity::class.java, started).also { opened += it }.setup().get()
        val signIn = shadowOf(connecting).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, signIn.intent.component!!.className)
        shadowOf(connecting).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        waitFor { connecting.isFinishing }
        assertEquals(connecting.getString(R.string.connect_not_subscribed), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A signed-in reader without a subscription opens the plans; the store prices none, so nothing can be bought. */
    @Test
    fun subscribingShowsThePlansUnpaid() {
        AppUtils.publishAuthState(true)
        val settings = openSettings()
        val subscribe = settings.getString(R.string.label_subscribe)
        waitFor { node(settings, subscribe) != null }

        node(settings, subscribe)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(MESubscribeActivity::class.java.name, started.component!!.className)
        val plans = Robolectric.buildActivity(MESubscribeActivity::class.java, started).also { opened += it }.setup().get()
        val buy = plans.getString(R.string.subscribe_for_selected, "", plans.getString(R.string.month))
        waitFor { node(plans, buy) != null }
        assertTrue("no priced plan: the purchase button is off", node(plans, buy)!!.config.contains(SemanticsProperties.Disabled))
        assertNull(node(plans, plans.getString(R.string.monthly_plan)))
        assertFalse((plans.application as BaseApplication).receiptService.isPlayStoreSubscribed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The app's start (the splash) starts Nielsen measurement; the Nielsen row shows the SDK's opt-out page, and
     * the page's "opt out" answer reaches the SDK, which keeps the reader's choice.
     */
    @Test
    fun nielsenShowsTheOptOutPageAndTheReadersChoiceIsKept() {
        val config = configServer { updateConfig() }
        try {
            opened += startAtSplash()
        } finally {
            config.stopConfig()
        }
        val settings = openSettings()
        val nielsen = settings.getString(R.string.label_nielsen_analytics)
        waitFor { node(settings, nielsen) != null }

        node(settings, nielsen)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val sdk = com.news.analytics.NielsenManager.getInstance(settings)
        val page = settings.findViewById<android.webkit.WebView>(R.id.webViewMainContent)
        assertNotNull("the opt-out page is shown", page)
        assertEquals(sdk.getOptOutURL(), shadowOf(page).lastLoadedUrl)
        assertEquals(settings.getString(R.string.label_nielsen), settings.customTitle())

        // The page's "opt out" link answers nielsenappsdk://1; the page does not load it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "nielsenappsdk://1"))
        assertEquals(true, sdk.getOptOutStatus())
        sdk.userOptOut("nielsenappsdk://0")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
