package com.sylavel.handset.utils

import com.sylavel.api.config.model.authors.Author
import com.sylavel.api.config.model.authors.Authors

/** Looks authors up in the authors config the app stored at start. */
object AuthorUtils {

    /** The author whose section slug is [slug], or null when no stored author has it. */
    @JvmStatic
    fun findAuthorSection(authors: Authors, slug: String): Author? =
        authors.authors?.firstOrNull { it.slug == slug }
}
