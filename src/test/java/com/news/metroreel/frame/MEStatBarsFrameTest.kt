package com.news.metroreel.frame

import android.app.Activity
import android.view.LayoutInflater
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

// J42 (ME): a match screen's stat bars frame, sent by the server, is made by the factory MEApp
// registers and shown by its view holder with the stat's title and both teams' values.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEStatBarsFrameTest {

    @Test
    fun aServedStatBarsFrameShowsTheStatAndBothValues() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screenFrames = """[{"type":"metrosStatBars","style":"outerText","portraitLayoutID":"default",
            "title":{"text":"Possession"},"leftValue":{"text":"55"},"rightValue":{"text":"45"}}]"""
        val params: List<FrameParams> =
            app.newsKitComponent.gson().fromJson(screenFrames, object : TypeToken<List<FrameParams>>() {}.type)

        val frame = DataTransforms(activity).paramsToFrames(params).single()
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        @Suppress("UNCHECKED_CAST")
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            registry.getViewType(frame.viewType)) as FrameViewHolderRegistry.FrameViewHolder<MEStatBarsFrame>
        holder.bind(frame as MEStatBarsFrame)

        assertEquals("outerText", frame.viewType)
        assertEquals("Possession", holder.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("55", holder.itemView.findViewById<TextView>(R.id.left_bar_value).text.toString())
        assertEquals("45", holder.itemView.findViewById<TextView>(R.id.right_bar_value).text.toString())
    }
}
