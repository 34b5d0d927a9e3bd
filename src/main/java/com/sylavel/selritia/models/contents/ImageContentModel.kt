/*
 * Image block data with a nullable link, description and integer dimensions; only keywords is a
 * var and can be reassigned.
 */
package com.sylavel.selritia.models.contents

import models.SnackbarAction

data class ImageContentModel(
    val link: String? = null,
    val description: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    var keywords: List<Any>? = null,
    override val type: ContentType = ContentType.ImageContent
) : SnackbarAction
