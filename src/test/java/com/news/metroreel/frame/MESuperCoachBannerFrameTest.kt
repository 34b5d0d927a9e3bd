package com.news.metroreel.frame

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import com.news.screens.frames.FrameRegistry
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.frame.BannerFrame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J44: a match screen's SuperCoach banner, sent by the server, is made by the registered ME factory
// on the NewsKit app, and a tap on it opens the SuperCoach app's store page.
@RunWith(RobolectricTestRunner::class)
@Config(application = MESuperCoachBannerFrameTest.BannerApp::class)
class MESuperCoachBannerFrameTest {

    class ConfigBuilder : NKAppConfig.Builder<ConfigBuilder>()

    /** NewsKit with the banner registered as the ME app registers it. */
    class BannerApp : NewsKitApplication() {
        fun start() {
            initializeNewsKitApp(
                ConfigBuilder()
                    .applicationId("me")
                    .appEndpoint(EndpointConfig(HOST, "/app/%s", EndpointType.APP, null))
                    .theaterEndpoint(EndpointConfig(HOST, "/theater/%s", EndpointType.THEATER, null))
                    .manifestEndpoint(EndpointConfig(HOST, "/manifest/%s", EndpointType.MANIFEST, null))
                    .searchEndpoint(EndpointConfig(HOST, "/search/%s", EndpointType.SEARCH, null))
                    .build()
            )
        }

        override fun registerFrames(registry: FrameRegistry) {
            super.registerFrames(registry)
            registry.registerFrame(MESuperCoachBannerFrame.Factory(), MESuperCoachBannerFrame.ViewHolderFactory())
        }
    }

    @Test
    fun aTapOnTheServedSuperCoachBannerOpensTheStorePage() {
        val app = ApplicationProvider.getApplicationContext<BannerApp>()
        app.start()
        // The screen's activity, attached but not created: creating it would start NewsKit's
        // offline prefetch, which this app has no manager for.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val storeUrl = "https://play.google.com/store/apps/details?id=supercoach.example"
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store.example"; name = "Store" } })
        val screenFrames = """[{"type":"metrosSuperCoachBanner","portraitLayoutID":"default",
            "playStoreUrl":"$storeUrl"}]"""
        val params: List<FrameParams> =
            app.newsKitComponent.gson().fromJson(screenFrames, object : TypeToken<List<FrameParams>>() {}.type)

        val frame = DataTransforms(activity).paramsToFrames(params).single()
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<BannerFrame>).bind(frame as BannerFrame)
        holder.itemView.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(storeUrl, opened.data.toString())
    }

    private companion object {
        // Showing the banner and tapping it reads nothing from the network.
        const val HOST = "http://localhost"
    }
}
