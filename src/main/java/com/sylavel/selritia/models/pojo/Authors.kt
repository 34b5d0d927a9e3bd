package com.sylavel.selritia.models.pojo

/** An author of a live blog post: the byline and avatar picture address. */
data class Authors(
    val byline: String? = null,
    val avatar: String? = null,
)
