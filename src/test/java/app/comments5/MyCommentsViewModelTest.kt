/*
 * Each request is recorded with its Authorization header, and every request gets the same answer:
 * a user object whose comments connection holds c1 and c2, both by u-1. Tests start the stream
 * with LoadStream and then send a second event. They wait until a second request has gone out and
 * isLoading is false, so the state they check reflects the second answer. The view model's
 * arguments come from a SavedStateHandle as URI-encoded Gson JSON and carry no article id.
 */
package app.comments5

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.comments.report.FirebaseCustomLog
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
import comments.ui2.CommentsEvent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// "My activity": the signed-in reader's own comments come from the comment server (Apollo,
// as NetworkModule builds the client with the reader's token) into the my-comments screen state;
// picking "most liked" asks the server again, sorted by likes.
@RunWith(RobolectricTestRunner::class)
class MyCommentsViewModelTest {
    /**
     * Pairs of the Authorization header (null when absent) and the request body, locked on the
     * list.
     */
    private val requests = mutableListOf<Pair<String?, JSONObject>>()
    private val reader = signedInReader("u-1")
    /**
     * The connection sits under data.data.comments on a User object.
     */
    private val server = commentServer { request, exchange ->
        synchronized(requests) { requests += exchange.requestHeaders.getFirst("Authorization") to request }
        """{"data":{"data":{"__typename":"User","comments":{"__typename":"CommentConnection",
            "nodes":[{${comment("c1", "My first comment")}},{${comment("c2", "My second comment")}}],$NO_PAGE}}}}"""
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Makes u-1, the signed-in reader, the author of both comments and closes each with an empty
     * reply connection.
     */
    private fun comment(id: String, body: String) = apolloComment(id, body, user = "u-1", name = "reader") + ",$NO_REPLIES"

    private fun viewModel(): MyCommentsViewModel {
        val args = Uri.encode(Gson().toJson(CommentsArgs(termsAndConditionUrl = "https://example.test/terms", guidelines = "https://example.test/g")))
        return MyCommentsViewModel(
            reader, null, ApplicationProvider.getApplicationContext<Application>(), noTracking, commentRepositories(server, reader),
            SavedStateHandle(mapOf("initialMyCommentArgsValue" to args)), FirebaseCustomLog(),
        )
    }

    @Test
    fun theReadersCommentsAreListedAndReSortedByLikes() {
        val viewModel = viewModel()

        viewModel.setEvent(CommentsEvent.LoadStream)
        waitFor { viewModel.uiState.value.myCommentList.value.isNotEmpty() }

        val state = viewModel.uiState.value
        assertFalse(state.isLoading)
        assertEquals(listOf("My first comment", "My second comment"), state.myCommentList.value.map { it.body })
        val (authorization, request) = synchronized(requests) { requests.single() }
        // The reader's token goes out as a Bearer header on the GraphQL request.
        assertEquals("Bearer reader-token", authorization)
        assertTrue(request.getString("query").contains("query AllComments"))
        // The first page asks for PAGE_SIZE comments, newest first: DESC on CREATED_AT.
        assertEquals(MyCommentsViewModel.PAGE_SIZE, request.getJSONObject("variables").getInt("first"))
        assertEquals("DESC", request.getJSONObject("variables").getString("orderBy"))
        assertEquals("CREATED_AT", request.getJSONObject("variables").getString("orderByField"))

        // Index 2 is the option this test expects to map to the LIKES field, still in descending
        // order.
        viewModel.setEvent(CommentsEvent.SortComment(2))
        // Both conditions are needed, because the request count alone can be reached before the
        // second answer is applied.
        waitFor { synchronized(requests) { requests.size } == 2 && !viewModel.uiState.value.isLoading }

        val variables = synchronized(requests) { requests.last().second.getJSONObject("variables") }
        assertEquals("DESC", variables.getString("orderBy"))
        assertEquals("LIKES", variables.getString("orderByField"))
        // The server answers with the same two comments again, so the list still holds two.
        assertEquals(2, viewModel.uiState.value.myCommentList.value.size)
    }

    // Coming back to My activity (its ON_RESUME sends ReloadComments) asks the server for the
    // reader's comments again.
    @Test
    fun returningToTheScreenReloadsTheComments() {
        val viewModel = viewModel()
        viewModel.setEvent(CommentsEvent.LoadStream)
        waitFor { viewModel.uiState.value.myCommentList.value.isNotEmpty() }

        // Sent directly, standing in for the screen's ON_RESUME.
        viewModel.setEvent(CommentsEvent.ReloadComments)
        waitFor { synchronized(requests) { requests.size } == 2 && !viewModel.uiState.value.isLoading }

        // Exactly two requests: the reload sent one more than LoadStream's own.
        assertEquals(2, synchronized(requests) { requests.size })
        assertEquals(2, viewModel.uiState.value.myCommentList.value.size)
    }
}
