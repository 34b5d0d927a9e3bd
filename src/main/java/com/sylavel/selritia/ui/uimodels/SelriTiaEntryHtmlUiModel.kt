package com.sylavel.selritia.ui.uimodels

/**
 * One HTML paragraph of a live blog post. Paragraphs of one post share its groupId; showBody hides
 * a collapsed paragraph, showReadMore puts the read-more control on it and showAll tells whether
 * that control offers to show all paragraphs (true) or fewer (false). The id is the post id
 * followed by "-" and the paragraph number.
 */
data class SelriTiaEntryHtmlUiModel(
    val groupId: Int,
    val entryHtmlContent: String,
    val headline: String? = null,
    val postTime: String? = null,
    val authorNames: String? = null,
    val shareLink: String? = null,
    val showBody: Boolean = true,
    val showReadMore: Boolean = false,
    val showAll: Boolean = false,
    override val id: String,
) : UIModel
