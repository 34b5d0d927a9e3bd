/*
 * Holds two strings that Gson maps from the keys "test" and "prod".
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class Id5EventTrigger(
    @SerializedName( "test")
    val test: String,
    @SerializedName( "prod")
    val prod: String
)
