/*
 * Describes a frame that shows a quote for sharing, with an optional author, title, background
 * color ID and share URL. The copy constructor rebuilds each Text through Text's own constructor.
 * equals and hashCode extend the FrameParams versions with these five fields.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class ShareQuoteFrameParams : FrameParams {

    lateinit var quote: Text
    var author: Text? = null
    var title: Text? = null
    var containerBackgroundColorId: String? = null
    var shareUrl: String? = null

    constructor() : super()

    /**
     * The source's quote must be set, because it is lateinit. author and title stay null when the
     * source has none.
     */
    constructor(from: ShareQuoteFrameParams) : super(from) {
        quote = Text(from.quote)
        author = from.author?.let { Text(it) }
        title = from.title?.let { Text(it) }
        containerBackgroundColorId = from.containerBackgroundColorId
        shareUrl = from.shareUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareQuoteFrameParams) return false
        if (!super.equals(other)) return false

        if (quote != other.quote) return false
        if (author != other.author) return false
        if (title != other.title) return false
        if (containerBackgroundColorId != other.containerBackgroundColorId) return false
        if (shareUrl != other.shareUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(quote, author, title, containerBackgroundColorId, shareUrl)
        return result
    }

}
