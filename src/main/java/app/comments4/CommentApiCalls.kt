package app.comments4

import com.sylavel.coraltalk.model.ApiHostConfig
import com.sylavel.coraltalk.model.GraphqlResponseWrap
import com.sylavel.coraltalk.service.CommentApiService
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Posts a GraphQL body to the comment server; signed in (a token is set) it goes with the
 * Authorization header, else without one.
 */
suspend fun CommentApiService.executeQuery(apiHostConfig: ApiHostConfig, body: String): GraphqlResponseWrap {
    val token = apiHostConfig.token
    val product = apiHostConfig.apiKey.orEmpty()
    return if (token.isNullOrEmpty()) {
        callGraphQlWithoutTokenRequest(product, body)
    } else {
        callGraphQlRequest(token, product, body)
    }
}

/** The comment count of one article, as the server's raw body. */
suspend fun CommentApiService.executeRest(assetId: String): Response<ResponseBody> =
    getCommentsCountForArticle(assetId)
