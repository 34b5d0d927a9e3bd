/*
 * Builds the networking stack used for the content API. The environment mode picks the base
 * domain. A Gson instance is set up to read polymorphic Content JSON, and an OkHttp client with
 * timeouts, interceptors and a disk cache is created. Retrofit combines the domain, Gson and the
 * client into the TcogAPI service. Callers create the cache before the client, and the domain,
 * Gson and client before Retrofit.
 */
package app.di2

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.json.ContentTypeAdapter
import com.sylavel.api.content.model.Advertisement
import com.sylavel.api.content.model.Blob
import com.sylavel.api.content.model.CollectionType
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.Empty
import com.sylavel.api.content.model.HTMLText
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.Promo
import com.sylavel.api.content.model.RecipeContent
import com.sylavel.api.content.model.Video
import com.sylavel.api.content.model.VideoStory
import com.sylavel.api.content.model.tcog.RuntimeTypeAdapterFactory
import com.sylavel.api.content.service.tcog.TcogAPI
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.getEnvironmentKey
import com.sylavel.heraldsun.R
import interceptors.NetworkInterceptor
import interceptors.RequestInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object NetworkModule {
    /**
     * Field names passed to RuntimeTypeAdapterFactory.of together with Content.
     */
    private val contentTypeKeys = arrayOf("contentType", "content_type", "type")

    /**
     * The stored environment mode is an index into base_domain_suffix. For example, mode 0 takes
     * the first suffix, which is then formatted into the base_domain template. A mode at or beyond
     * the array's size throws ArrayIndexOutOfBoundsException.
     */
    fun getBaseDomain(applicationContext: Context): String {
        val env = AppPreferences.getEnvMode(applicationContext)
        val domainSuffix = applicationContext.resources.getStringArray(R.array.base_domain_suffix)
        return String.format(applicationContext.getString(R.string.base_domain), domainSuffix[env])
    }

    /**
     * Returns the same value as deviceId.
     */
    fun deviceIdentifier(context: Context) = getEnvironmentKey(context)

    fun createGson(): Gson {
        // Each label selects the Content subclass for that JSON object, and the labels differ by
        // case. For example, "video" gives Video while "VIDEO" gives VideoStory.
        val contentTypeAdapterFactory = RuntimeTypeAdapterFactory.of(Content::class.java, *contentTypeKeys)
                .registerSubtype(Image::class.java, "image")
                .registerSubtype(HTMLText::class.java, "html")
                .registerSubtype(Advertisement::class.java, "AD")
                .registerSubtype(NewsStory::class.java, "NEWS_STORY")
                .registerSubtype(ImageGallery::class.java, "IMAGE_GALLERY")
                .registerSubtype(Empty::class.java, "EMPTY")
                .registerSubtype(Blob::class.java, "BLOB")
                .registerSubtype(CollectionType::class.java, "collection")
                .registerSubtype(Custom::class.java, "custom")
                .registerSubtype(Promo::class.java, "PROMO")
                .registerSubtype(Video::class.java, "video")
                .registerSubtype(VideoStory::class.java, "VIDEO")
                .registerSubtype(Animation::class.java, "animation")
                .registerSubtype(RecipeContent::class.java, "RECIPE")

        // Dates are read with a literal 'T' between date and time and a numeric zone offset such
        // as +1000 at the end. ContentType values go through their own ContentTypeAdapter.
        return GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapterFactory(contentTypeAdapterFactory)
                .registerTypeAdapter(ContentType::class.java, ContentTypeAdapter())
                .create()
    }

    fun createCache(context: Context): Cache {
        // The cache lives in a folder under the app's cache directory, named after the package
        // plus "_cache". The result of mkdir is not checked.
        val cacheDirectory = File(context.cacheDir, context.packageName + "_cache")
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdir()
        }

        // The multiplication happens in Int before widening to Long: 20 × 1024 × 1024 = 20,971,520
        // bytes, which fits in an Int.
        val cacheSize: Long = 20 * 1024 * 1024 // 20 MiB

        return Cache(cacheDirectory, cacheSize)
    }

    fun createHttpClient(cache: Cache): OkHttpClient {
        // Following OkHttp's rules, RequestInterceptor runs once per call, even when the response
        // is served from cache. NetworkInterceptor runs only for requests that actually go to the
        // network.
        return OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(RequestInterceptor())
                .addNetworkInterceptor(NetworkInterceptor())
                .cache(cache)
                .build()
    }

    fun createRetrofit(domainUrl: String, gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        // Retrofit tries converters in the order they were added, so String bodies go to the
        // scalars converter before Gson. Retrofit rejects a base URL whose path does not end in
        // "/".
        return Retrofit.Builder().baseUrl(domainUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
    }

    fun createTcogApi(retrofit: Retrofit): TcogAPI = retrofit.create(TcogAPI::class.java)

    fun deviceId(context: Context): String = getEnvironmentKey(context)
}
