/*
 * Runs a local HttpServer on a free port for the recommendation path, records each request body,
 * and answers with a fixed JSON holding two placements. One test drives the app from splash to an
 * opened article. The other two call the use case that useCase() wires from
 * PersonalisationModule's providers, checking either its result or that it sent nothing. The
 * server's port is stored in AppUtils.LOCAL_SERVER_PORT before each test and blanked afterwards.
 */
package personalisation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import au.alrono.PersonalisationModule
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.answer
import com.sylavel.handset.bodyFor
import com.sylavel.handset.close
import com.sylavel.handset.configServer
import com.sylavel.handset.endSubscriberSession
import com.sylavel.handset.node
import com.sylavel.handset.openArticle
import com.sylavel.handset.startAtSplash
import com.sylavel.handset.startSubscriberSession
import com.sylavel.handset.stopConfig
import com.sylavel.handset.storyAnswer
import com.sylavel.handset.updateConfig
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.waitForText
import org.junit.Assert.assertNotNull
import org.robolectric.android.controller.ActivityController
import decision.DecisionHelper
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Recommended stories come from the recommendation service (a server on this machine, under
// the personalisation_url setting) through the use case as PersonalisationModule puts it together:
// a story opened after the start (whose app config asks for the article placement) shows the stories
// of that placement after its body, once each; without consent or with invalid params nothing is asked.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RecommendationFetcherTest {
    private lateinit var server: HttpServer
    /**
     * A copy-on-write list, because the server's handler thread adds to it while the test thread
     * reads it.
     */
    private val requests = CopyOnWriteArrayList<String>()

    /**
     * The first placement has a different model and must not be used. The second holds an empty id
     * and a repeat of a1, which the tests expect to be dropped, leaving a1 then b2.
     */
    private val answer = """
        {"placements": [
          {"name": "Top picks", "model": "top-picks", "recommendations": [
            {"document": {"id": "x1", "headline": "Not this one"}}]},
          {"name": "Others you may like", "model": "more-like-this", "attributionToken": "tok",
           "recommendations": [
            {"document": {"id": "a1", "headline": "First", "type": "news_story"}},
            {"document": {"id": "", "headline": "No id"}},
            {"document": {"id": "a1", "headline": "First again"}},
            {"document": {"id": "b2", "headline": "Second"}}]}
        ]}
    """.trimIndent()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Each body is recorded before the reply is sent, so a test can check what was asked for,
        // or that nothing was.
        server.createContext("/personalisation/recommendations") { exchange ->
            requests.add(exchange.requestBody.readBytes().decodeToString())
            val body = answer.toByteArray()
            // The length is taken from the byte array, so the response is sent with a fixed length
            // rather than chunked.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Points the app's local-server setting at this port; stopServer blanks it so later tests
        // don't inherit it.
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        AppUtils.LOCAL_SERVER_PORT = ""
        // Zero means in-flight exchanges get no grace period.
        server.stop(0)
    }

    /**
     * Wires the chain by hand in provider order: an OkHttp client with the headers interceptor,
     * Retrofit over the platform string and Gson, the API, the repository, then the use case with
     * a params provider and DecisionHelper. A new chain is built per call, so nothing carries over
     * between calls.
     */
    private fun useCase(): RecommendationFetcher {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val retrofit = PersonalisationModule.provideRetrofit(
            PersonalisationModule.provideOkHttpClient(PersonalisationModule.provideHeadersInterceptor(app)),
            PersonalisationModule.getPlatformString(app, 0, false),
            PersonalisationModule.provideGson()
        )
        val repository = PersonalisationModule.provideRecommendationsRepository(
            PersonalisationModule.provideRecommendationsApi(retrofit)
        )
        return PersonalisationModule.provideRecommendationsUseCase(
            repository, PersonalisationModule.provideParamsProvider(), DecisionHelper()
        )
    }

    /**
     * A complete set of params. Blanking only servingConfigId is enough for the use case to return
     * null without sending a request.
     */
    private val params = RecommendationParams(
        pcsId = "reader-1", hasUserId = true, isSubscriber = false, env = "prod", publication = "news",
        site = "news", pageId = "story-9", pageType = "article", isTablet = false,
        placementModel = "more-like-this", placementName = "Others you may like",
        servingConfigId = "similar", displaySize = 5,
    )

    @Test
    fun recommendedStoriesOfThePlacementAskedFor() {
        // The app config the splash fetches asks for the article placement; a signed-in reader opens a story.
        val config = configServer { updateConfig(force = false, more = ""","personalisation_enabled":true,""" +
            """"personalisation_configs":[{"type":"article","pageType":"article","enabled":true,"placement":""" +
            """{"model":"more-like-this","name":"Others you may like","servingConfigId":"similar","articleCounts":5}}]""") }
        // The story the article screen loads. Its headline matches none of the recommended
        // headlines, so node lookups can't confuse them.
        server.answer("/content/id/s9", storyAnswer("""{"content_type":"NEWS_STORY","id":"s9","headline":"Storm hits the coast",""" +
            """"paid_status":"NON_PREMIUM","primary_section":{"route":"news","caption":"News"}}"""))
        // Any path without its own route is answered with bodyFor for that path.
        server.answer("/") { bodyFor(it.requestURI.path) }
        val screens = mutableListOf<ActivityController<*>>()
        // Screens are collected as they open, so the finally block can close them, end the session
        // and stop the config server even when an assertion fails.
        try {
            startSubscriberSession()
            screens += startAtSplash(firstLaunch = false)
            val article = openArticle("s9").also { screens += it }.get()

            // The placement's stories follow the story's body, under its name, once each.
            assertNotNull("the recommendations are shown: $requests", waitForText(article, "Others you may like", step = 100))
            assertNotNull(node(article, "First"))
            assertNotNull(node(article, "Second"))
            assertNull("a story is shown once", node(article, "First again"))
            // single() throws if none or more than one request was sent, so this also checks the
            // recommendations were asked for exactly once.
            assertTrue(requests.single().contains("\"model\":\"more-like-this\""))
            // The page id sent is the opened story's id, s9, not the story-9 used in the direct
            // use-case tests.
            assertTrue(requests.single().contains("\"pageId\":\"s9\""))
        } finally {
            close(screens)
            endSubscriberSession()
            config.stopConfig()
        }
    }

    @Test
    fun storiesArriveWhenTheServiceZipsItsAnswer() = runBlocking {
        // Like most web servers, this one zips its answer when the request accepts gzip.
        server.removeContext("/personalisation/recommendations")
        server.createContext("/personalisation/recommendations") { exchange ->
            val zipped = exchange.requestHeaders.getFirst("Accept-Encoding").orEmpty().contains("gzip")
            val body = if (zipped) {
                exchange.responseHeaders.add("Content-Encoding", "gzip")
                // use closes the gzip stream, writing its trailer, before the bytes are taken out.
                ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(answer.toByteArray()) } }.toByteArray()
            } else answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }

        // Consent true, no consent entries and an empty list. The result only comes out right if
        // the zipped body is unzipped before parsing.
        val result = useCase()(params, true, emptyMap(), emptyList())

        // Only the second placement's stories appear, with the empty id and the repeated a1
        // removed.
        assertEquals(listOf("a1", "b2"), result?.stories?.map { it.id })
    }

    @Test
    fun noRequestWithoutConsentOrWithInvalidParams() = runBlocking {
        // Consent false gives a null result.
        assertNull(useCase()(params, false, emptyMap(), emptyList()))
        // Consent true, but with ad_storage denied in the map, also gives null.
        assertNull(useCase()(params, true, mapOf("ad_storage" to "denied"), emptyList()))
        assertNull(useCase()(params.copy(servingConfigId = ""), true, emptyMap(), emptyList()))
        // None of the three refused calls reached the server.
        assertTrue(requests.isEmpty())
    }
}
