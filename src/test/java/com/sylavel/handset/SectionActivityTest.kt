/*
 * Serves the sport route with one story, opens SectionActivity straight from its intent for a
 * "Sport" section with slug "sport", waits for that story's headline, and checks that clicking it
 * starts ArticlePagerActivityV2.
 */
package com.sylavel.handset

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.model.Section
import com.sylavel.handset.v2.ArticlePagerActivityV2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A section front, opened as the shell's menus, see-more and team carousels open it, shows its
// route's stories (from a server on this machine); a story opens in the article pager.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SectionActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // The route path ends in "sport", the same slug the test's Section carries.
        server = contentServer("/content/route/sport" to """{"results":[{"content_type":"NEWS_STORY","id":"s7",""" +
            """"headline":"Grand final goes to extra time","standfirst":"The sides were level at the siren"}]}""")
    }

    @After
    fun stopServer() = server.stopContent()

    @Test
    fun theSectionShowsItsRouteStoriesAndOpensOne() {
        // Runs before the activity is built, because setup() drives the activity through creation
        // and resume in one call.
        startFirebase()
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The cast gives the null third argument a type, so the call resolves to a single Section
        // constructor.
        val intent = SectionActivity.newIntent(Section("Sport", "sport", null as String?), app)
        val activity = Robolectric.buildActivity(SectionActivity::class.java, intent).setup().get()
        val story = waitForText(activity, "Grand final goes to extra time")
        assertNotNull("the route's story is shown", story)

        story!!.click()
        // The !! makes the test fail here if the click started no activity.
        assertEquals(ArticlePagerActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Lets delayed main-looper work run before the test ends and the server is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
