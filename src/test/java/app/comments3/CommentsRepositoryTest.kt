/*
 * Each test sets the JSON the local server will answer with, builds a fresh repository on that
 * server, and turns the repository's callback into a CompletableFuture so the test thread can
 * block on it for up to 10 s. The server thread stores each request body in request, and the test
 * then reads it to check the query name and the variables sent. JUnit makes a new instance for
 * every test, so each test gets its own server, which is stopped after it.
 */
package app.comments3

import app.api.GraphQlClientBuilder
import app.comments4.CommentSortOrder
import app.graphql.types.ModerationStatus
import app.graphql.types.SortDirection
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.coraltalk.model.CommentsPage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

// The Apollo comments repository as the section rows build it (recently viewed, comments): a
// story's comment count and a page of its comments, with replies nested, come from the comment
// server's GraphQL endpoint.
@RunWith(RobolectricTestRunner::class)
class CommentsRepositoryTest {
    @Volatile private var request = JSONObject()
    /**
     * The handler reads this when the request arrives, so it must be assigned before the
     * repository is called.
     */
    @Volatile private var reply = ""
    /**
     * Records the request and returns whatever reply holds at that moment; the exchange itself is
     * ignored.
     */
    private val server = commentServer { sent, _ -> request = sent; reply }

    @After
    fun tearDown() = server.stop(0)

    // As SectionRow builds it when no cached service is used.
    private fun repository(): CommentLoader = CommentsRepository(GraphQlClientBuilder(server.url("graphql")).newClient(OkHttpClient()))

    @Test
    fun aStorysCommentCountIsReadForItsRow() {
        // No closed field is served, so isClosed being false is what the repository makes of its
        // absence.
        reply = """{"data":{"item":{"__typename":"Asset","count":7,"isLiked":false}}}"""

        val result = CompletableFuture<Pair<CommentMetaData?, Throwable?>>()
        // Completes the future with both arguments, so a null result can be told apart from an
        // error; if the callback never runs, the get below times out after 10 s and fails the
        // test.
        repository().fetchCommentCount("story-1", "") { metaData, error -> result.complete(metaData to error) }
        val (metaData, error) = result.get(10, TimeUnit.SECONDS)

        assertNull(error)
        assertEquals(7, metaData!!.commentsCount)
        assertFalse(metaData.isClosed)
        // The story id travels as the assetId variable, and the operation sent is the CommentCount
        // query.
        assertEquals("story-1", request.getJSONObject("variables").getString("assetId"))
        assertTrue(request.getString("query").contains("query CommentCount"))
    }

    @Test
    fun aPageOfCommentsNestsTheRepliesUnderTheirComment() = runBlocking {
        // The reply c12 names c11 as its parent and ends the nesting with NO_REPLIES; its own
        // connection has no next page.
        val replies = """{"__typename":"CommentConnection","nodes":[{${apolloComment("c12", "A reply", "c11", 2)},$NO_REPLIES}],$NO_PAGE}"""
        // The connection sits under an inner data key inside the GraphQL data object, and this
        // page has a next page with end cursor e1.
        reply = """{"data":{"data":{"__typename":"CommentConnection","nodes":[{${apolloComment("c11", "First", likes = 2)},
            "replies":$replies}],"hasNextPage":true,"startCursor":"s1","endCursor":"e1"}}}"""

        val result = CompletableFuture<CommentsPage?>()
        // Asks for 10 comments in descending order with a null cursor.
        repository().fetchCommentsPage("story-1", 10, SortDirection.DESC, null, CommentSortOrder.CREATED_AT_DESC) { page, _ ->
            result.complete(page)
        }
        val page = result.get(10, TimeUnit.SECONDS)!!

        val variables = request.getJSONObject("variables")
        assertEquals("story-1", variables.getString("assetId"))
        assertEquals(10, variables.getInt("first"))
        assertEquals("DESC", variables.getString("orderBy"))
        assertTrue(page.hasNextPage)
        assertEquals("e1", page.endCursor)
        val first = page.comments.single()
        assertEquals("c11", first.id)
        assertEquals("First", first.body)
        // The username comes from apolloComment's default name, reader- followed by the comment
        // id.
        assertEquals("reader-c11", first.user.username)
        assertEquals(ModerationStatus.ACCEPTED, first.status)
        // This is the single LikeActionSummary served with likes = 2.
        assertEquals(2, first.actionSummaries!!.single()!!.count)
        val nested = first.replyPage!!.comments.single()
        assertEquals("A reply", nested.body)
        // The served JSON has no level field, so level 1 for a direct reply is set by the
        // repository from the nesting.
        assertEquals(1, nested.level)
        assertEquals("c11", nested.parent!!.id)
    }

    // A comments page that the server answers with errors reports the error, so the screen stops waiting.
    @Test
    fun aCommentsPageAnsweredWithErrorsReportsTheError() = runBlocking {
        // data is null and one error is given; the repository must pass on that message rather
        // than return an empty page.
        reply = """{"data":null,"errors":[{"message":"Story not found"}]}"""

        val result = CompletableFuture<Pair<CommentsPage?, Throwable?>>()
        repository().fetchCommentsPage("story-1", 10, SortDirection.DESC, null, CommentSortOrder.CREATED_AT_DESC) { page, error ->
            result.complete(page to error)
        }
        val (page, error) = result.get(10, TimeUnit.SECONDS)

        assertNull(page)
        assertEquals("Story not found", error!!.message)
    }
}
