/*
 * Holds the settings for an author byline block: author and brand text, an author card with image,
 * name, route and navigation, a Twitter link, a byline of reading estimate, divider and date, and
 * a style string. Value equality covers all six fields plus the superclass state.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.menu.MENavigation
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.io.Serializable
import java.util.Objects

class MEBylineInfoFrameParams : FrameParams {
    var author: Text? = null
    var authorInfo: AuthorInfo? = null
    var twitter: Twitter? = null
    var byline: Byline? = null
    var brand: Text? = null
    var style: String? = null

    constructor() : super()

    /**
     * The two Text fields are rebuilt through Text's copy constructor, while AuthorInfo, Twitter
     * and Byline are assigned by reference, so the copy shares those nested objects.
     */
    constructor(from: MEBylineInfoFrameParams) : super(from) {
        author = from.author?.let { Text(it) }
        authorInfo = from.authorInfo
        twitter = from.twitter
        byline = from.byline
        brand = from.brand?.let { Text(it) }
        style = from.style
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEBylineInfoFrameParams) return false
        if (!super.equals(other)) return false
        return author == other.author &&
                authorInfo == other.authorInfo &&
                twitter == other.twitter &&
                byline == other.byline &&
                brand == other.brand &&
                style == other.style
    }

    /**
     * Mixes the superclass hash with a hash of the same six fields equals compares, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int =
        super.hashCode() * 31 + Objects.hash(author, authorInfo, twitter, byline, brand, style)

    /**
     * As a data class its equals compares all four components, which is what makes the equals
     * above compare nested values rather than identity.
     */
    data class AuthorInfo(val image: Image?,
                          val name: Text?,
                          val route: String?,
                          val navigation: MENavigation?) : Serializable

    data class Twitter(val icon: Image?,
                       val url: String?,
                       val text: Text?) : Serializable

    data class Byline(val readingEstimate: Text?,
                      val divider: Text?,
                      val date: Text?) : Serializable

}
