/*
 * Author profile that extends Section, so it can sit in section lists; JSON about_me maps to
 * aboutMe.
 */
package com.sylavel.api.config.model.authors

import com.google.gson.annotations.SerializedName
import com.sylavel.api.config.model.Section

data class Author(
    @SerializedName("about_me")
    val aboutMe: String? = null,
    val email: String? = null,
    val name: String? = null,
    val photo: String? = null,
    val twitter: String? = null,
) : Section()
