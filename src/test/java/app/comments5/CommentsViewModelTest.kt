/*
 * Every request is recorded and answered by kind: a query containing mutation PostComment gets the
 * posted body back as a new comment, and anything else gets a one-comment page. The view model
 * reads its article arguments from a SavedStateHandle as URI-encoded Gson JSON and receives
 * repositories built on the local server. Tests send actions with setEvent and use waitFor to idle
 * the main looper until either the state or the recorded requests show the effect.
 */
package app.comments5

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.comments.report.FirebaseCustomLog
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import app.comments3.NO_PAGE
import app.comments3.NO_REPLIES
import app.comments3.apolloComment
import app.comments3.commentRepositories
import app.comments3.commentServer
import app.comments3.noTracking
import app.comments3.signedInReader
import app.comments3.waitFor
import com.google.gson.Gson
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.comments.models.CoralUpgradeData
import comments.design.CommentPriroVan
import comments.ui2.CommentAction
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// An article's comments come from the comment server (Apollo, as NetworkModule builds the
// client with the reader's token) into the comments screen state; the signed-in reader posts a
// comment on the article and a reply, which shows under its comment.
@RunWith(RobolectricTestRunner::class)
class CommentsViewModelTest {
    /**
     * Locked on the list itself, since the server thread appends while the test thread reads.
     */
    private val requests = mutableListOf<JSONObject>()
    /**
     * The reader is u-c1, so the served comment c11, written by u-c11, is not the reader's own.
     */
    private val reader = signedInReader("u-c1")
    private val server = commentServer { request, _ ->
        synchronized(requests) { requests += request }
        // The reply must also take this branch, since a reply body can only come back by being
        // echoed here.
        if (request.getString("query").contains("mutation PostComment")) {
            val body = request.getJSONObject("variables").getString("body")
            """{"data":{"createComment":{"__typename":"CreateCommentResponse",
                "comment":{${apolloComment("c${20 + requests.size}", body)}},"errors":null}}}"""
        } else {
            """{"data":{"data":{"__typename":"CommentConnection","nodes":[{${apolloComment("c11", "First")},$NO_REPLIES}],$NO_PAGE}}}"""
        }
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * coralV9 sets the upgrade flag in the arguments; only the flag test turns it on.
     */
    private fun viewModel(coralV9: Boolean = false): CommentsViewModel {
        // The arguments are written as Gson JSON, URI-encoded, and stored under
        // initialCommentArgsValue.
        val args = Uri.encode(Gson().toJson(CommentsArgs(
            articleId = "story-1", termsAndConditionUrl = "https://example.test/terms", guidelines = "https://example.test/g",
            coralUpgradeConfigData = CoralUpgradeData(isCoralV9Enabled = coralV9),
        )))
        return CommentsViewModel(
            reader, null, SavedStateHandle(mapOf("initialCommentArgsValue" to args)), noTracking, CommentPriroVan(),
            ApplicationProvider.getApplicationContext<Application>(), commentRepositories(server, reader), FirebaseCustomLog(),
        )
    }

    @Test
    fun anArticlesCommentsAreReadAndTheReaderPostsAndReplies() {
        val viewModel = viewModel()

        viewModel.setEvent(CommentAction.FetchComments)
        waitFor { viewModel.uiState.value.commentList.value.isNotEmpty() }

        val first = viewModel.uiState.value.commentList.value.single()
        assertEquals("First", first.body)
        // single() also proves that the fetch sent exactly one request.
        val pageRequest = synchronized(requests) { requests.single() }
        assertEquals("story-1", pageRequest.getJSONObject("variables").getString("assetId"))

        viewModel.setEvent(CommentAction.PostComment("A new comment"))
        // Waits on the request count rather than on the UI, because only what was sent is checked
        // for the post.
        waitFor { synchronized(requests) { requests.size } == 2 }
        val post = synchronized(requests) { requests.last() }.getJSONObject("variables")
        assertEquals("story-1", post.getString("assetId"))
        assertEquals("A new comment", post.getString("body"))

        // Replies to c11, the only comment on the page.
        viewModel.setEvent(CommentAction.ReplyComment(first.id, "A reply", 0, null))
        // isReplyAdded turns true once the reply's answer has been handled.
        waitFor { viewModel.uiState.value.isReplyAdded }

        val reply = synchronized(requests) { requests.last() }.getJSONObject("variables")
        assertEquals(first.id, reply.getString("parentId"))
        assertTrue(viewModel.uiState.value.isReplyAdded)
        // The echoed reply lands in the replyPage of the single top-level comment.
        assertEquals("A reply", viewModel.uiState.value.commentList.value.single().replyPage!!.comments.single().body)
    }

    /** A reader's report of a comment (Coral v9) names that comment to the server, not the reader. */
    @Test
    fun aReportedCommentIsNamedByItsOwnId() {
        val viewModel = viewModel(coralV9 = true)

        // Of the two ids given, only c11 may end up as the commentID variable.
        viewModel.setEvent(CommentAction.FlagCommentAction(
            "u-reader", "c11", "Off topic", FlagReason.COMMENT_SPAM, FlagActionItemType.REPORT_COMMENT, null,
        ))
        waitFor { synchronized(requests) { requests.isNotEmpty() } }

        // The flag is the only request, so no page fetch comes before it.
        val flag = synchronized(requests) { requests.single() }
        assertTrue(flag.getString("query").contains("createCommentFlag"))
        assertEquals("c11", flag.getJSONObject("variables").getString("commentID"))
    }
}
