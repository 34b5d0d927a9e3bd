package com.sylavel.selritia.ui.uimodels

/**
 * One block of a live blog's body: componentType is "HTML", "IMAGE", "VIDEO" or "CUSTOM", and the
 * matching field holds the block.
 */
data class ArticleBodyInfo(
    val componentType: String? = null,
    val html: String? = null,
    val image: SelriTiaBodyImage? = null,
    val video: SelriTiaBodyVideo? = null,
    val custom: SelriTiaBodyCustom? = null,
)
