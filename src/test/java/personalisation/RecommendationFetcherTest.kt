package personalisation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import au.alrono.PersonalisationModule
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.utils.AppUtils
import decision.DecisionHelper
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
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

// J13: recommended stories come from the recommendation service (a server on this machine, under
// the personalisation_url setting) through the use case as PersonalisationModule puts it together:
// the placement asked for is picked from the answer, its documents become stories, once each.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendationFetcherTest {
    private lateinit var server: HttpServer
    private val requests = CopyOnWriteArrayList<String>()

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
        server.createContext("/personalisation/recommendations") { exchange ->
            requests.add(exchange.requestBody.readBytes().decodeToString())
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        AppUtils.LOCAL_SERVER_PORT = ""
        server.stop(0)
    }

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

    private val params = RecommendationParams(
        pcsId = "reader-1", hasUserId = true, isSubscriber = false, env = "prod", publication = "news",
        site = "news", pageId = "story-9", pageType = "article", isTablet = false,
        placementModel = "more-like-this", placementName = "Others you may like",
        servingConfigId = "similar", displaySize = 5,
    )

    @Test
    fun recommendedStoriesOfThePlacementAskedFor() = runBlocking {
        val result = useCase()(params, true, mapOf("analytics_storage" to "granted"), emptyList())!!

        assertEquals(listOf("a1", "b2"), result.stories.map { it.id })
        assertEquals("First", result.stories[0].headline)
        assertEquals("Others you may like", result.experimentTrackingInfo.placementName)
        assertEquals("tok", result.experimentTrackingInfo.attributionToken)
        assertTrue(requests.single().contains("\"model\":\"more-like-this\""))
    }

    @Test
    fun noRequestWithoutConsentOrWithInvalidParams() = runBlocking {
        assertNull(useCase()(params, false, emptyMap(), emptyList()))
        assertNull(useCase()(params, true, mapOf("ad_storage" to "denied"), emptyList()))
        assertNull(useCase()(params.copy(servingConfigId = ""), true, emptyMap(), emptyList()))
        assertTrue(requests.isEmpty())
    }
}
