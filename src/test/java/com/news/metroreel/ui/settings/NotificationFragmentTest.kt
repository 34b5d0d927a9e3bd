package com.news.metroreel.ui.settings

import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.openSettingsScreen
import com.salesforce.marketingcloud.registration.RegistrationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: the notifications row of settings lists the alert categories; switching one on
// registers its tag with the push SDK, and switching it off again takes the tag away.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class NotificationFragmentTest {

    @Test
    fun switchingACategoryRegistersItsPushTag() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = openSettingsScreen()

        activity.findViewById<View>(R.id.notification).performClick()
        activity.supportFragmentManager.executePendingTransactions()

        val list = activity.findViewById<ViewGroup>(R.id.notification_fragment_container)
        val sport = list.children.filterIsInstance<Switch>().single { it.text.startsWith("Sport") }
        sport.performClick()
        assertTrue("sport" in RegistrationManager(app).tags)
        sport.performClick()
        assertEquals(false, "sport" in RegistrationManager(app).tags)
    }
}
