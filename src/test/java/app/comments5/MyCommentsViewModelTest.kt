package app.comments5

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.comment.api.NetworkModule
import app.comments.report.FirebaseCustomLog
import app.comments2.AuthenticationRepository
import app.comments2.CommentsCredentials
import app.comments2.TrackingContext
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.coraltalk.model.ApiHostConfig
import comments.ui2.CommentsEvent
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

// J28 "My activity": the signed-in reader's own comments come from the comment server (Apollo,
// as NetworkModule builds the client with the reader's token) into the my-comments screen state;
// picking "most liked" asks the server again, sorted by likes.
@RunWith(RobolectricTestRunner::class)
class MyCommentsViewModelTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<Pair<String?, JSONObject>>()

    private val reader = object : AuthenticationRepository {
        override fun getToken() = "reader-token"
        override fun getUserName() = "Reader"
        override fun isCurrentUser(userId: String) = userId == "u-1"
        override fun isUserBlocked(userId: String) = false
        override suspend fun performLogin(activity: AppCompatActivity, articleId: String?, openLoginPage: Boolean) = true
        override fun manageAccount(activity: android.app.Activity) {}
        override fun signOut(activity: android.app.Activity) {}
        override suspend fun fetchCredentials(context: Context): CommentsCredentials? = null
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(requests) {
                requests += exchange.requestHeaders.getFirst("Authorization") to
                    JSONObject(exchange.requestBody.readBytes().decodeToString())
            }
            val bytes = """{"data":{"data":{"__typename":"User","comments":{"__typename":"CommentConnection",
                "nodes":[{${comment("c1", "My first comment")}},{${comment("c2", "My second comment")}}],
                "hasNextPage":false,"startCursor":null,"endCursor":null}}}}""".toByteArray()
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

    private fun comment(id: String, body: String) = """
        "__typename":"Comment","id":"$id","legacyId":${id.drop(1)},"created_at":"2024-05-01T10:00:00Z",
        "body":"$body","status":"ACCEPTED","parent":null,
        "asset":{"__typename":"Asset","id":"story-1","url":"https://example.test/a","title":"A story"},
        "user":{"__typename":"User","id":"u-1","username":"reader","displayName":null,"action_summaries":[]},
        "action_summaries":[],"editing":{"__typename":"EditInfo","edited":false,"editableUntil":null},
        "replies":{"__typename":"CommentConnection","nodes":[],"hasNextPage":false,"startCursor":null,"endCursor":null}"""

    private fun viewModel(): MyCommentsViewModel {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val endpoint = "http://127.0.0.1:${server.address.port}/graphql/"
        val apolloClient = NetworkModule.createApolloClient(endpoint, NetworkModule.createReAuthInterceptor(application, reader))
        val hostConfig = ApiHostConfig(endpoint, reader.getToken(), null)
        val factory = NetworkModule.createCommentRepository(
            apolloClient, hostConfig, NetworkModule.createCommentApiService(OkHttpClient(), hostConfig),
        )
        val args = Uri.encode(Gson().toJson(CommentsArgs(termsAndConditionUrl = "https://example.test/terms", guidelines = "https://example.test/g")))
        val tracking = object : TrackingContext {
            override fun track(event: app.comments2.TrackingEvent, data: com.sylavel.comments.manager.CommentTrackingMetaData?) = Unit
        }
        return MyCommentsViewModel(
            reader, null, application, tracking, factory,
            SavedStateHandle(mapOf("initialMyCommentArgsValue" to args)), FirebaseCustomLog(),
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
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
        assertEquals("Bearer reader-token", authorization)
        assertTrue(request.getString("query").contains("query AllComments"))
        assertEquals(MyCommentsViewModel.PAGE_SIZE, request.getJSONObject("variables").getInt("first"))
        assertEquals("DESC", request.getJSONObject("variables").getString("orderBy"))
        assertEquals("CREATED_AT", request.getJSONObject("variables").getString("orderByField"))

        viewModel.setEvent(CommentsEvent.SortComment(2))
        waitFor { synchronized(requests) { requests.size } == 2 && !viewModel.uiState.value.isLoading }

        val variables = synchronized(requests) { requests.last().second.getJSONObject("variables") }
        assertEquals("DESC", variables.getString("orderBy"))
        assertEquals("LIKES", variables.getString("orderByField"))
        assertEquals(2, viewModel.uiState.value.myCommentList.value.size)
    }

    // Coming back to My activity (its ON_RESUME sends ReloadComments) asks the server for the
    // reader's comments again.
    @Test
    fun returningToTheScreenReloadsTheComments() {
        val viewModel = viewModel()
        viewModel.setEvent(CommentsEvent.LoadStream)
        waitFor { viewModel.uiState.value.myCommentList.value.isNotEmpty() }

        viewModel.setEvent(CommentsEvent.ReloadComments)
        waitFor { synchronized(requests) { requests.size } == 2 && !viewModel.uiState.value.isLoading }

        assertEquals(2, synchronized(requests) { requests.size })
        assertEquals(2, viewModel.uiState.value.myCommentList.value.size)
    }
}
