package com.sylavel.handset.podcast.api

import com.sylavel.handset.podcast.api.model.PodcastIndexResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The podcast index of a category, fetched from its full address. */
interface PodcastIndexApi {
    @GET
    fun getPodcastIndex(@Url url: String): Call<PodcastIndexResponse>
}
