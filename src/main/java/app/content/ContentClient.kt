/*
 * Each content endpoint call is wrapped in a cold flow that emits one ApiResult from ApiCaller
 * when collected. The plain and cached variants call separate endpoints with the same arguments,
 * and the methods that take a boolean only choose which flow to build. The stored API key goes
 * only to the article lookup. fetchFullUrl turns a raw response body into a String result.
 */
package app.content

import app.network.ApiCaller
import app.network.ApiResult
import com.sylavel.api.content.service.tcog.TcogAPI
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

/** Content read operations (plain + cached). */
class ContentClient(
    private val contentAPI: TcogAPI,
    private val apiKey: String
) {
    /**
     * No request is sent until a collector starts the flow, and each new collection sends a fresh
     * request.
     */
    private suspend fun fetchRoute(route: String, section: String) = flow {
        emit(ApiCaller.safeCall {
            contentAPI.getContentsByRoute(
                route = route,
                section = section
            )
        })
    }

    private suspend fun fetchRouteCached(route: String, section: String) = flow {
        emit(ApiCaller.safeCall {
            contentAPI.getContentsByRouteCached(
                route = route,
                section = section
            )
        })
    }

    /**
     * The query string reaches the endpoint unchanged, together with the author id.
     */
    suspend fun fetchByAuthor(authorId: String, query: String) = flow {
        emit(ApiCaller.safeCall {
            contentAPI.getContentsByAuthorId(
                id = authorId,
                query = query
            )
        })
    }

    suspend fun fetchFullUrl(fullUrl: String) = flow {
        // Call the raw API; a successful result carries the unparsed response body.
        val result = ApiCaller.safeCallWithResponse {
            // The cast only widens the type so the generic response helper accepts it; the success
            // value is later read back as a nullable ResponseBody.
            @Suppress("UNCHECKED_CAST")
            (contentAPI.getContentsByFullUrlRaw(fullUrl) as Response<Any>)
        }
        emit(when (result) {
            is ApiResult.Success -> {
                // Read the raw body as a string.
                val responseBodyString = (result.value as ResponseBody?)?.string()

                // A Success whose body is null becomes a GenericError, so collectors never get a
                // success that carries null.
                if (responseBodyString != null) {
                    ApiResult.Success(responseBodyString)
                } else {
                    // The response had no body.
                    ApiResult.GenericError(null, "Response body is empty")
                }
            }

            // Errors pass through unchanged.
            is ApiResult.GenericError -> result
            is ApiResult.NetworkError -> result
        })
    }

    suspend fun fetchArticle(articleId: String) = flow {
        emit(ApiCaller.safeCall {
            contentAPI.loadArticleContentById(id = articleId, apiKey = apiKey)
        })
    }

    /**
     * When cached is false the call goes to getContentsByRoute, and when true to
     * getContentsByRouteCached; both pass the subsection.
     */
    suspend fun fetchRouteSection(route: String, section: String, subsection: String, cached: Boolean) =
        if (!cached) {
            flow {
                emit(ApiCaller.safeCall {
                    contentAPI.getContentsByRoute(
                        route = route,
                        section = section,
                        subsection = subsection
                    )
                })
            }
        } else {
            flow {
                emit(ApiCaller.safeCall {
                    contentAPI.getContentsByRouteCached(
                        route = route,
                        section = section,
                        subsection = subsection
                    )
                })
            }
        }

    /**
     * When cached is omitted the uncached endpoint is used, so fetchRouteMaybeCached("news",
     * "top") delegates to fetchRoute.
     */
    suspend fun fetchRouteMaybeCached(route: String, section: String, cached: Boolean = false) =
        if (cached) fetchRouteCached(route, section) else fetchRoute(route, section)
}
