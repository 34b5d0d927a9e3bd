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
import app.comments2.TrackingEvent
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.coraltalk.model.ApiHostConfig
import comments.design.CommentPriroVan
import comments.ui2.CommentAction
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

// J27: an article's comments come from the comment server (Apollo, as NetworkModule builds the
// client with the reader's token) into the comments screen state; the signed-in reader posts a
// comment on the article and a reply, which shows under its comment.
@RunWith(RobolectricTestRunner::class)
class CommentsViewModelTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<JSONObject>()

    private val reader = object : AuthenticationRepository {
        override fun getToken() = "reader-token"
        override fun getUserName() = "Reader"
        override fun isCurrentUser(userId: String) = userId == "u-c1"
        override fun isUserBlocked(userId: String) = false
        override suspend fun performLogin(activity: AppCompatActivity, articleId: String?, openLoginPage: Boolean) = true
        override fun manageAccount(activity: android.app.Activity) {}
        override fun signOut(activity: android.app.Activity) {}
        override suspend fun fetchCredentials(context: Context): CommentsCredentials? = null
    }

    private fun comment(id: String, body: String) = """
        "__typename":"Comment","id":"$id","legacyId":${id.drop(1)},"created_at":"2024-05-01T10:00:00Z",
        "body":"$body","status":"ACCEPTED","parent":null,
        "asset":{"__typename":"Asset","id":"story-1","url":"https://example.test/a","title":"A story"},
        "user":{"__typename":"User","id":"u-$id","username":"reader-$id","displayName":null,"action_summaries":[]},
        "action_summaries":[],"editing":{"__typename":"EditInfo","edited":false,"editableUntil":null}"""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val request = JSONObject(exchange.requestBody.readBytes().decodeToString())
            synchronized(requests) { requests += request }
            val reply = if (request.getString("query").contains("mutation PostComment")) {
                val body = request.getJSONObject("variables").getString("body")
                """{"data":{"createComment":{"__typename":"CreateCommentResponse",
                    "comment":{${comment("c${20 + requests.size}", body)}},"errors":null}}}"""
            } else {
                """{"data":{"data":{"__typename":"CommentConnection","nodes":[{${comment("c11", "First")},
                    "replies":{"__typename":"CommentConnection","nodes":[],"hasNextPage":false,"startCursor":null,"endCursor":null}}],
                    "hasNextPage":false,"startCursor":null,"endCursor":null}}}"""
            }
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

    private fun viewModel(coralV9: Boolean = false): CommentsViewModel {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val endpoint = "http://127.0.0.1:${server.address.port}/graphql/"
        val apolloClient = NetworkModule.createApolloClient(endpoint, NetworkModule.createReAuthInterceptor(application, reader))
        val hostConfig = ApiHostConfig(endpoint, reader.getToken(), null)
        val factory = NetworkModule.createCommentRepository(
            apolloClient, hostConfig, NetworkModule.createCommentApiService(OkHttpClient(), hostConfig),
        )
        val args = Uri.encode(Gson().toJson(CommentsArgs(
            articleId = "story-1", termsAndConditionUrl = "https://example.test/terms", guidelines = "https://example.test/g",
            coralUpgradeConfigData = CoralUpgradeData(isCoralV9Enabled = coralV9),
        )))
        val tracking = object : TrackingContext {
            override fun track(event: TrackingEvent, data: CommentTrackingMetaData?) = Unit
        }
        return CommentsViewModel(
            reader, null, SavedStateHandle(mapOf("initialCommentArgsValue" to args)), tracking, CommentPriroVan(),
            application, factory, FirebaseCustomLog(),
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
    fun anArticlesCommentsAreReadAndTheReaderPostsAndReplies() {
        val viewModel = viewModel()

        viewModel.setEvent(CommentAction.FetchComments)
        waitFor { viewModel.uiState.value.commentList.value.isNotEmpty() }

        val first = viewModel.uiState.value.commentList.value.single()
        assertEquals("First", first.body)
        val pageRequest = synchronized(requests) { requests.single() }
        assertEquals("story-1", pageRequest.getJSONObject("variables").getString("assetId"))

        viewModel.setEvent(CommentAction.PostComment("A new comment"))
        waitFor { synchronized(requests) { requests.size } == 2 }
        val post = synchronized(requests) { requests.last() }.getJSONObject("variables")
        assertEquals("story-1", post.getString("assetId"))
        assertEquals("A new comment", post.getString("body"))

        viewModel.setEvent(CommentAction.ReplyComment(first.id, "A reply", 0, null))
        waitFor { viewModel.uiState.value.isReplyAdded }

        val reply = synchronized(requests) { requests.last() }.getJSONObject("variables")
        assertEquals(first.id, reply.getString("parentId"))
        assertTrue(viewModel.uiState.value.isReplyAdded)
        assertEquals("A reply", viewModel.uiState.value.commentList.value.single().replyPage!!.comments.single().body)
    }

    /** J27: a reader's report of a comment (Coral v9) names that comment to the server, not the reader. */
    @Test
    fun aReportedCommentIsNamedByItsOwnId() {
        val viewModel = viewModel(coralV9 = true)

        viewModel.setEvent(CommentAction.FlagCommentAction(
            "u-reader", "c11", "Off topic", FlagReason.COMMENT_SPAM, FlagActionItemType.REPORT_COMMENT, null,
        ))
        waitFor { synchronized(requests) { requests.isNotEmpty() } }

        val flag = synchronized(requests) { requests.single() }
        assertTrue(flag.getString("query").contains("createCommentFlag"))
        assertEquals("c11", flag.getJSONObject("variables").getString("commentID"))
    }
}
