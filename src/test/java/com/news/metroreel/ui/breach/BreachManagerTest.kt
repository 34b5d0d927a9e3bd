package com.news.metroreel.ui.breach

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.ui.subscription.MESubscribeActivity
import com.news.screens.frames.FrameViewHolderRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J47 (ME): a reader without a subscription who opens premium content hits the paywall: the breach
// screen opens, and its subscribe button leads on to the subscription screen. Free content opens
// no breach.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class BreachManagerTest {

    @Test
    fun premiumContentOpensTheBreachWhoseSubscribeButtonLeadsToSubscribing() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val breachManager = BreachManager.getInstance(activity)

        assertFalse(runBlocking { breachManager.checkBreach("free") })
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(runBlocking { breachManager.checkBreach("premium") })
        assertEquals(BreachActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val frame = BreachFrame(activity, BreachFrame.getParamsInstance(BreachManager.BreachType.CONTENT, 0))
        @Suppress("UNCHECKED_CAST")
        val holder = BreachFrame.ViewHolderFactory().makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            frame.viewType) as FrameViewHolderRegistry.FrameViewHolder<BreachFrame>
        holder.bind(frame)
        holder.itemView.findViewById<View>(R.id.breach_button_subscribe).performClick()

        assertEquals(MESubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
