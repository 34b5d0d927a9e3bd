/*
 * Models an ID token's claims with a nested Profile of account-specific claims. Every value is
 * nullable, so a claim missing from a token stays null.
 */
package com.sylavel.api.swg

import com.google.gson.annotations.SerializedName

/**
 * The claims of an ID token, filled by JWT.toJwt() in the claims' order.
 */
class Jwt(
    val profile: Profile?,
    val nickname: String?,
    val name: String?,
    val picture: String?,
    val updatedAt: String?,
    val iss: String?,
    val sub: String?,
    val aud: String?,
    val iat: Int?,
    val exp: Int?,
    val atHash: String?,
    val emailVerified: Boolean?,
    val email: String?,
    val nonce: String?
) {
    /**
     * Annotated fields map snake_case keys such as g_token when Gson parses this, while rat, site
     * and authProvider match their Kotlin names as written.
     */
    data class Profile(
        val rat: Int?,
        val site: String?,
        @SerializedName("ats_hash")
        val atsHash: String?,
        val authProvider: String?,
        @SerializedName("g_token")
        val gToken: String?,
        @SerializedName("think_id")
        val thinkId: String?,
        @SerializedName("customer_product_holding")
        val customerProductHolding: List<String>?,
        @SerializedName("has_consented_to_tc")
        val hasConsentedToTc: Boolean?
    )
}
