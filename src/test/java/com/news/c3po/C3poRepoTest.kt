/*
 * Checks how C3poRepo fetches My News preferences from a local HTTP server that answers every path
 * with one fixed preferences document. For each request the server records the path, three headers
 * and the body. The tests cover three cases: with an API key the request goes to /graphql, with
 * only a user token it goes to /services/preferences, and with neither nothing is requested and
 * the result is null.
 */
package com.news.c3po

import com.news.c3po.api.model.C3poHost
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

// The ME user's My News preferences come from c3po's GraphQL service, here a server
// on this machine: the API key or the user's token picks the route, and the facets of the answer
// are read by their route ids.
class C3poRepoTest {
    private lateinit var server: HttpServer
    /**
     * Each entry is the request path and the chosen headers, with null for any header that was not
     * sent.
     */
    private val requests = mutableListOf<Pair<String, Map<String, String?>>>()
    private val bodies = mutableListOf<String>()

    /**
     * trimMargin drops each line's leading "|". Note facetId "/sport": the first test expects
     * "sport", so the repo strips the leading slash.
     */
    private val preferences = """{"data":{"myPreferences":{"id":"p1","postcode":"3000","suburb":"Melbourne",
        |"onboarded":true,"updatedDate":"2026-01-02","createdDate":"2026-01-01","facets":[
        |{"id":"f1","facetId":"/sport","device":"mobile","followedDate":"2026-01-01","followedFacetUrl":"u",
        |"followedFromDomain":"metroreel","layoutId":null,"name":"Sport","order":2,"type":"route"}]}}}""".trimMargin()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The root context receives every path, so the route the repo chose shows up only in the
        // recorded path.
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.path to listOf("x-api-key", "Authorization", "x-pc-product")
                .associateWith { exchange.requestHeaders.getFirst(it) }
            // The request body is read before replying, so it can be checked after the call
            // returns.
            bodies += exchange.requestBody.reader().readText()
            val body = preferences.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * The base URL uses the server's chosen port; the third argument is passed as null in every
     * test.
     */
    private fun host(apiKey: String?) = C3poHost("http://localhost:${server.address.port}", apiKey, null, "android.metroreel")

    @Test
    fun anApiKeyAsksTheGraphQlEndpointAndTheFacetsKeepTheirRoutes() = runBlocking {
        val preference = C3poRepo(host("key-1")).getMyPreferences("think-1", "metroreel")!!

        assertEquals("/graphql", requests.single().first)
        assertEquals("key-1", requests.single().second["x-api-key"])
        assertEquals("android.metroreel", requests.single().second["x-pc-product"])
        // The body is passed as the failure message, so a mismatch shows what was actually sent.
        assertTrue(bodies.single(), bodies.single().startsWith("{\"query\":"))
        assertEquals("Melbourne", preference.suburb)
        val facet = preference.facets.single()
        assertEquals("sport", facet.facetId)
        assertEquals(2, facet.order)
    }

    @Test
    fun withoutAKeyTheUsersTokenGoesToThePreferencesService() = runBlocking {
        val repo = C3poRepo(host(null))
        // Without a key, the token set here is what selects the preferences route and fills the
        // Authorization header.
        repo.updateToken("token-1")

        assertTrue(repo.getMyPreferences("think-1", "metroreel")!!.onboarded)
        assertEquals("/services/preferences", requests.single().first)
        assertEquals("token-1", requests.single().second["Authorization"])
    }

    @Test
    fun withoutAKeyOrATokenNothingIsAskedAndThereAreNoPreferences() = runBlocking {
        assertNull(C3poRepo(host(null)).getMyPreferences("think-1", "metroreel"))
        // An empty request list shows that the repo returned null without contacting the server.
        assertTrue(requests.isEmpty())
    }
}
