/*
 * Checks that fetching a suburb's locations through LocationViewModel returns only that suburb's
 * entry, and that a failed fetch leaves the suburb marked as changed. Each test builds a fresh
 * view model on a local HttpServer whose reply always lists Carlton and Melbourne. An OkHttp
 * interceptor sends every request to that server, whatever host the repository asks for. After
 * calling fetchLocation, the test polls `sections` while draining the main looper until a result
 * appears or 10 s pass. The shared `status` field sets the reply's HTTP code, so it must be set
 * before the fetch.
 */
package app.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigService
import app.whatsnew.LocationRepository
import com.sun.net.httpserver.HttpServer
import com.sylavel.commonapi.model.location.LocationDetail
import com.sylavel.handset.BaseApplication
import java.net.InetSocketAddress
import network.NetworkResult
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// My Local asks for the picked suburb's local sections from the locations file (served here
// by a server on this machine, to which the config host is sent).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LocationViewModelTest {
    private lateinit var server: HttpServer
    /**
     * The handler reads this on every request, so a test that sets it before fetching (500, say)
     * gets that code with the same body; otherwise it is 200.
     */
    private var status = 200

    @Before
    fun startServer() {
        // Port 0 lets the OS pick a free port, which is read back later through
        // `server.address.port`.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // One context at "/" answers every path with the same body, so the test does not depend on
        // the path the repository requests.
        server.createContext("/") { exchange ->
            val body = """[{"postcode":"3053","suburb":"Carlton","sections":[{"domain":"a.example","route":"/local/carlton"}]},
                {"postcode":"3000","suburb":"Melbourne","sections":[]}]""".toByteArray()
            // The length sent is the byte count of the body, so the client reads exactly that many
            // bytes.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun viewModel(): LocationViewModel {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("localhost").port(server.address.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        // Retrofit requires a base URL, but the interceptor decides where requests really go.
        val service = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigService::class.java)
        return LocationViewModel(LocationRepository(service, ApplicationProvider.getApplicationContext()))
    }

    private fun awaitResult(model: LocationViewModel): NetworkResult {
        val deadline = System.currentTimeMillis() + 10_000
        // Ends as soon as any result, success or not, is present; after 10 000 ms it gives up.
        while (model.sections.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Runs tasks posted to the main looper, so a result posted there can land in
            // `sections`.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If no result arrived before the deadline, `!!` throws and the test fails.
        return model.sections.value!!
    }

    @Test
    fun pickedSuburbGetsItsLocalSections() {
        val model = viewModel()
        model.fetchLocation("carlton")

        // The cast to List<LocationDetail> cannot be checked at runtime because of type erasure,
        // hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val found = (awaitResult(model) as NetworkResult.Success).value as List<LocationDetail>
        assertEquals(listOf("Carlton"), found.map { it.suburb })
        assertEquals("/local/carlton", found.single().sections!!.single().route)
        // After a successful fetch for "carlton", the same suburb no longer counts as changed.
        assertFalse(model.isSuburbChanged("carlton"))
    }

    @Test
    fun failedFetchKeepsTheSuburbToFetchAgain() {
        // Set before the fetch starts, so the only reply this test gets is a 500.
        status = 500
        val model = viewModel()
        model.fetchLocation("carlton")

        assertTrue(awaitResult(model) !is NetworkResult.Success)
        // After the failed fetch, "carlton" is still reported as changed.
        assertTrue(model.isSuburbChanged("carlton"))
    }
}
