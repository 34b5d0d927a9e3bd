package com.news.metroreel.frame

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.menu.Menu
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J20 (ME): the share option in the swipe menu behind a story card opens the share sheet with the
 * story's title, and its link on the app-link host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEShareFrameMenuTest {

    @Test
    fun theShareOptionOpensTheShareSheetWithTheTitleAndAppLink() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = MEArticleFrameParams().apply {
            type = "article"
            style = "metrosHero"
            title = Text().apply { text = "Storm hits the coast" }
            shareUrl = "https://origin.example.org/news/storm-hits-the-coast"
            menu = listOf(Menu(Menu.Companion.MenuType.BEHIND, Menu.Companion.MenuDirection.END, null,
                listOf(Menu.Option().apply { type = "share" })))
        }
        val frame = DataTransforms(app).paramsToFrame(card)!!
        val registry = FrameAdapter.Injected().also { app.component.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity), registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>).bind(frame)

        val option = holder.itemView.findViewById<ViewGroup>(R.id.frame_behind_menu).getChildAt(0) as ViewGroup
        option.getChildAt(0).performClick()

        val sheet = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val share = sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Storm hits the coast\n\nhttps://" + activity.getString(R.string.app_link_host) + "/news/storm-hits-the-coast",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
