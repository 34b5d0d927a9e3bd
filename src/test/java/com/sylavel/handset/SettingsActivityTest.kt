/*
 * Drives the legacy SettingsActivity under Robolectric. Each test builds the activity, clicks one
 * debug row, then drains the main looper so posted work, such as showing a dialog or starting an
 * activity, runs before the assertions. The CAPI test finds the dialog fragment by its tag, types
 * into its field and checks both the stored preference and the started view intent. The A/B test
 * follows the started intent into the variants screen and reads its Compose content through the
 * semantics nodes found under the window's decor view.
 */
package com.sylavel.handset

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.sylavel.handset.ui.settings.AbTestingVariantActivity
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.heraldsun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The Handset's legacy settings screen and the debug pages it opens (the Nielsen row: SettingsActivityV2Test).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingsActivityTest {

    /**
     * Runs every task queued on the main looper up to now; clicks that post a dialog show or a
     * fragment transaction only take effect after it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume; the extra idle lets work posted
     * during creation finish before a row is clicked.
     */
    private fun openSettings(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }

    /**
     * Depth-first search of the view tree for the first view that is a Compose root; null when no
     * Compose content is attached anywhere under the view.
     */
    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    /**
     * The forced measure and layout pass keeps the semantics tree in step with the current
     * content; merging folds descendants' text into their clickable parents. With no Compose root
     * the list is empty, and a later first { } would throw.
     */
    private fun nodes(activity: AbTestingVariantActivity): List<SemanticsNode> =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    /** The debug CAPI-id row opens the id dialog; the typed id is kept and previewing opens that article. */
    @Test
    fun capiIdDialogOpensTheTypedArticle() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.capi_id).performClick()
        idle()
        // The cast throws if no fragment holds this tag, so a dialog that was never shown fails
        // here rather than at a later null access.
        val dialog = settings.fragmentManager.findFragmentByTag("TAG_CAPI") as SettingsActivity.CAPIIDInputDialog

        dialog.view!!.findViewById<EditText>(R.id.capi_id).setText("a1b2c3")
        // Checked straight after setText, before any button, so the id must be saved as the text
        // changes.
        assertEquals("a1b2c3", AppPreferences.getLastOpenedCapiIdInDebug(settings))
        dialog.view!!.findViewById<View>(R.id.preview_article).performClick()
        idle()

        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Expected data: the app's scheme, then "://article/", then the typed id.
        assertEquals(settings.getString(R.string.app_scheme) + "://article/a1b2c3", opened.dataString)
    }

    /** The debug A/B-testing row opens the variants screen, which shows its title and goes back. */
    @Test
    fun abTestingRowOpensTheVariantsScreen() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.ab_testing).performClick()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(AbTestingVariantActivity::class.java.name, opened.component!!.className)

        val variants = Robolectric.buildActivity(AbTestingVariantActivity::class.java, opened).setup().get()
        idle()
        assertNotNull(nodes(variants).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "AB Testing Variants" }
        })
        nodes(variants).first { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Back")
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(variants.isFinishing)
    }
}
