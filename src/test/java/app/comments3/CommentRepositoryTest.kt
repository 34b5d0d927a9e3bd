/*
 * Runs CommentRepository against a local server whose handler records each GraphQL request body
 * and Authorization header and answers with whatever JSON reply holds. One test reads a page of
 * comments, one posts a comment and a reply with a reader token, and one checks an error answer
 * and a repository with no token.
 */
package app.comments3

import app.comment.api.NetworkModule
import app.comments4.CommentSortOrder
import app.graphql.types.ModerationStatus
import app.graphql.types.SortDirection
import com.sylavel.coraltalk.model.ApiHostConfig
import com.sylavel.coraltalk.model.Comment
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

// Handset comments, Coral over Retrofit: an article's comments are read from the comment
// server's GraphQL endpoint with their replies nested under them, and a signed-in reader's comment
// or reply is posted there and read back.
@RunWith(RobolectricTestRunner::class)
class CommentRepositoryTest {
    /**
     * Appended on the server's handler thread inside one synchronized block, so request i and
     * authorization i stay paired.
     */
    private val requests = mutableListOf<JSONObject>()
    private val authorizations = mutableListOf<String?>()
    /**
     * Volatile because the test thread sets it and the handler thread reads it; it must be set
     * before each call it answers.
     */
    @Volatile private var reply = ""
    private val server = commentServer { request, exchange ->
        synchronized(requests) {
            requests.add(request)
            authorizations.add(exchange.requestHeaders.getFirst("Authorization"))
        }
        reply
    }

    @After
    fun tearDown() = server.stop(0)

    // Built as the comments network module builds the service.
    private fun repository(token: String? = null): CommentRepository {
        // The token given here is sent as a Bearer header; with the default null no Authorization
        // header goes out, as the third test checks.
        val config = ApiHostConfig(server.url("api/"), token, "product")
        return CommentRepository(config, NetworkModule.createCommentApiService(OkHttpClient(), config))
    }

    /**
     * A top-level node (no parent) gets 3 reactions and a reply 0, so a parsed count of 3 can only
     * come from the top-level node.
     */
    private fun node(id: String, body: String, parent: String? = null, replies: String? = null) = """
        {"id":"$id","body":"$body","createdAt":"2024-05-01T10:00:00Z","status":"APPROVED",
         "author":{"id":"u-$id","username":"reader-$id"},"editing":{"edited":false,"editableUntil":null},
         "tags":[],"actionCounts":{"reaction":{"total":${if (parent == null) 3 else 0}}},
         "viewerActionPresence":{"reaction":false,"flag":false},"revision":{"id":"r-$id"},
         "story":{"id":"story-1","url":"https://example.test/a","metadata":{"title":"A story"}},
         "parent":${if (parent == null) "null" else "{\"id\":\"$parent\"}"},
         "replies":${replies ?: "null"}}"""

    @Test
    fun readingAnArticlesCommentsNestsTheRepliesUnderTheirComment() = runBlocking {
        val replies = """{"edges":[{"cursor":"c2","node":${node("c2", "A reply", parent = "c1")}}],
            "pageInfo":{"endCursor":"c2","hasNextPage":false}}"""
        // commentCounts.totalPublished of 2 covers the comment and its reply; hasNextPage is true
        // although the page holds one edge.
        reply = """{"data":{"story":{"id":"story-1","url":"https://example.test/a","metadata":{"title":"A story"},
            "commentCounts":{"totalPublished":2},
            "comments":{"edges":[{"cursor":"c1","node":${node("c1", "First &amp; best", replies = replies)}}],
            "pageInfo":{"endCursor":"c1","hasNextPage":true}}}}}"""

        var page: CommentsPage? = null
        // The assertions below need the callback to have run by the time this call returns.
        repository().fetchCommentsPage("story-1", 10, SortDirection.DESC, null, CommentSortOrder.REACTION_DESC) { p, _ ->
            page = p
        }

        // Exactly one request goes out, carrying the story id and the sort order's name.
        val variables = requests.single().getJSONObject("variables")
        assertEquals("story-1", variables.getString("storyID"))
        assertEquals("REACTION_DESC", variables.getString("orderBy"))
        assertTrue(requests.single().getString("query").contains("story("))

        val loaded = page!!
        assertTrue(loaded.hasNextPage)
        assertEquals("c1", loaded.endCursor)
        assertEquals(2L, loaded.commentsCount)
        val comment: Comment = loaded.comments.single()
        // &amp; in the server's body comes back as &, and the server's APPROVED status is read as
        // ACCEPTED.
        assertEquals("First & best", comment.body)
        assertEquals("reader-c1", comment.user.username)
        assertEquals(ModerationStatus.ACCEPTED, comment.status)
        // replyCount 1 is the one edge under replies; that reply sits at level 1 with c1 as its
        // parent.
        assertEquals(1, comment.replyCount)
        assertEquals(3, comment.actionSummaries!!.single()!!.count)
        val nested = comment.replyPage!!.comments.single()
        assertEquals("A reply", nested.body)
        assertEquals(1, nested.level)
        assertEquals("c2", nested.parent!!.id)
    }

    @Test
    fun postingACommentOrAReplySendsTheBodyWithTheReadersToken() = runBlocking {
        val repository = repository()
        // Set after building, the token is still sent on both posts that follow.
        repository.setToken("reader-token")

        reply = """{"data":{"createComment":{"edge":{"cursor":"n1","node":${node("n1", "My view")}}}}}"""
        var posted: Comment? = null
        repository.createComment("story-1", null, null, "My view") { posted = it }
        assertEquals("My view", posted!!.body)
        assertEquals("n1", posted!!.id)

        reply = """{"data":{"createCommentReply":{"edge":{"cursor":"n2","node":${node("n2", "Me too", parent = "c1")}}}}}"""
        var replied: Comment? = null
        // Given a parent id, the repository sends createCommentReply with parentID c1 rather than
        // createComment.
        repository.createComment("story-1", "c1", "c1", "Me too") { replied = it }
        assertEquals("Me too", replied!!.body)

        assertEquals(listOf<String?>("Bearer reader-token", "Bearer reader-token"), authorizations)
        val first = requests[0]
        assertTrue(first.getString("query").contains("createComment("))
        assertEquals("My view", first.getJSONObject("variables").getString("body"))
        assertEquals("story-1", first.getJSONObject("variables").getString("storyID"))
        val second = requests[1]
        assertTrue(second.getString("query").contains("createCommentReply("))
        assertEquals("c1", second.getJSONObject("variables").getString("parentID"))
    }

    @Test
    fun aServerErrorPostsNothingAndNoReaderMeansNoToken() = runBlocking {
        reply = """{"data":null,"errors":[{"message":"NOT_AUTHORIZED"}]}"""
        // posted starts non-null, so assertNull below proves the callback ran and was handed null
        // for the error answer.
        var posted: Comment? = Comment(0, com.sylavel.coraltalk.model.User("", "", null), "", "", "x", null,
            asset = com.sylavel.coraltalk.model.Asset(null, null, null), status = ModerationStatus.NONE, editing = null)
        repository().createComment("story-1", null, null, "Hello") { posted = it }

        assertNull(posted)
        // The one request carried no Authorization header, and a fresh repository with no token
        // reports none valid.
        assertNull(authorizations.single())
        assertFalse(repository().hasValidToken())
    }
}
