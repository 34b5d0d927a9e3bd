package com.sylavel.handset

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import com.sylavel.handset.fragment.WebViewFragment
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.utils.AppUtils
import com.sylavel.heraldsun.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

// A link opens in the in-app browser. From settings (as the Menu opens them), a signed-in reader without a
// subscription taps Subscribe; on the plans a tap on "Terms of Use" in the legal line opens WebViewActivity with the
// app config's terms address; WebViewActivity, injected through the Handset's activity and fragment components,
// loads its "extra_url" in its web view fragment; the page's Nielsen opt-out callback goes to the app's Nielsen
// manager and is not loaded, other links load.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w400dp-h3000dp", shadows = [CharAdvancePaint::class, CharAdvancePaint.OfTextPaint::class])
class WebViewActivityTest {

    private fun node(activity: Activity, text: String, exact: Boolean = true): SemanticsNode? =
        nodes(activity.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { if (exact) it.text == text else text in it.text }
        }

    /** A finger's tap on [word] inside the text [node] shows, through the screen's touch dispatch. */
    private fun tapWord(activity: Activity, node: SemanticsNode, word: String) {
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val layout = layouts.first()
        val box = layout.getBoundingBox(layout.layoutInput.text.text.indexOf(word) + word.length / 2)
        val at = IntArray(2).also { (composeRoot(activity.window.decorView) as View).getLocationInWindow(it) }
        val x = at[0] + node.positionInRoot.x + box.center.x
        val y = at[1] + node.positionInRoot.y + box.center.y
        // Text lines kept from earlier tests hold paints made without CharAdvancePaint: let new ones be made.
        ReflectionHelpers.getStaticField<Array<Any?>>(Class.forName("android.text.TextLine"), "sCached").fill(null)
        tap(activity, x = x, y = y)
    }

    @Test
    fun aLinkOpensInTheInAppBrowser() {
        // A signed-in reader without a subscription is offered the plans in settings.
        AppUtils.publishAuthState(true)
        // The app config the splash fetched, with the terms address.
        val menu = settingsIntentFromTheMenu(""","terms_conditions":"https://www.example.com/terms"""")
        val settings = Robolectric.buildActivity(SettingsActivityV2::class.java, menu).setup().get()
        val subscribe = settings.getString(R.string.label_subscribe)
        waitFor { node(settings, subscribe) != null }
        node(settings, subscribe)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val plans = Robolectric.buildActivity(MESubscribeActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().get()
        waitFor { node(plans, "Terms of Use", exact = false) != null }

        tapWord(plans, node(plans, "Terms of Use", exact = false)!!, "Terms of Use")
        val started = shadowOf(plans).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started?.component?.className)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webViewMainContent)
        assertEquals("https://www.example.com/terms", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "nielsenappsdk://0"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.example.com/faq"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A turned screen (the activity made again) keeps the one restored page, with no second page on top of it.
    @Test
    fun aTurnedScreenKeepsOnePage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("extra_url", "https://www.example.com/terms")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is WebViewFragment })
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
