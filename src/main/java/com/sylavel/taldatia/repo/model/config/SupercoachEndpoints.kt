/*
 * Gson model of two nullable endpoint strings, from the afl_endpoint and bbl_endpoint keys.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class SupercoachEndpoints(
    @SerializedName("afl_endpoint") val aflEndpoint: String?,
    @SerializedName("bbl_endpoint") val bblEndpoint: String?
)
