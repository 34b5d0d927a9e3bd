package com.sylavel.api.swg

import ho.c_2

class Jwt {
    /**
     * No parameter has a default, so every field must be passed explicitly, even when null.
     */
    data class Profile(
        val rat: Int?,
        val site: String?,
        @c_2("ats_hash")
        val atsHash: String?,
        val authProvider: String?,
        @c_2("g_token")
        val gToken: String?,
        @c_2("think_id")
        val thinkId: String?,
        @c_2("customer_product_holding")
        val customerProductHolding: List<String>?,
        @c_2("has_consented_to_tc")
        val hasConsentedToTc: Boolean?
    )
}
