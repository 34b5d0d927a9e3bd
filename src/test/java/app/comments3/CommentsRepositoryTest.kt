package app.comments3

import app.api.GraphQlClientBuilder
import app.comments4.CommentSortOrder
import app.graphql.types.ModerationStatus
import app.graphql.types.SortDirection
import com.sun.net.httpserver.HttpServer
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

// The Apollo comments repository as the section rows build it (J23 recently viewed, J27): a
// story's comment count and a page of its comments, with replies nested, come from the comment
// server's GraphQL endpoint.
@RunWith(RobolectricTestRunner::class)
class CommentsRepositoryTest {
    private lateinit var server: HttpServer
    @Volatile private var request = JSONObject()
    @Volatile private var reply = ""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            request = JSONObject(exchange.requestBody.readBytes().decodeToString())
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    // As SectionRow builds it when no cached service is used.
    private fun repository(): CommentLoader =
        CommentsRepository(GraphQlClientBuilder("http://127.0.0.1:${server.address.port}/graphql").newClient(OkHttpClient()))

    private fun comment(id: String, body: String, parent: String? = null) = """
        "__typename":"Comment","id":"$id","legacyId":${id.drop(1)},"created_at":"2024-05-01T10:00:00Z",
        "body":"$body","status":"ACCEPTED","parent":${if (parent == null) "null" else "{\"__typename\":\"Comment\",\"id\":\"$parent\"}"},
        "asset":{"__typename":"Asset","id":"story-1","url":"https://example.test/a","title":"A story"},
        "user":{"__typename":"User","id":"u-$id","username":"reader-$id","displayName":null,"action_summaries":[]},
        "action_summaries":[{"__typename":"LikeActionSummary","count":2,"current_user":null}],
        "editing":{"__typename":"EditInfo","edited":false,"editableUntil":null}"""

    @Test
    fun aStorysCommentCountIsReadForItsRow() {
        reply = """{"data":{"item":{"__typename":"Asset","count":7,"isLiked":false}}}"""

        val result = CompletableFuture<Pair<CommentMetaData?, Throwable?>>()
        repository().fetchCommentCount("story-1", "") { metaData, error -> result.complete(metaData to error) }
        val (metaData, error) = result.get(10, TimeUnit.SECONDS)

        assertNull(error)
        assertEquals(7, metaData!!.commentsCount)
        assertFalse(metaData.isClosed)
        assertEquals("story-1", request.getJSONObject("variables").getString("assetId"))
        assertTrue(request.getString("query").contains("query CommentCount"))
    }

    @Test
    fun aPageOfCommentsNestsTheRepliesUnderTheirComment() = runBlocking {
        val replies = """{"__typename":"CommentConnection","nodes":[{${comment("c12", "A reply", parent = "c11")},
            "replies":{"__typename":"CommentConnection","nodes":[],"hasNextPage":false,"startCursor":null,"endCursor":null}}],
            "hasNextPage":false,"startCursor":null,"endCursor":null}"""
        reply = """{"data":{"data":{"__typename":"CommentConnection","nodes":[{${comment("c11", "First")},
            "replies":$replies}],"hasNextPage":true,"startCursor":"s1","endCursor":"e1"}}}"""

        val result = CompletableFuture<CommentsPage?>()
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
        assertEquals("reader-c11", first.user.username)
        assertEquals(ModerationStatus.ACCEPTED, first.status)
        assertEquals(2, first.actionSummaries!!.single()!!.count)
        val nested = first.replyPage!!.comments.single()
        assertEquals("A reply", nested.body)
        assertEquals(1, nested.level)
        assertEquals("c11", nested.parent!!.id)
    }
}
