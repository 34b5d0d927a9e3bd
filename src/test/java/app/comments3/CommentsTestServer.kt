package app.comments3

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
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.coraltalk.model.ApiHostConfig
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

// What the comments and "My activity" tests share: a comment server on this machine, the comments as it serves
// them (Apollo), and the comment view models' reader, tracking and repositories as NetworkModule builds them.

/** A comment server on this machine (started): each request's JSON body (and the exchange) goes to [answer], whose JSON it replies. */
internal fun commentServer(answer: (JSONObject, HttpExchange) -> String): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = answer(JSONObject(exchange.requestBody.readBytes().decodeToString()), exchange).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

/** The server's address with [path]. */
internal fun HttpServer.url(path: String) = "http://127.0.0.1:${address.port}/$path"

internal const val NO_PAGE = """"hasNextPage":false,"startCursor":null,"endCursor":null"""
internal const val NO_REPLIES = """"replies":{"__typename":"CommentConnection","nodes":[],$NO_PAGE}"""

/** The comment [id] on story-1 by [user] ([name]), as the Apollo comment queries read it; [likes]: its like count. */
internal fun apolloComment(id: String, body: String, parent: String? = null, likes: Int? = null, user: String = "u-$id", name: String = "reader-$id") = """
    "__typename":"Comment","id":"$id","legacyId":${id.drop(1)},"created_at":"2024-05-01T10:00:00Z",
    "body":"$body","status":"ACCEPTED","parent":${if (parent == null) "null" else "{\"__typename\":\"Comment\",\"id\":\"$parent\"}"},
    "asset":{"__typename":"Asset","id":"story-1","url":"https://example.test/a","title":"A story"},
    "user":{"__typename":"User","id":"$user","username":"$name","displayName":null,"action_summaries":[]},
    "action_summaries":[${likes?.let { """{"__typename":"LikeActionSummary","count":$it,"current_user":null}""" }.orEmpty()}],
    "editing":{"__typename":"EditInfo","edited":false,"editableUntil":null}"""

/** A signed-in reader "Reader" (token reader-token) who is the user [me]. */
internal fun signedInReader(me: String) = object : AuthenticationRepository {
    override fun getToken() = "reader-token"
    override fun getUserName() = "Reader"
    override fun isCurrentUser(userId: String) = userId == me
    override fun isUserBlocked(userId: String) = false
    override suspend fun performLogin(activity: AppCompatActivity, articleId: String?, openLoginPage: Boolean) = true
    override fun manageAccount(activity: android.app.Activity) {}
    override fun signOut(activity: android.app.Activity) {}
    override suspend fun fetchCredentials(context: Context): CommentsCredentials? = null
}

internal val noTracking = object : TrackingContext {
    override fun track(event: TrackingEvent, data: CommentTrackingMetaData?) = Unit
}

/** The comment repositories as NetworkModule builds them for [reader], on [server]'s GraphQL endpoint. */
internal fun commentRepositories(server: HttpServer, reader: AuthenticationRepository) = server.url("graphql/").let { endpoint ->
    val application = ApplicationProvider.getApplicationContext<Application>()
    val hostConfig = ApiHostConfig(endpoint, reader.getToken(), null)
    NetworkModule.createCommentRepository(
        NetworkModule.createApolloClient(endpoint, NetworkModule.createReAuthInterceptor(application, reader)),
        hostConfig, NetworkModule.createCommentApiService(OkHttpClient(), hostConfig),
    )
}

/** Idles the main looper until [condition] holds or 10 s pass, and once more. */
internal fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
