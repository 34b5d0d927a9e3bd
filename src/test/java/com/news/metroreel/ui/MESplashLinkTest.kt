package com.news.metroreel.ui

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.metroreel.MEConfigServer
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.assertShown
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.ui.home.MEPodcastsActivity
import com.news.metroreel.ui.photogallery.MEPhotoGalleryCollectionActivity
import com.news.metroreel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: a podcast link (which the manifest hands to the splash) opens that podcast
// screen, and a tapped article push (its capiID extra) opens that article, once the splash has
// fetched the app config from a server on this machine. A gallery's web link
// (the manifest hands the app's web links to the splash too) and a gallery push each open the
// gallery screen, which shows the gallery the app's host on this machine serves.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MESplashLinkTest {
    @get:Rule
    val configServer = MEConfigServer()

    /** The ME app whose host on this machine serves the photo-gallery theater. */
    class GalleryHostApp : MELocalHostApp(servedSection("photo-gallery", "flood-gallery",
        """{"type":"imagegallery","portraitLayoutID":"default","caption":{"text":"Flood clean-up"},
          "thumbnail":{"url":"http://localhost:9/thumb.jpg","width":400,"height":300},
          "entries":[{"image":{"url":"http://localhost:9/one.jpg","width":400,"height":300},"caption":"One"}]}"""))

    private fun nextScreen(intent: Intent): Intent {
        // the splash runs in a task of its own (no home screen below it)
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val task = ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, MESplashActivity::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
        val activity = Robolectric.buildActivity(MESplashActivity::class.java, intent).setup().get()
        waitFor { activity.isFinishing }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aPodcastLinkOpensThatPodcast() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("metroreel://podcast/show-42"))
        val handler = ApplicationProvider.getApplicationContext<MEApp>().packageManager.resolveActivity(link, 0)!!
        assertEquals(MESplashActivity::class.java.name, handler.activityInfo.name)

        val next = nextScreen(link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name))
        assertEquals(MEPodcastsActivity::class.java.name, next.component!!.className)
        assertEquals("show-42", next.getStringExtra("KEY_PODCAST_PAYLOAD"))
    }

    @Test
    @Config(application = GalleryHostApp::class)
    fun aGalleryLinkOrPushOpensTheGalleryScreenWithTheServedGallery() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/news/image-gallery/flood-gallery"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The one manifest holds all three programs, so the Handset splash takes the site's links too (a chooser).
        val handler = ApplicationProvider.getApplicationContext<MEApp>().packageManager.queryIntentActivities(link, 0)
            .single { it.activityInfo.name == MESplashActivity::class.java.name }
        val push = Intent(ApplicationProvider.getApplicationContext(), MESplashActivity::class.java)
            .putExtra(MESplashActivity.KEY_CAPI_ID, "flood-gallery").putExtra(MESplashActivity.KEY_IS_GALLERY, true)

        for (opened in listOf(link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name), push)) {
            val next = nextScreen(opened)
            assertEquals(MEPhotoGalleryCollectionActivity::class.java.name, next.component!!.className)
            val gallery = Robolectric.buildActivity(MEPhotoGalleryCollectionActivity::class.java, next).setup()
            assertShown(gallery.get()) { "Flood clean-up" in it }
            settle(gallery)
        }
    }

    @Test
    fun anArticlePushOpensThatArticle() {
        val push = Intent(ApplicationProvider.getApplicationContext(), MESplashActivity::class.java)
            .putExtra(MESplashActivity.KEY_CAPI_ID, "capi-7")
        val next = nextScreen(push)
        assertEquals(MEDefaultArticleActivity::class.java.name, next.component!!.className)
        assertEquals("capi-7", next.getStringExtra(MESplashActivity.KEY_SCREEN_ID))
        assertEquals(true, next.getBooleanExtra(MESplashActivity.IS_COMING_FROM_PUSH, false))
    }
}
