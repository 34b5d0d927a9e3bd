package com.news.metroreel.frame

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J41: a live score card sent by the server is made by the frame MEApp registers and shows both
// teams with the first sub-event's scores, left team first.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MESportLiveScoreFrameTest {

    @Test
    fun aServedScoreCardShowsBothTeamsAndTheirScores() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val screenFrames = """[{"type":"metrosSportLiveScore","portraitLayoutID":"default",
            "event":{"name":{"text":"LIVE"},
              "competitors":[{"name":{"text":"Storm"}},{"name":{"text":"Broncos"}}],
              "subEvents":[{"sportEventData":[{"score":{"text":"18"}},{"score":{"text":"12"}}]}]}}]"""
        val params: List<FrameParams> =
            app.newsKitComponent.gson().fromJson(screenFrames, object : TypeToken<List<FrameParams>>() {}.type)

        val frame = DataTransforms(activity).paramsToFrames(params).single()
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<MESportLiveScoreFrame>).bind(frame as MESportLiveScoreFrame)

        fun text(container: Int, id: Int) =
            holder.itemView.findViewById<ViewGroup>(container).findViewById<TextView>(id).text.toString()
        assertEquals("Storm", text(R.id.event_start_competitor_container, R.id.competitor_info_textview))
        assertEquals("Broncos", text(R.id.event_end_competitor_container, R.id.competitor_info_textview))
        assertEquals("18", holder.itemView.findViewById<TextView>(R.id.me_sport_event_data_start_textview).text.toString())
        assertEquals("12", holder.itemView.findViewById<TextView>(R.id.me_sport_event_data_end_textview).text.toString())
        assertEquals("LIVE", holder.itemView.findViewById<TextView>(R.id.me_sport_live_label).text.toString())
    }
}
