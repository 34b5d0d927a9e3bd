/*
 * Tests BlaizeRepository.checkEntitlementAsync against an HTTP server on this machine. Before each
 * check, the test sets the server's reply code. The server counts requests and records the last
 * request URI and Authorization header. check() resets the count, builds an ID token and starts
 * the call on the IO dispatcher, and awaitOnMain pumps the main looper until the result arrives.
 * One AuthStorage is shared across the 200, 302, 503 and 500 checks, so each stored status carries
 * into the next check.
 */
package com.sylavel.api.blaize

import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.auth.AuthStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

// The Blaize decision engine settles whether a user is subscribed: 200 is subscribed, 302
// falls to Subscribe with Google, other codes are retried and then give the stored status.
@RunWith(RobolectricTestRunner::class)
class BlaizeRepositoryTest {
    private lateinit var server: HttpServer
    private val hits = AtomicInteger()
    @Volatile private var status = 200
    @Volatile private var query = ""
    @Volatile private var authorization: String? = null

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the base URL below is built from the port
        // actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            hits.incrementAndGet()
            query = exchange.requestURI.toString()
            authorization = exchange.requestHeaders.getFirst("Authorization")
            // A length of -1 sends headers only, so every reply is a bare status code with no
            // body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        BlaizeRepository.setBlaizeBaseURL("http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Builds a three-part dot-joined token: a URL-safe Base64 header and payload without padding
     * or line breaks, then the literal "sig".
     */
    private fun token(payload: String): String {
        fun part(json: String) =
            Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("""{"alg":"none"}""") + "." + part(payload) + ".sig"
    }

    /**
     * Polls for up to ten seconds, idling the main looper every 5 ms so work the call posts to the
     * main thread can run; if time runs out, the assertion fails before getCompleted is reached.
     */
    private fun Deferred<Boolean>.awaitOnMain(): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("no answer", isCompleted)
        return getCompleted()
    }

    private fun check(context: Context, code: Int): Boolean {
        status = code
        // The count is reset so each check's hit total covers only its own requests.
        hits.set(0)
        val idToken = token("""{"sub":"user-1"}""")
        return BlaizeRepository.checkEntitlementAsync(context, idToken, CoroutineScope(Dispatchers.IO)).awaitOnMain()
    }

    @Test
    fun theDecisionEngineCodeSettlesTheSubscription() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = AuthStorage(context)

        // 200: subscribed, and the status is stored.
        assertTrue(check(context, 200))
        assertEquals(1, hits.get())
        assertTrue(query.startsWith("/blaize/decision-engine?session="))
        // Either form of the path parameter passes, so the test does not depend on how the slash
        // is encoded.
        assertTrue(query.endsWith("&path=%2Fentitlement-check") || query.endsWith("&path=/entitlement-check"))
        assertTrue(authorization!!.startsWith("Bearer "))
        assertEquals(true, storage.isSubscriber)

        // 302 with no Google token in the ID token: not subscribed, and that is stored.
        assertFalse(check(context, 302))
        assertEquals(false, storage.isSubscriber)

        // Any other code: five retries, then the stored status stands.
        storage.setSubscriptionStatus(true)
        assertTrue(check(context, 503))
        // Six hits is the first request plus five retries; because the stored status was set to
        // true, the 503 yields true.
        assertEquals(6, hits.get())
        storage.setSubscriptionStatus(false)
        assertFalse(check(context, 500))
        // The same six hits with the stored status false shows that the retry count does not
        // depend on the code or on the stored value.
        assertEquals(6, hits.get())
    }
}
