package com.news.metroreel.frame

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J26 (ME): an author's profile sent by the server shows the author's name, title and bio, and
// tapping the email address starts an email to the author; with no bio and no X account those
// rows stay hidden.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEAuthorProfileFrameTest {

    @Test
    fun aServedAuthorProfileShowsTheAuthorAndEmailsThem() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screenFrames = """[{"type":"metrosAuthorProfile","portraitLayoutID":"default","route":"jane-citizen",
            "name":{"text":"Jane Citizen"},"title":{"text":"Political editor"},"bio":{"text":"Jane covers federal politics."},
            "email":{"address":"jane.citizen@example.com","text":{"text":"Email Jane"}}},
            {"type":"metrosAuthorProfile","portraitLayoutID":"default","name":{"text":"Sam Lee"},"bio":{"text":" "}}]"""
        val params: List<FrameParams> =
            app.newsKitComponent.gson().fromJson(screenFrames, object : TypeToken<List<FrameParams>>() {}.type)
        val frames = DataTransforms(activity).paramsToFrames(params).map { it as MEAuthorProfileFrame }
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holders = frames.map { frame ->
            val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
                registry.getViewType(frame.viewType))
            @Suppress("UNCHECKED_CAST")
            (holder as FrameViewHolderRegistry.FrameViewHolder<MEAuthorProfileFrame>).bind(frame)
            holder.itemView
        }

        val jane = holders[0]
        assertEquals("Jane Citizen", jane.findViewById<TextView>(R.id.author_name).text.toString())
        assertEquals("Political editor", jane.findViewById<TextView>(R.id.author_title).text.toString())
        assertEquals("Jane covers federal politics.", jane.findViewById<TextView>(R.id.author_bio).text.toString())
        assertEquals(View.GONE, jane.findViewById<View>(R.id.twitter_layout).visibility)
        jane.findViewById<TextView>(R.id.email_address).performClick()
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals("jane.citizen@example.com", email.data!!.schemeSpecificPart.substringBefore('?'))

        val sam = holders[1]
        assertEquals(View.GONE, sam.findViewById<View>(R.id.author_bio).visibility)
        assertEquals(View.GONE, sam.findViewById<View>(R.id.email_layout).visibility)
    }
}
