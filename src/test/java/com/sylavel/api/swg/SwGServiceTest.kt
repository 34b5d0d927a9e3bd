/*
 * Runs SwGService.checkSwGEntitlement against a server on this machine whose reply code and body
 * are set by reply(). The server records each request URI for the path check. Entitled only when
 * one entry pairs source "google" with the requested publication's digital product. Other sources,
 * other publications, an empty list, or a non-200 reply all give false.
 */
package com.sylavel.api.swg

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress

// A Subscribe-with-Google entitlement counts only for a "google" source holding
// "<publication>:digital"; an error reply counts as not entitled.
class SwGServiceTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var body = ""
    private var requested = ""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requested = exchange.requestURI.toString()
            val bytes = body.toByteArray()
            // The content length comes from the body bytes, and closing the response body through
            // use ends the exchange.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        SwGService.baseUrl = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun reply(code: Int, json: String) {
        status = code
        body = json
    }

    @Test
    fun aGoogleEntitlementToTheDigitalProductEntitles() = runBlocking {
        reply(200, """{"entitlements":[{"source":"google","products":["pub1:digital"],"subscriptionToken":"t"}]}""")
        assertTrue(SwGService.checkSwGEntitlement("pub1", "gtok"))
        // The publication id goes into the path and the token into the access_token query.
        assertEquals("/v1/publications/pub1/entitlements?access_token=gtok", requested)

        // One entry has the right product but the wrong source; the other has the right source but
        // the wrong publication. False here shows that both must hold on the same entry.
        reply(200, """{"entitlements":[{"source":"other","products":["pub1:digital"]},{"source":"google","products":["pub2:digital"]}]}""")
        assertFalse(SwGService.checkSwGEntitlement("pub1", "gtok"))
        reply(200, """{"entitlements":[]}""")
        assertFalse(SwGService.checkSwGEntitlement("pub1", "gtok"))
    }

    @Test
    fun anErrorReplyDoesNotEntitle() = runBlocking {
        // This body would entitle on a 200, so the false comes from the status alone.
        reply(500, """{"entitlements":[{"source":"google","products":["pub1:digital"]}]}""")
        assertFalse(SwGService.checkSwGEntitlement("pub1", "gtok"))
    }
}
