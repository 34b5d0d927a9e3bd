/*
 * Builds the parts of a Retrofit client for the SelriTia API: an OkHttp client with 30-second
 * connect and read timeouts and a caller-supplied logging interceptor, a Gson instance, the
 * service and a data source that wraps it. The calls must run in order: createGson and
 * createHttpClient feed createApiService, and its result feeds createDataSource.
 */
package app.selritia.network

import app.selritia.data.SelriTiaDataSourceImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sylavel.selritia.models.pojo.Meta
import com.sylavel.selritia.services.SelriTiaApiServiceV2
import com.sylavel.selritia.services.SelriTiaDataSource
import com.sylavel.selritia.util.MetaJsonAdapter
import com.sylavel.selritia.util.createTypeAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SelriTiaNetworkModule {
    fun createHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }

    fun createApiService(
        baseUrl: String,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): SelriTiaApiServiceV2 {
        // Retrofit requires baseUrl to end with a slash, or build throws.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(SelriTiaApiServiceV2::class.java)
    }

    fun createDataSource(api: SelriTiaApiServiceV2): SelriTiaDataSource {
        return SelriTiaDataSourceImpl(api)
    }

    /**
     * Dates are read and written with a numeric zone offset such as +0000.
     */
    fun createGson(): Gson {
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .o()
            .i()
            .f(Meta::class.java, MetaJsonAdapter())
            .g(
                createTypeAdapterFactory()
            )
            .create()
    }
}
