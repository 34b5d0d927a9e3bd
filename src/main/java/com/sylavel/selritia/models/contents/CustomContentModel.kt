/*
 * Holds the optional fields of a custom content block, all nullable and defaulting to null, and
 * sets type to ContentType.CustomContent to override the type SnackbarAction declares.
 */
package com.sylavel.selritia.models.contents

import models.SnackbarAction

data class CustomContentModel(
    val subtype: String? = null,
    val id: String? = null,
    val model: String? = null,
    val instagramId: String? = null,
    val body: String? = null,
    val tweetId: String? = null,
    val youtubeId: String? = null,
    val src: String? = null,
    val width: String? = null,
    val height: String? = null,
    val allowFullscreen: Boolean? = null,
    override val type: ContentType = ContentType.CustomContent
) : SnackbarAction
