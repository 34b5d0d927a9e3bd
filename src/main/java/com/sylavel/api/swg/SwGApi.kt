/*
 * Declares a Retrofit suspend call that fetches a publication's entitlements, sending the given
 * token as the access_token query parameter.
 */
package com.sylavel.api.swg

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SwGApi {
    @GET("/v1/publications/{PUBLICATION_ID}/entitlements")
    suspend fun checkSwGEntitlement(@Path("PUBLICATION_ID") publicationId: String, @Query("access_token") gToken: String): SwGEntitleResponse
}
