package trending

import com.google.gson.Gson
import com.sylavel.commonapi.model.TrendingTopic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The trending topics of the home page, read from the endpoint the home config names: a JSON
 * object whose "items" are the topics (title and route). A failed or empty answer emits nothing,
 * so the topics already shown stay.
 */
class TrendingTopicsRepository(
    private val client: OkHttpClient,
    private val gson: Gson = Gson()
) {
    private class TrendingTopicsResponse(val items: List<TrendingTopic>? = null)

    fun loadTrendingTopics(endpoint: String): Flow<List<TrendingTopic>> = flow {
        val topics = runCatching {
            client.newCall(Request.Builder().url(endpoint).build()).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.string()?.let { gson.fromJson(it, TrendingTopicsResponse::class.java)?.items }
                } else {
                    null
                }
            }
        }.getOrNull()
        if (!topics.isNullOrEmpty()) emit(topics)
    }.flowOn(Dispatchers.IO)
}
