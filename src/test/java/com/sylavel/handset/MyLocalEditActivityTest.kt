package com.sylavel.handset

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.news.UnconnectedSubscriber
import app.preference.LoadedPreference
import app.preference.UserPreferenceStore
import com.sylavel.commonapi.model.location.Location
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.EntitlementStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J12: a subscriber whose preferences stay on the device searches the suburbs the start stored,
// picks one and saves it; the preference now names that suburb and the screen closes.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyLocalEditActivityTest {

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun nodes(activity: MyLocalEditActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.also { it.measureAndLayoutForTest() }
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun node(activity: MyLocalEditActivity, text: String): SemanticsNode? = nodes(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }

    @Test
    fun pickingASuburbSavesItAsMyLocal() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // What the start leaves behind: the suburbs it fetched; the reader's subscription is not
        // connected to an account, so the choice is kept on the device.
        AppPreferences.setLocations(app, listOf(Location("3000", "Melbourne"), Location("3121", "Richmond")))
        EntitlementStore.setEntitlementStatus(UnconnectedSubscriber)

        val activity = Robolectric.buildActivity(MyLocalEditActivity::class.java).setup().get()
        val search = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        search.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rich"))

        assertTrue("only the matching suburb is listed", node(activity, "Melbourne") == null)
        node(activity, "Richmond")!!.config[SemanticsActions.OnClick].action!!.invoke()
        node(activity, "Save and exit")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val saved = (UserPreferenceStore.preference.value as LoadedPreference).preference
        assertEquals("Richmond", saved.suburb)
        assertEquals("3121", saved.postcode)
        assertTrue("a save closes the screen", activity.isFinishing)
    }
}
