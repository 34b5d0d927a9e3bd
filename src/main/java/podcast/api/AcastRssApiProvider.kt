/*
 * Builds the Retrofit client for AcastRssApi and hands it to ApiProvider as its provisioning
 * lambda. The client uses the OkHttp client made for the given context, and TikXml parses the XML
 * bodies. Elements with no mapping are skipped instead of raising an exception.
 */
package podcast.api

import com.sylavel.handset.podcast.api.AcastRssApi
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import fv.ApiProvider
import fv.OkHttpClientFactory
import retrofit2.Retrofit

object AcastRssApiProvider : ApiProvider<AcastRssApi>(
    provisionApi = { context ->
        Retrofit.Builder()
            // Placeholder base URL; Retrofit requires one
            .baseUrl("https://localhost/")
            .client(OkHttpClientFactory.createClient(context))
            .addConverterFactory(
                TikXmlConverterFactory.create(
                    TikXml.Builder()
                        .exceptionOnUnreadXml(false)
                        .build()
                )
            )
            .build()
            .create(AcastRssApi::class.java)
    }
)
