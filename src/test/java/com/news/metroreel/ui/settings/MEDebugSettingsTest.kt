package com.news.metroreel.ui.settings

import android.telephony.TelephonyManager
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceCategory
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.screens.hostconfigutil.HostUtil
import com.news.screens.hostconfigutil.ui.HostEndpointUtilPreferenceFragment
import com.sylavel.api.config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J54 (ME): the environment row of the settings opens the host list, where ticking another host
 * makes it the app's host (and unticks the one before) and offers the restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class HostSwitchTest {

    @Test
    fun theEnvironmentRowOpensTheHostListWherePickingUatSwitchesTheHost() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("carrier")
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(MESettingsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.env_change).performClick()
        activity.supportFragmentManager.executePendingTransactions()

        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HostEndpointUtilPreferenceFragment
        val screen = page.preferenceScreen
        val hosts = screen.getPreference(screen.preferenceCount - 1) as PreferenceCategory
        val boxes = (0 until hosts.preferenceCount).map { hosts.getPreference(it) as CheckBoxPreference }
        val production = boxes.single { it.title == "Production" }
        val uat = boxes.single { it.title == "UAT" }
        assertTrue(production.isChecked)
        assertFalse(screen.getPreference(0).isVisible)

        uat.performClick()

        assertEquals(1, HostUtil.getInstance().currentHostId)
        assertTrue(uat.isChecked)
        assertFalse(production.isChecked)
        assertTrue(screen.getPreference(0).isVisible)
    }
}
