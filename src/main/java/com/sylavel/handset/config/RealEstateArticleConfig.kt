package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * isEnabled defaults to false, but pathToAppend has no default and must always be given.
 */
data class RealEstateArticleConfig(
    @c_2("isEnabled") val isEnabled: Boolean = false,
    @c_2("path_to_append") val pathToAppend: String
)
