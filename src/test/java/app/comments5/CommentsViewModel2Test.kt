package app.comments5

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.comment.api.NetworkModule
import app.comments2.AuthenticationRepository
import app.comments2.CommentsCredentials
import app.comments2.TrackingContext
import app.comments2.TrackingEvent
import app.render.RenderPreferenceManager
import com.sun.net.httpserver.HttpServer
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.coraltalk.model.ApiHostConfig
import comments.design.CommentPriroVan
import comments.ui2.CommentEvent
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

// J28: from "My activity" the reader jumps into the discussion of one of their comments; the
// discussion view model loads that comment's thread from the comment server (Apollo) and shows
// the comment with the replies under it.
@RunWith(RobolectricTestRunner::class)
class CommentsViewModel2Test {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<JSONObject>()

    private val reader = object : AuthenticationRepository {
        override fun getToken() = "reader-token"
        override fun getUserName() = "Reader"
        override fun isCurrentUser(userId: String) = userId == "u-c11"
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

    private val noPage = """"hasNextPage":false,"startCursor":null,"endCursor":null"""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(requests) { requests += JSONObject(exchange.requestBody.readBytes().decodeToString()) }
            val bytes = """{"data":{"root":{${comment("c11", "My comment")}},
                "replies":{"__typename":"CommentConnection","nodes":[{${comment("c12", "A reply")},
                    "replies":{"__typename":"CommentConnection","nodes":[],$noPage}}],$noPage}}}""".toByteArray()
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

    @Test
    fun theDiscussionOfMyCommentShowsItsReplies() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val endpoint = "http://127.0.0.1:${server.address.port}/graphql/"
        val apolloClient = NetworkModule.createApolloClient(endpoint, NetworkModule.createReAuthInterceptor(application, reader))
        val hostConfig = ApiHostConfig(endpoint, reader.getToken(), null)
        val factory = NetworkModule.createCommentRepository(
            apolloClient, hostConfig, NetworkModule.createCommentApiService(OkHttpClient(), hostConfig),
        )
        val tracking = object : TrackingContext {
            override fun track(event: TrackingEvent, data: CommentTrackingMetaData?) = Unit
        }
        val viewModel = CommentsViewModel2(
            CommentPriroVan(), reader, application, null, RenderPreferenceManager(application), tracking, factory,
        )

        viewModel.setArticleArgs("https://example.test/terms", "https://example.test/g", isRetrofit = false)
        viewModel.setEvent(CommentEvent.LoadMyComments("c11"))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.commentList.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val thread = viewModel.uiState.value.commentList.value.single()
        assertEquals("My comment", thread.body)
        assertEquals("A reply", thread.replyPage!!.comments.single().body)
        assertEquals("Reader", viewModel.uiState.value.userName)
        val query = synchronized(requests) { requests.single() }
        assertEquals("c11", query.getJSONObject("variables").getString("parentId"))
    }
}
