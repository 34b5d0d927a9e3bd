/*
 * Carries an update notice: whether the update is forced, its title and description, and the
 * target version name and version code.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class UpdateConfig(
    @SerializedName("force") val force: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("version") val version: String,
    @SerializedName("version_code") val versionCode: Int,
)
