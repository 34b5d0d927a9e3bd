/*
 * Runs the Coral comment services against a local server that records each GraphQL request body
 * and answers from a queue of canned replies. Each test queues one reply per request it expects,
 * in order. It then drives the service through await and checks both the sent operations and
 * variables and the comment frame params that come back. The comments list service is built as the
 * defaults module builds it. The report test pairs the same repository with MECommentService.
 */
package com.sylavel.newskit.comments.coral

import app.comments3.commentServer
import app.comments3.url
import com.news.screens.models.styles.Text
import com.news.metroreel.comments.MECommentFrameFactoryImpl
import com.news.metroreel.comments.MECommentService
import com.sylavel.api.content.comments.type.ACTION_ITEM_TYPE
import com.sylavel.api.content.comments.type.FLAG_REASON
import com.sylavel.newskit.comments.coral.api.CoralFlagCommentArgs
import com.sylavel.newskit.comments.coral.api.CoralCommentService
import com.sylavel.newskit.comments.coral.api.CoralCommentsArgs
import com.sylavel.newskit.comments.coral.api.CoralLikeCommentArgs
import com.sylavel.newskit.comments.coral.api.CoralUnlikeCommentArgs
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderDefaultsModule
import com.sylavel.newskit.comments.coral.params.CoralCommentFrameParams
import kotlinx.coroutines.runBlocking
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

// NewsKit/ME Coral comments: the comments list frame's service, built as the Coral comments
// defaults module builds it, loads an article's comments from the Coral GraphQL endpoint through
// CoralCommentRepository and turns each comment and its replies into comment frames; liking,
// unliking and (ME) reporting a comment go to the same endpoint.
@RunWith(RobolectricTestRunner::class)
class CoralCommentsTest {
    /**
     * The server's callback adds to this list from the server's thread while the test reads it, so
     * a copy-on-write list is used.
     */
    private val requests = CopyOnWriteArrayList<JSONObject>()
    /**
     * Each request takes the next reply from the front of this queue. A test that sends more
     * requests than it queued makes removeFirst throw inside the server.
     */
    private val replies = ArrayDeque<String>()
    /**
     * Access to the reply queue is synchronized because it is drained on the server's thread.
     */
    private val server = commentServer { request, _ -> requests.add(request); synchronized(replies) { replies.removeFirst() } }

    /**
     * The server is stopped after every test so each test starts with its own requests and
     * replies.
     */
    @After
    fun tearDown() = server.stop(0)

    /**
     * Points the repository at the local server's "graphql" path and wires the frame factory and
     * repository the same way the defaults module does.
     */
    private fun service(): CoralCommentService {
        val module = CoralCommentsDynamicProviderDefaultsModule()
        val config = DefaultCoralCommentsConfig.Builder()
            .endpoint(server.url("graphql"))
            .build()
        return module.providesCommentService(
            module.providesCoralCommentFrameFactory(),
            module.providesCommentRepository(config)
        )
    }

    // A callback that throws leaves the service's coroutine waiting, so each call gets a deadline.
    private fun <T> await(call: suspend () -> T): T =
        CompletableFuture.supplyAsync { runBlocking { call() } }.get(10, TimeUnit.SECONDS)

    /**
     * Every produced comment frame starts from this template. The "Show replies" label is later
     * expected to carry over to a comment that has replies.
     */
    private fun template() = CoralCommentFrameParams().apply {
        portraitLayoutID = "comment"
        articleId = "template"
        commentId = "template"
        author = Text().apply { text = "" }
        date = Text().apply { text = "" }
        body = Text().apply { text = "" }
        showReplies = Text().apply { text = "Show replies" }
    }

    /**
     * Builds one Coral comment node. A non-null myLike becomes current_user with that like's id,
     * and null gives current_user null. The replies text is pasted in just before the closing
     * brace, so it must begin with a comma.
     */
    private fun comment(id: String, author: String, body: String, likes: Int, myLike: String?, replies: String = "") = """
        {"__typename":"Comment","id":"$id","body":"$body","created_at":"2026-12-01T10:00:00Z","status":"ACCEPTED",
         "parent":null,"asset":{"__typename":"Asset","id":"story-1","title":"Story","url":null},
         "user":{"__typename":"User","id":"u-$author","username":"$author","displayName":"$author"},
         "action_summaries":[{"__typename":"LikeActionSummary","count":$likes,
           "current_user":${myLike?.let { """{"__typename":"LikeAction","id":"$it"}""" } ?: "null"}}],
         "editing":{"__typename":"EditInfo","edited":false,"editableUntil":null}
         $replies}"""

    @Test
    fun anArticlesCommentsLoadWithTheirRepliesAsCommentFrames() {
        val reply = comment("c2", "bea", "Agreed", 0, null)
        // The top comment has 3 likes, one of them the reader's own ("like-9"), and one inline
        // reply, c2.
        val top = comment("c1", "ann", "First!", 3, "like-9",
            ""","replies":{"__typename":"CommentConnection","hasNextPage":false,"startCursor":null,"endCursor":null,"nodes":[$reply]}""")
        // Only one reply is queued, so the load is expected to make exactly one request.
        replies.add("""{"data":{"comments":{"__typename":"CommentConnection","hasNextPage":false,
            "startCursor":"a","endCursor":"b","nodes":[$top]}}}""")

        val frames = await { service().comments(template(), CoralCommentsArgs("story-1")) }

        // Single fails if the inline reply caused a second request.
        val sent = requests.single()
        assertEquals("LoadMoreComments", sent.getString("operationName"))
        val variables = sent.getJSONObject("variables")
        assertEquals("story-1", variables.getString("assetId"))
        assertEquals("DESC", variables.getString("sortOrder"))
        // The service asks for pages of 20 comments, newest first.
        assertEquals(20, variables.getInt("limit"))
        // The reply is not a separate entry in the returned list; only c1 is.
        val first = frames.single() as CoralCommentFrameParams
        assertEquals("c1", first.commentId)
        assertEquals("story-1", first.articleId)
        assertEquals("ann", first.author.text)
        assertEquals("First!", first.body.text)
        assertEquals(3, first.likesCount)
        // The reader's like id in current_user turns into isLiked true and becomes the id used for
        // unliking.
        assertEquals(true, first.isLiked)
        assertEquals("like-9", first.unlikeId)
        // A top-level comment with replies keeps the template's "show replies" label.
        assertEquals("Show replies", first.showReplies!!.text)
    }

    @Test
    fun anArticleWithoutACommentsConnectionLoadsNoComments() {
        // A null comments connection yields an empty frame list rather than an error.
        replies.add("""{"data":{"comments":null}}""")

        val frames = await { service().comments(template(), CoralCommentsArgs("story-1")) }

        assertTrue(frames.isEmpty())
    }

    @Test
    fun likingKeepsTheLikesIdSoUnlikingTakesThatLikeBack() {
        val service = service()
        // The comment shown to the reader starts at 2 likes and is not liked.
        val shown = template().apply { commentId = "c1"; articleId = "story-1"; likesCount = 2; isLiked = false }
        // The like response is queued first and the unlike response second, matching the order of
        // the two calls below.
        replies.add("""{"data":{"createLikeAction":{"__typename":"CreateLikeActionResponse","errors":null,
            "like":{"__typename":"LikeAction","id":"like-42","item_id":"c1",
            "user":{"__typename":"User","id":"u-me","username":"me","displayName":null}}}}}""")
        replies.add("""{"data":{"deleteLikeAction":{"__typename":"DeleteActionResponse","errors":null}}}""")

        val liked = await { service.like(shown, CoralLikeCommentArgs("c1")) } as CoralCommentFrameParams
        // Liking counts up from 2 to 3.
        assertEquals(3, liked.likesCount)
        assertTrue(liked.isLiked!!)
        // The like's id from the response is kept as unlikeId.
        assertEquals("like-42", liked.unlikeId)
        // The like request names the comment by item_id.
        assertEquals("c1", requests[0].getJSONObject("variables").getJSONObject("input").getString("item_id"))

        // Unliking is handed the liked params and the like id stored by the like call.
        val unliked = await { service.unlike(liked, CoralUnlikeCommentArgs(liked.unlikeId)) } as CoralCommentFrameParams
        assertEquals("DeleteLikeAction", requests[1].getString("operationName"))
        // The variable is called comment_id but carries the like's id, not the comment's.
        assertEquals("like-42", requests[1].getJSONObject("variables").getString("comment_id"))
        // Unliking counts back down from 3 to 2 and clears both the liked flag and the stored like
        // id.
        assertEquals(2, unliked.likesCount)
        assertFalse(unliked.isLiked!!)
        assertNull(unliked.unlikeId)
    }

    @Test
    fun reportingACommentAlreadyReportedTellsTheReaderSo() {
        val repository = CoralCommentsDynamicProviderDefaultsModule().providesCommentRepository(
            DefaultCoralCommentsConfig.Builder().endpoint(server.url("graphql")).build()
        )
        // The report test uses MECommentService on the same Coral repository instead of the
        // defaults module's service.
        val service = MECommentService(MECommentFrameFactoryImpl(), repository)
        // The server answers the flag with no flag and an ALREADY_EXISTS user error.
        replies.add("""{"data":{"createFlag":{"__typename":"CreateFlagResponse","flag":null,
            "errors":[{"__typename":"UserError","translation_key":"ALREADY_EXISTS"}]}}}""")

        // CompletableFuture.get wraps the failure in an ExecutionException, so its cause is the
        // exception the service raised.
        val failure = runCatching {
            await { service.flag(CoralFlagCommentArgs("c1", "spam", FLAG_REASON.COMMENT_SPAM, ACTION_ITEM_TYPE.COMMENTS)) }
        }.exceptionOrNull()!!.cause!!

        val sent = requests.single()
        assertEquals("PostFlag", sent.getString("operationName"))
        assertEquals("COMMENT_SPAM", sent.getJSONObject("variables").getString("reason"))
        // The exception is identified by its simple class name.
        assertEquals("AlreadyFlaggedCoralException", failure.javaClass.simpleName)
    }
}
