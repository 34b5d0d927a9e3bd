/*
 * Frame parameters for a teaser that points to another article, made of styled texts, an image and
 * a divider. As a ScreenOwner it reports that article's id as its only screen id.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ScreenOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.util.Objects

open class NextArticleFrameParams : FrameParams, ScreenOwner {
    lateinit var articleId: String
    var buttonText: Text? = null
    var label: Text? = null
    var title: Text? = null
    var headline: Text? = null
    var byline: Text? = null
    var image: Image? = null
    var divider: Divider? = null

    constructor() : super()
    /**
     * Each Text, Image and Divider is rebuilt through its own copy constructor, so edits to the
     * copy don't reach the source. Reading articleId throws if the source never set it.
     */
    constructor(from: NextArticleFrameParams) : super(from) {
        articleId = from.articleId
        buttonText = from.buttonText?.let { Text(it) }
        label = from.label?.let { Text(it) }
        title = from.title?.let { Text(it) }
        headline = from.headline?.let { Text(it) }
        byline = from.byline?.let { Text(it) }
        image = from.image?.let { Image(it) }
        divider = from.divider?.let { Divider(it) }
    }

    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(articleId: String) {
        this.articleId = articleId
    }

    /**
     * Two instances are equal only if the FrameParams base part matches and every field of this
     * class matches as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextArticleFrameParams) return false
        if (!super.equals(other)) return false

        if (articleId != other.articleId) return false
        if (buttonText != other.buttonText) return false
        if (label != other.label) return false
        if (title != other.title) return false
        if (headline != other.headline) return false
        if (byline != other.byline) return false
        if (image != other.image) return false
        if (divider != other.divider) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the base hash into the field hash with a factor of 31, so the hash covers the same
        // state that equals checks.
        return 31 * super.hashCode() + Objects.hash(articleId, buttonText, label, title, headline, byline, image, divider)
    }

    /**
     * Always a one-element set holding articleId, so reading it throws until articleId is
     * assigned.
     */
    override val screenIds: Set<String>
        get() {
            return setOf(articleId)
        }
}
