package api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.HTMLText
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.RecipeContent
import com.sylavel.api.content.model.Video
import com.sylavel.api.content.model.VideoStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.api.content.model.tcog.RuntimeTypeAdapterFactory
import com.sylavel.api.content.service.tcog.TcogAPI
import app.network.ApiCaller
import app.network.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.sylavel.handset.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Loads one piece of content by id from the content service under the environment's base domain.
 * With gallery set the reply is read as an image gallery; otherwise its content_type picks the model.
 * A section's feed comes by its slug (route) as a TcogResponse.
 */
object ArticleApi {

    private interface ContentService {
        @GET("content/id/{id}")
        fun content(@Path("id") id: String, @Query("domain") domain: String?): Call<Content>

        @GET("content/id/{id}")
        fun gallery(@Path("id") id: String, @Query("domain") domain: String?): Call<ImageGallery>

        @GET("content/route/{route}")
        fun route(
            @Path(value = "route", encoded = true) route: String, @Query("domain") domain: String?,
            @Query("api_key") apiKey: String?, @Header("Cache-Control") cacheControl: String?
        ): Call<TcogResponse>

        @GET("content/author/{id}")
        fun author(
            @Path("id") id: String, @Query("domain") domain: String?,
            @Query("api_key") apiKey: String?, @Header("Cache-Control") cacheControl: String?
        ): Call<TcogResponse>
    }

    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Content::class.java, "content_type")
                .registerSubtype(NewsStory::class.java, "NEWS_STORY")
                .registerSubtype(ImageGallery::class.java, "IMAGE_GALLERY")
                .registerSubtype(RecipeContent::class.java, "RECIPE")
                // A video story, and a story's body video (as the content service labels them).
                .registerSubtype(VideoStory::class.java, "VIDEO")
                .registerSubtype(Video::class.java, "video")
                // A story's body items (StoryMapper turns them into the body blocks).
                .registerSubtype(HTMLText::class.java, "HTML")
                .registerSubtype(Image::class.java, "IMAGE")
                .registerSubtype(Custom::class.java, "CUSTOM")
        )
        .create()

    /** Callbacks come back on the main thread (their callers set LiveData and views). */
    private fun retrofit(context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(AppUtils.getBaseDomain(context))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()

    /** The feed service under the environment's base domain, reading content by its content_type. */
    fun tcogApi(context: Context): TcogAPI = retrofit(context).create(TcogAPI::class.java)

    private fun service(context: Context): ContentService = retrofit(context).create(ContentService::class.java)

    /** Emits one result when collected: the feed of the slug's route. */
    fun fetchContent(context: Context, slug: String): Flow<ApiResult> = flow {
        emit(ApiCaller.safeCall { retrofit(context).create(TcogAPI::class.java).getContentsByRoute(route = slug) })
    }

    /**
     * A section's feed: an author section's by its author id ([source]), any other by its route.
     * [allowCached] lets the HTTP cache answer (up to 5 minutes stale, as the cached route call);
     * [forceRefresh] asks for a fresh copy and wins over it.
     */
    @JvmStatic
    fun loadSectionContent(
        context: Context, source: String, allowCached: Boolean, forceRefresh: Boolean, callback: Callback<TcogResponse>,
        isAuthor: Boolean, domain: String?, apiKey: String?
    ) {
        val cacheControl = when {
            forceRefresh -> "no-cache"
            allowCached -> "max-stale=300"
            else -> null
        }
        val service = service(context)
        val call = if (isAuthor) service.author(source, domain, apiKey, cacheControl)
        else service.route(source, domain, apiKey, cacheControl)
        call.enqueue(callback)
    }

    @JvmStatic
    @JvmOverloads
    @Suppress("UNCHECKED_CAST")
    fun loadArticle(context: Context, id: String, gallery: Boolean, domain: String? = null, callback: Callback<Content>) {
        val service = service(context)
        val call = if (gallery) service.gallery(id, domain) as Call<Content> else service.content(id, domain)
        call.enqueue(callback)
    }
}
