/*
 * Drives the developer rows of the settings screen. The environment row swaps in the host-list
 * preference fragment, whose last category holds one checkbox per host. The article-id row opens a
 * dialog whose positive button starts an intent. Most tests use the activity opened before each
 * test. The recreate test builds its own controller so it can call recreate. The host checks read
 * HostUtil's shared instance after a click, so they test app-wide state as well as the checkboxes.
 */
package com.news.metroreel.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceCategory
import com.jakewharton.processphoenix.PhoenixActivity
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.openSettingsScreen
import com.news.screens.hostconfigutil.HostUtil
import com.news.screens.hostconfigutil.ui.HostEndpointUtilPreferenceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * ME: the developer rows of the settings: the environment row opens the host list, where
 * ticking another host makes it the app's host (and unticks the one before) and offers the
 * restart; the article-id row opens the entered article through the app's own link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEDebugSettingsTest {
    /**
     * Set by openSettingsScreen before every test. The recreate test does not use it.
     */
    private lateinit var activity: MESettingsActivity

    @Before
    fun openSettings() {
        activity = openSettingsScreen()
    }

    @Test
    fun theEnvironmentRowOpensTheHostListWherePickingUatSwitchesTheHost() {
        activity.findViewById<View>(R.id.env_change).performClick()
        // Runs any fragment transaction the click queued, so the lookup below finds the host page
        // instead of null or the old fragment.
        activity.supportFragmentManager.executePendingTransactions()

        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HostEndpointUtilPreferenceFragment
        val screen = page.preferenceScreen
        // The hosts category is taken to be the screen's last preference. If a preference were
        // added after it, the cast here would fail.
        val hosts = screen.getPreference(screen.preferenceCount - 1) as PreferenceCategory
        val boxes = (0 until hosts.preferenceCount).map { hosts.getPreference(it) as CheckBoxPreference }
        // single throws when no box, or more than one box, has the title, so a duplicate host
        // title also fails the test.
        val production = boxes.single { it.title == "Production" }
        val uat = boxes.single { it.title == "UAT" }
        assertTrue(production.isChecked)
        // Preference 0 stays hidden while the first-ticked host is still chosen. It only shows up
        // after another host is picked.
        assertFalse(screen.getPreference(0).isVisible)

        uat.performClick()

        // After the click, the shared HostUtil instance reports the id expected for UAT. The boxes
        // act as a single choice: ticking UAT unticks Production.
        assertEquals(1, HostUtil.getInstance().currentHostId)
        assertTrue(uat.isChecked)
        assertFalse(production.isChecked)
        assertTrue(screen.getPreference(0).isVisible)
    }

    @Test
    fun afterTheScreenIsRecreatedOnTheHostListRestartingStillDropsTheSessionAndRestartsTheApp() {
        // Needs the ActivityController itself, because recreate is called on the controller.
        val settings = Robolectric.buildActivity(MESettingsActivity::class.java).setup()
        settings.get().findViewById<View>(R.id.env_change).performClick()
        settings.get().supportFragmentManager.executePendingTransactions()
        // Recreate replaces the activity instance, so every later lookup goes through
        // settings.get() instead of a kept reference.
        settings.recreate()

        val page = settings.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as HostEndpointUtilPreferenceFragment
        val screen = page.preferenceScreen
        val hosts = screen.getPreference(screen.preferenceCount - 1) as PreferenceCategory
        (0 until hosts.preferenceCount).map { hosts.getPreference(it) as CheckBoxPreference }.single { it.title == "UAT" }.performClick()
        // This is the row the first test shows appearing once another host is picked. Clicking it
        // starts the restart.
        screen.getPreference(0).performClick()
        // Runs the main-looper work posted for the next 500 ms, so delayed restart steps happen
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The restart must leave the receipt service set to force a token refresh, and it must
        // start PhoenixActivity to relaunch the process.
        assertTrue((settings.get().application as MEApp).receiptService.forceRefreshToken)
        assertEquals(PhoenixActivity::class.java.name, shadowOf(settings.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theArticleIdRowOpensTheEnteredArticleThroughTheAppLink() {
        activity.findViewById<View>(R.id.show_article).performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.id_input_edittext)!!.setText("a1b2c3")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so anything the positive button posted has run before the started
        // intent is read. For an id of a1b2c3, the intent's data is the app's article link ending
        // in article/a1b2c3.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("metroreel://article/a1b2c3", shadowOf(activity).nextStartedActivity.dataString)
    }
}
