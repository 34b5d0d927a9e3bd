/*
 * Checks two comment mutations against a local GraphQL server through the app's Apollo client. The
 * server handler stores each request body as JSON in `request` and answers with the current
 * `reply`. Each test therefore sets `reply` before it sends anything. `run` turns Apollo's
 * callback into a blocking call with a 10 s limit. The tests then check the operation name and
 * variables the server received and the typed data read from the reply.
 */
package app.lannenia

import app.api.GraphQlClientBuilder
import app.comments3.commentServer
import app.comments3.url
import app.graphql.types.ContentScope
import app.graphql.types.ReportReason
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

// Reporting a comment and disagreeing with one go to the Coral GraphQL endpoint through the
// app's Apollo client; the variables the user set are sent, unset ones left out, and the reply is
// read back into the operation's data.
@RunWith(RobolectricTestRunner::class)
class CommentActionsTest {
    @Volatile private var request = JSONObject()
    @Volatile private var reply = ""
    /**
     * `reply` is read when the request arrives, not when the server is built, so a test can change
     * it beforehand.
     */
    private val server = commentServer { sent, _ -> request = sent; reply }

    @After
    fun tearDown() = server.stop(0)

    private fun <T> run(call: ApolloCall<T>): Response<T> {
        // Completed by whichever callback Apollo calls first.
        val result = CompletableFuture<Response<T>>()
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) { result.complete(response) }
            // The failure is rethrown from `get` wrapped in an ExecutionException.
            override fun onFailure(e: ApolloException) { result.completeExceptionally(e) }
        })
        // Throws TimeoutException if neither callback comes within 10 s.
        return result.get(10, TimeUnit.SECONDS)
    }

    private val client
        get() = GraphQlClientBuilder(server.url("graphql")).newClient(OkHttpClient())

    @Test
    fun reportingACommentSendsTheReasonAndReadsTheFlag() {
        reply = """{"data":{"createFlag":{"__typename":"CreateFlagResponse","errors":null,
            "flag":{"__typename":"Flag","id":"f1","reason":"COMMENT_OFFENSIVE","message":"rude",
            "created_at":"2024-05-01T10:00:00Z",
            "user":{"__typename":"User","id":"u1","username":"reader","displayName":null}}}}}"""

        // Both the message and the reason are set, so both should appear among the variables.
        val response = run(client.mutate(PostFlagMutation("c42", Input.fromNullable("rude"),
            Input.fromNullable(ReportReason.COMMENT_OFFENSIVE), ContentScope.COMMENTS)))

        assertEquals("PostFlag", request.getString("operationName"))
        val variables = request.getJSONObject("variables")
        assertEquals("c42", variables.getString("commentID"))
        assertEquals("COMMENT_OFFENSIVE", variables.getString("reason"))
        // ContentScope.COMMENTS is sent under the variable name "itemType".
        assertEquals("COMMENTS", variables.getString("itemType"))
        // The flag is read from the canned reply, so these values match what was set in `reply`
        // above.
        val flag = response.data!!.createFlag.flag!!
        assertEquals("f1", flag.id)
        assertEquals("COMMENT_OFFENSIVE", flag.reason)
        assertEquals("reader", flag.user!!.username)
        assertNull(response.data!!.createFlag.errors)
    }

    @Test
    fun disagreeingWithoutAMessageLeavesItOutAndReadsServerErrors() {
        reply = """{"data":{"createDontAgree":{"__typename":"CreateDontAgreeResponse","dontagree":null,
            "errors":[{"__typename":"UserError","translation_key":"ALREADY_EXISTS"}]}}}"""

        // The message is passed as Input.absent().
        val response = run(client.mutate(LanneNiaMutation("c7", Input.absent(), ContentScope.COMMENTS)))

        val variables = request.getJSONObject("variables")
        assertEquals("c7", variables.getString("commentID"))
        // An absent input is left out of the variables altogether, not sent as null.
        assertFalse(variables.has("message"))
        val result = response.data!!.createDontAgree
        assertNull(result.dontagree)
        // A server-side user error is read into `errors`, while `dontagree` stays null.
        assertEquals("ALREADY_EXISTS", result.errors!!.single().translation_key)
    }
}
