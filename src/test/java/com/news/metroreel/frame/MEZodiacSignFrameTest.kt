package com.news.metroreel.frame

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.ui.horoscopes.MEHoroscopeArticleActivity
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.frame.BaseArticleFrame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J37 (ME): a star sign on the horoscopes screen, sent by the server, shows its name and dates;
// tapping it opens that sign's horoscope in the horoscope article screen of the same theater.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEZodiacSignFrameTest {

    @Test
    fun aServedStarSignShowsItselfAndOpensItsHoroscope() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screenFrames = """[{"type":"metrosZodiacSign","portraitLayoutID":"default","articleId":"aries-today",
            "title":{"text":"Aries"},"date":{"text":"Mar 21 - Apr 19"},"image":{"url":"http://localhost:9/aries.png"}}]"""
        val params: List<FrameParams> =
            app.newsKitComponent.gson().fromJson(screenFrames, object : TypeToken<List<FrameParams>>() {}.type)

        val frame = DataTransforms(activity).paramsToFrames(params).single() as MEZodiacSignFrame
        frame.containerInfo = ContainerInfo("collection", "horoscopes-screen", "horoscopes")
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<BaseArticleFrame<*>>).bind(frame)

        assertEquals("Aries", holder.itemView.findViewById<TextView>(R.id.zodiac_sign).text.toString())
        assertEquals("Mar 21 - Apr 19", holder.itemView.findViewById<TextView>(R.id.zodiac_date).text.toString())

        holder.itemView.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MEHoroscopeArticleActivity::class.java.name, opened.component!!.className)
        assertEquals("aries-today", opened.getStringExtra(TheaterActivity.TARGET_SCREEN_ID))
    }
}
