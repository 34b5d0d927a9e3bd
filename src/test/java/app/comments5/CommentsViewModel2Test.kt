/*
 * Tests drive the view model only through setEvent and then poll its uiState with waitFor, which
 * idles the Robolectric main looper until the state changes. Each view model gets repositories
 * wired to a given local server, so a test can use a server of its own. Requests are recorded
 * under a lock because the server thread adds them while the test thread reads them. The reader
 * u-c11 is the author of comment c11, since apolloComment defaults the user id to u- plus the
 * comment id.
 */
package app.comments5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.comments3.NO_PAGE
import app.comments3.NO_REPLIES
import app.comments3.apolloComment
import app.comments3.commentRepositories
import app.comments3.commentServer
import app.comments3.noTracking
import app.comments3.signedInReader
import app.comments3.waitFor
import app.render.RenderPreferenceManager
import com.sun.net.httpserver.HttpServer
import comments.design.CommentPriroVan
import comments.ui2.CommentEvent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// From "My activity" the reader jumps into the discussion of one of their comments; the
// discussion view model loads that comment's thread from the comment server (Apollo) and shows
// the comment with the replies under it.
@RunWith(RobolectricTestRunner::class)
class CommentsViewModel2Test {
    /**
     * Guarded by synchronized on the list itself: the server thread appends while the test thread
     * reads.
     */
    private val requests = mutableListOf<JSONObject>()
    private val reader = signedInReader("u-c11")
    /**
     * Answers every request the same way, with c11 as the root and one reply c12 that has no
     * replies of its own.
     */
    private val server = commentServer { request, _ ->
        synchronized(requests) { requests += request }
        """{"data":{"root":{${apolloComment("c11", "My comment")}},
            "replies":{"__typename":"CommentConnection","nodes":[{${apolloComment("c12", "A reply")},$NO_REPLIES}],$NO_PAGE}}}"""
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Takes the server as a parameter so the like test can point the view model at its own server.
     */
    private fun viewModel(server: HttpServer): CommentsViewModel2 {
        val application = ApplicationProvider.getApplicationContext<Application>()
        return CommentsViewModel2(
            CommentPriroVan(), reader, application, null, RenderPreferenceManager(application), noTracking,
            commentRepositories(server, reader),
        ).also { it.setArticleArgs("https://example.test/terms", "https://example.test/g", isRetrofit = false) }
    }

    @Test
    fun theDiscussionOfMyCommentShowsItsReplies() {
        val viewModel = viewModel(server)
        // Starts loading comment c11's thread; nothing is fetched before this event.
        viewModel.setEvent(CommentEvent.LoadMyComments("c11"))
        waitFor { viewModel.uiState.value.commentList.value.isNotEmpty() }

        val thread = viewModel.uiState.value.commentList.value.single()
        assertEquals("My comment", thread.body)
        assertEquals("A reply", thread.replyPage!!.comments.single().body)
        // userName comes from signedInReader, not from the server's reply.
        assertEquals("Reader", viewModel.uiState.value.userName)
        // single() also holds that the thread was fetched with exactly one request.
        val query = synchronized(requests) { requests.single() }
        assertEquals("c11", query.getJSONObject("variables").getString("parentId"))
    }

    // The reader likes a comment below the first one, and the like shows on that comment.
    @Test
    fun aLikeOnALaterCommentShowsOnThatComment() {
        // A second server for this test: it recognises the like mutation by operationName and
        // answers everything else with a page of two top-level comments, where c21 starts with 2
        // likes.
        val page = commentServer { request, _ ->
            if (request.getString("operationName") == "CreateLikeAction") """{"data":{"createLikeAction":{"__typename":"CreateLikeActionResponse",
                "errors":null,"like":{"__typename":"LikeAction","id":"like-1","item_id":"c21",
                "user":{"__typename":"User","id":"u-c11","username":"reader","displayName":null}}}}}"""
            else """{"data":{"data":{"__typename":"CommentConnection","nodes":[{${apolloComment("c11", "First")},$NO_REPLIES},
                {${apolloComment("c21", "Second", likes = 2)},$NO_REPLIES}],$NO_PAGE}}}"""
        }
        // finally stops the second server even when an assertion fails, because tearDown stops
        // only the class's server.
        try {
            val viewModel = viewModel(page)
            viewModel.setEvent(CommentEvent.LoadViewAllComments("story-1"))
            waitFor { viewModel.uiState.value.commentList.value.size == 2 }

            // Likes the second row, so a like applied to the wrong index would leave this row's
            // count at 2.
            viewModel.setEvent(CommentEvent.LikeClicked(viewModel.uiState.value.commentList.value[1]))
            fun likes() = viewModel.uiState.value.commentList.value[1].actionSummaries
                ?.firstOrNull { it?.typename == "LikeActionSummary" }?.count
            // The mutation's answer carries no count, and a refetch would serve 2 again, so 3 (2
            // served plus this like) must come from the view model updating the row itself.
            waitFor { likes() == 3 }
            assertEquals(3, likes())
        } finally {
            page.stop(0)
        }
    }
}
