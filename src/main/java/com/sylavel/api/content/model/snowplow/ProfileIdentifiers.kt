/*
 * Holds three strings and one Int, each renamed by SerializedName so Gson uses the snake_case JSON
 * key shown.
 */
package com.sylavel.api.content.model.snowplow

import com.google.gson.annotations.SerializedName

data class ProfileIdentifiers(
    @SerializedName("encrypted_id5") val encryptedId5: String,
    @SerializedName("hashed_email") val hashedEmail: String,
    @SerializedName("id5_partner_id") val id5PartnerId: Int,
    @SerializedName("newskey_id") val newskeyId: String
)
