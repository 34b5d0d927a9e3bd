/*
 * Each test starts IntegratorApp and takes its collaborators from newsKitComponent by injecting
 * the holder classes that the screens use. The first two tests turn article params into frames
 * through DataTransforms. They bind the frames into view holders and check the bookmark state and
 * background reset. The last two tests run an HttpServer on the loopback address with a port the
 * OS picks. One serves JSON by path and follows the router into a CollectionTheaterActivity,
 * pumping the looper until the headline appears. The other records each query it receives as a map
 * and answers 404.
 */
package com.sylavel.newskit

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.news.screens.events.SavedArticleEvent
import com.news.screens.frames.FrameInjected
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.ui.Router
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.frame.ArticleFrame
import com.sylavel.newskit.frame.BaseArticleFrame
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// NewsKit: an app started through NewsKitApplication's own wiring (its default
// component, frame registrations and injection) shows an article teaser as NewsKit's article frame,
// and the teaser's bookmark button saves the article for the saved-articles screen. On the same
// wiring, NewsKit's router opens a collection theater that NewsKit's collection screen loads, with
// the app, from a server on this machine and shows with its stories, and asks that server for a
// collection's next page with the cursor it was given.
@RunWith(RobolectricTestRunner::class)
@Config(application = IntegratorApp::class)
class NewsKitAppStartTest {

    @Test
    fun anArticleTeaserShowsAsNewsKitsArticleFrameAndItsBookmarkButtonSavesTheArticle() {
        val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
        app.start(HOST)
        val events = mutableListOf<SavedArticleEvent>()
        // The subscription is made before the click, so the event the click sends is in the list
        // when it is checked.
        app.newsKitComponent.eventBus().observable().subscribe { if (it is SavedArticleEvent) events.add(it) }
        val teaser = ArticleFrameParams().apply {
            type = "article"
            articleId = "budget-2026"
            isShowBookmark = true
            title = Text().apply { text = "Budget passes the Senate" }
        }

        // DataTransforms chooses the frame class from the params' type "article", so this checks
        // the app's registration, not only that some frame was made.
        val frame = DataTransforms(app).paramsToFrame(teaser)
        assertTrue(frame is ArticleFrame)
        // The view holder factory is the one the app's graph injects into FrameAdapter.Injected.
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        // getViewType turns the frame's viewType into the registry's type number, and the holder
        // is inflated under a throwaway parent.
        val holder = registry.makeViewHolder(LayoutInflater.from(app), FrameLayout(app), registry.getViewType(frame!!.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<BaseArticleFrame<*>>).bind(frame as BaseArticleFrame<*>)

        assertEquals("Budget passes the Senate", holder.itemView.findViewById<TextView>(R.id.article_frame_headline).text.toString())
        val bookmark = holder.itemView.findViewById<ImageView>(R.id.article_frame_bookmark)
        // The content description follows the saved state: it reads "bookmark" while the article
        // is not saved.
        assertEquals(app.getString(R.string.bookmark), bookmark.contentDescription)

        bookmark.performClick()

        assertEquals(app.getString(R.string.remove_bookmark), bookmark.contentDescription)
        // A single click produces exactly one event, a save of "budget-2026".
        assertEquals(listOf("budget-2026" to true), events.map { it.id to it.isSaved })
        // Another teaser of the same article finds it saved, so its button removes it again.
        assertEquals(false, (DataTransforms(app).paramsToFrame(teaser) as ArticleFrame).toggleBookmark())
    }

    @Test
    fun aTeaserBoundIntoARecycledViewLosesThePreviousTeasersBackgroundColour() {
        val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
        app.start(HOST)
        // Both frames are for the same article; the first gets the colour #FFCC0000 and the second
        // gets none.
        val teasers = listOf("#FFCC0000", null).map { colour ->
            DataTransforms(app).paramsToFrame(ArticleFrameParams().apply {
                type = "article"
                articleId = "budget-2026"
                title = Text().apply { text = "Budget passes the Senate" }
            })!!.also { it.params.backgroundColor = colour }
        }
        // The adapter is built directly rather than injected; submitList places the two teasers at
        // positions 0 and 1.
        val adapter = FrameAdapter(app, emptyMap(), emptyMap(), null, null, null, null).apply { submitList(teasers) }
        // The holder is made for position 0's view type, and both teasers are article frames, so
        // the same holder can take both bindings.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(0))

        adapter.onBindViewHolder(holder, 0)
        // The list recycles the first teaser's view for the second one.
        adapter.onBindViewHolder(holder, 1)

        // If the second binding kept the first teaser's red, the colour here would be 0xFFCC0000.
        // The cast also fails if no ColorDrawable is set at all.
        assertEquals(Color.TRANSPARENT, (holder.itemView.background as ColorDrawable).color)
    }

    @Test
    fun theRouterOpensACollectionTheaterShowingTheServedStories() {
        // Served by path: the app document names "home" as the home theater, and the theater
        // document holds one article frame. Any other path gets a 404.
        val served = mapOf(
            "/app/news" to """{"id":"news","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"home","type":"collection","screenIds":["home-top"]}]}""",
            "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top","frames":[
                {"type":"article","portraitLayoutID":"default","articleId":"budget-2026","title":{"text":"Budget passes the Senate"}}]}]}""")
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val body = served[exchange.requestURI.path]?.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // A length of -1 sends the 404 with no body; a 200 gives the exact byte count of
                // the JSON.
                exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
        try {
            val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
            // The port is read back from the server, so the app talks to this server instance
            // only.
            app.start("http://localhost:${server.address.port}")
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router
            // goToTheater returns true once it asks to start an activity. Robolectric records the
            // intent instead of launching it.
            assertTrue(router.goToTheater(from, "home", emptyMap(), Router.COLLECTION_TYPE))

            val opened = shadowOf(from).nextStartedActivity
            assertEquals(CollectionTheaterActivity::class.java.name, opened.component!!.className)
            // The theater is built from the recorded intent, so whatever the router put into its
            // extras reaches it.
            val theater = Robolectric.buildActivity(CollectionTheaterActivity::class.java, opened).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            // Each pass sleeps so the server threads can answer, then runs the main-thread work
            // that is due. It then forces a 1080×1920 measure and layout so rows can be attached
            // and found. The loop stops when the headline appears or after 20 seconds.
            while (theater.window.decorView.withText("Budget passes the Senate") == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                theater.window.decorView.apply {
                    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                    layout(0, 0, 1080, 1920)
                }
            }
            assertNotNull("the served story is not shown", theater.window.decorView.withText("Budget passes the Senate"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theNextPageOfACollectionIsAskedForWithTheCursorTheServerGave() {
        // Each request the server receives adds one map of its query parameters.
        val asked = mutableListOf<Map<String, String>>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                // Read as a server reads a query: '+' and %XX decode, '&' and '=' split.
                asked.add(exchange.requestURI.rawQuery.split("&").associate {
                    URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
                })
                // The 404 ends the request; the call below then finishes in whatever way the
                // repository handles it, which is not checked.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
        try {
            val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
            app.start("http://localhost:${server.address.port}")
            // The repository is the one the collection screen is given when injected.
            val searchRepository = CollectionScreenView.Injected().also { app.newsKitComponent.inject(it) }.searchRepository
            // The cursor contains '+', '/' and '='. An unescaped '+' would decode as a space, so
            // the maps match only if the client percent-encodes it.
            val cursor = "YXJ0aWNsZS0xMjM+Pz4/MTA="

            // As the collection screen's paginator asks for the page after its cursor.
            searchRepository.get("home-top", mapOf("after" to cursor, "collectionId" to "home-top")).test().awaitDone(20, TimeUnit.SECONDS)

            // There is exactly one request, carrying both parameters and nothing else.
            assertEquals(listOf(mapOf("after" to cursor, "collectionId" to "home-top")), asked)
        } finally {
            server.stop(0)
        }
    }

    /**
     * Searches depth-first, in child order, and returns the first TextView whose text equals the
     * given text, or null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private companion object {
        // Showing and saving a teaser reads nothing from the network.
        const val HOST = "http://localhost"
    }
}
