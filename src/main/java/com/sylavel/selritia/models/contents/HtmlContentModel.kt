/*
 * Wraps a nullable HTML string and sets its type to ContentType.HtmlContent by default.
 */
package com.sylavel.selritia.models.contents

import models.SnackbarAction

data class HtmlContentModel(
        val html: String? = null,
        override val type: ContentType = ContentType.HtmlContent
) : SnackbarAction
