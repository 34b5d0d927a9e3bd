/*
 * Asks the SwG API through Retrofit whether a Google token grants digital access to a publication,
 * and answers false on any error.
 */
package com.sylavel.api.swg

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SwGService {
    /**
     * The SwG host; a setting may point it at another server.
     */
    var baseUrl = "https://subscribewithgoogle.googleapis.com"

    /**
     * This is a getter, so each access builds a new Retrofit client and picks up the current
     * baseUrl.
     */
    private val swGApi: SwGApi get() = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SwGApi::class.java)

    suspend fun checkSwGEntitlement(
        publicationId: String,
        gToken: String
    ): Boolean = try {
        val entitlements = swGApi.checkSwGEntitlement(publicationId, gToken).entitlements
        entitlements.isNotEmpty()
            && entitlements.any {
            // For example, publication "abc" needs an entry with source "google" whose products
            // list "abc:digital".
            it.source == "google" && it.products?.contains("$publicationId:digital") == true
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
