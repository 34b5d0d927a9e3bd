package com.sylavel.handset.podcast.api

import com.sylavel.handset.podcast.api.model.AcastRss
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** A show's Acast RSS feed, fetched from its full address. */
interface AcastRssApi {
    @GET
    fun getAcastRss(@Url url: String): Call<AcastRss>
}
