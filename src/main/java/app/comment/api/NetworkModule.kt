/*
 * Builds the network objects for comments: a Retrofit CommentApiService over a caller-supplied
 * OkHttpClient, an Apollo GraphQL client whose own OkHttpClient carries logging and
 * re-authentication, and a CommentServiceFactory that combines both with the host config. The
 * expected wiring is createReAuthInterceptor first, then its result passed into
 * createApolloClient, then the Apollo client and the API service passed into
 * createCommentRepository. The interceptor attaches a bearer token to each call. When a response
 * body mentions NOT_AUTHORIZED, it fetches credentials and sends the request once more.
 */
package app.comment.api

import android.content.Context
import app.api.GraphQlClientBuilder
import app.comments2.AuthenticationRepository as AuthRepository
import app.comments3.CommentServiceFactory
import com.apollographql.apollo.ApolloClient as GraphQlClient
import com.apollographql.apollo.exception.ApolloNetworkException
import com.sylavel.coraltalk.model.ApiHostConfig
import com.sylavel.coraltalk.service.CommentApiService
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.SocketTimeoutException

object NetworkModule {

    /**
     * Retrofit picks the first converter factory that accepts a type, so String bodies are handled
     * as raw text by the scalars converter and all other types fall through to Gson.
     */
    fun createCommentApiService(okHttpClient: OkHttpClient, apiHostConfig: ApiHostConfig): CommentApiService =
        Retrofit.Builder()
            .baseUrl(apiHostConfig.apiEndpoint)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(CommentApiService::class.java)

    fun createCommentRepository(
        apolloClient: GraphQlClient,
        apiHostConfig: ApiHostConfig,
        commentApiService: CommentApiService,
    ): CommentServiceFactory =
        CommentServiceFactory(
            apolloClient, apiHostConfig, commentApiService,
        )

    fun createApolloClient(
        endPoint: String,
        reAuthInterceptor: Interceptor,
    ): GraphQlClient {

        // With level NONE this interceptor logs nothing; raising the level is enough to log
        // traffic.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Logging is added before re-auth, so it sees each request before the Authorization header
        // is attached and sees the response only after re-auth has rebuilt it.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(reAuthInterceptor)
            .build()

        return GraphQlClientBuilder(endPoint).newClient(okHttpClient)
    }

    fun createReAuthInterceptor(context: Context, authRepository: AuthRepository): Interceptor =
        ReAuthInterceptor(authRepository, context)

    /**
     * Adds the bearer token to each request and retries once with fresh credentials
     * when the response body reports NOT_AUTHORIZED.
     */
    private class ReAuthInterceptor(
        private val authRepository: AuthRepository,
        private val context: Context,
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The copy keeps the original method and body, so the token header is the only change
            // to the outgoing request.
            val requestBuilder = request.newBuilder().method(request.method, request.body)
            requestBuilder.addHeader(
                "Authorization",
                "Bearer ${authRepository.getToken()}"
            )

            try {
                var response = chain.proceed(requestBuilder.build())
                // string() buffers the whole body in memory so that it can be searched for the
                // error marker.
                var res = response.body?.string()

                // This is a plain substring test on the body, independent of the HTTP status, so a
                // 200 response carrying NOT_AUTHORIZED also triggers the retry.
                if (res != null && res.contains("NOT_AUTHORIZED")) {
                    // runBlocking holds the OkHttp thread until the credentials arrive. Any
                    // failure is printed and turned into null, in which case the first response is
                    // returned unchanged.
                    val credentials = runBlocking {
                        try {
                            authRepository.fetchCredentials(context)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // Only one retry is made. It is built from the original request with
                    // credentialsIdToken as the bearer, and a second NOT_AUTHORIZED body is
                    // returned as-is.
                    if (credentials != null) {
                        response = chain.proceed(
                            request.newBuilder()
                                .method(request.method, request.body)
                                .addHeader(
                                    "Authorization",
                                    "Bearer ${credentials.credentialsIdToken}"
                                )
                                .build()
                        )
                        res = response.body?.string()
                    }
                }

                // The body was consumed above, so it is rebuilt from the read string.
                return response.newBuilder()
                    .body(res?.toResponseBody(response.body?.contentType())).build()
            } catch (e: ApolloNetworkException) {
                // Each failure is printed and rethrown unchanged, so callers of the client still
                // receive the original exception type.
                e.printStackTrace()
                throw e
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }
}
