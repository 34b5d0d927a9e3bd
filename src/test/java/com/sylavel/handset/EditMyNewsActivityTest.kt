/*
 * Checks Edit My News and AppConfig.getMyNews, with Robolectric and an app config and sitemap
 * stored in preferences. seedConfig runs forgetConfigManager and then saves a config whose default
 * My News is News, plus a sitemap of News and Sport, with Football under Sport. reset calls
 * forgetConfigManager again after each test. The last two tests build AppConfig objects straight
 * from JSON and call getMyNews on them.
 */
package com.sylavel.handset

import android.app.Activity
import android.os.Looper
import android.widget.ExpandableListView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sylavel.api.config.ConfigCache
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.heraldsun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Edit My News (View-based) opens its topic pages on the stored sitemap and the config's default
// My News; "done" saves the chosen sections' slugs and closes the screen with RESULT_OK.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EditMyNewsActivityTest {
    @Before
    fun seedConfig() {
        forgetConfigManager()
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The config's only default My News section is news.
        val config = Gson().fromJson(
            """{"news_sdk":{"mynews_default":[{"title":"News","slug":"news"}]}}""", AppConfig::class.java)
        ConfigCache<AppConfig>(app).saveConfig(config)
        AppPreferences.setSiteMap(app, Gson().fromJson(
            """{"sections":[{"title":"News","slug":"news"},{"title":"Sport","slug":"sport",""" +
                """"sub_sections":[{"title":"Football","slug":"football"}]}]}""", SiteMap::class.java))
    }

    @After
    fun reset() = forgetConfigManager()

    @Test
    fun doneSavesTheChosenSectionsToMyNews() {
        val activity = Robolectric.buildActivity(EditMyNewsActivity::class.java).setup().get()
        // Runs the work the screen posted to the main looper, so the list is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<ExpandableListView>(R.id.expandable_listview_add_topics)
        // The header row, then News, Sport and Sport's sub-section Football.
        assertEquals(4, list.adapter.count)

        // Done is tapped without changing any section, so the stored topics are the config's
        // defaults.
        activity.findViewById<android.view.View>(R.id.button_edit_done).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("news"), AppPreferences.getMyNewsTopics(activity))
    }

    @Test
    fun aConfigWithoutDefaultMyNewsStillOpensTheTopics() {
        // Called again before saving, so this config, which has no mynews_default, replaces the
        // one seedConfig stored.
        forgetConfigManager()
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        ConfigCache<AppConfig>(app).saveConfig(Gson().fromJson("""{"news_sdk":{}}""", AppConfig::class.java))

        val activity = Robolectric.buildActivity(EditMyNewsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Still four rows, because the sitemap is the same and drives the list.
        assertEquals(4, activity.findViewById<ExpandableListView>(R.id.expandable_listview_add_topics).adapter.count)
    }

    @Test
    fun myNewsAskedTwicePutsTheSitemapSectionsInTheConfigOnce() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val config = Gson().fromJson(
            """{"news_sdk":{"sections":[{"title":"Video","slug":"video"}]}}""", AppConfig::class.java)

        // The first call's result is dropped; only the state after the second call is checked.
        config.getMyNews(app)
        val myNews = config.getMyNews(app)!!

        // home comes before the sitemap's news and sport.
        assertEquals(listOf("home", "news", "sport"), myNews.map { it.slug })
        // The sitemap's two sections go before the config's own video, and only once: three
        // entries after two calls, not five.
        assertEquals(listOf("news", "sport", "video"), config.sections!!.map { it.slug })
    }

    @Test
    fun myNewsFromAConfigWithoutSectionsIsTheSitemap() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val config = Gson().fromJson("""{"news_sdk":{}}""", AppConfig::class.java)

        // With no sections in the config, My News is home followed by the sitemap's sections.
        assertEquals(listOf("home", "news", "sport"), config.getMyNews(app)!!.map { it.slug })
    }
}
