/*
 * Gson-mapped settings: an enabled flag, off by default, and a path string.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class RealEstateArticleConfig(
    @SerializedName("isEnabled") val isEnabled: Boolean = false,
    @SerializedName("path_to_append") val pathToAppend: String
)
