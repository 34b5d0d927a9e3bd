/*
 * Builds the PodcastIndexApi Retrofit client against a fixed base URL and passes it to ApiProvider
 * as its provisioning lambda. It uses the OkHttp client created for the given context, and Gson
 * turns the JSON bodies into objects.
 */
package podcast.api

import com.sylavel.handset.podcast.api.PodcastIndexApi
import fv.ApiProvider
import fv.OkHttpClientFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PodcastIndexApiProvider : ApiProvider<PodcastIndexApi>(
    provisionApi = { context ->
        Retrofit.Builder()
            .baseUrl("https://cdn.example/cs/")
            .client(OkHttpClientFactory.createClient(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PodcastIndexApi::class.java)
    }
)
