/*
 * Holds the settings for a menu's news feed entry: text styles for the title, edit and news feed
 * labels, a chevron image, optional margins, a navigation target and a disabled-text style id. The
 * copy constructor copies each field from another instance, and equals and hashCode cover all
 * seven fields plus the superclass result.
 */
package com.news.metroreel.frame.menu

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text

import java.io.Serializable
import java.util.Objects

class MEMenuNewsFeedFrameParams : FrameParams {
    // News feed navigation
    lateinit var title: Text
    lateinit var edit: Text
    lateinit var chevron: Image
    lateinit var newsFeed: Text
    var newsFeedStyle: NewsFeedStyle? = null
    var navigation: MENavigation? = null
    var newsFeedDisabledTextStyleId: String? = null

    constructor()

    /**
     * Only references are copied, so both instances share the same Text, Image and style objects.
     * Reading an unset lateinit field on other throws UninitializedPropertyAccessException.
     */
    constructor(other: MEMenuNewsFeedFrameParams): super(other) {
        title = other.title
        edit = other.edit
        chevron = other.chevron
        newsFeed = other.newsFeed
        newsFeedStyle = other.newsFeedStyle
        navigation = other.navigation
        newsFeedDisabledTextStyleId = other.newsFeedDisabledTextStyleId
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MEMenuNewsFeedFrameParams) return false
        if (title != other.title) return false
        if (edit != other.edit) return false
        if (chevron != other.chevron) return false
        if (newsFeed != other.newsFeed) return false
        if (newsFeedStyle != other.newsFeedStyle) return false
        if (navigation != other.navigation) return false
        if (newsFeedDisabledTextStyleId != other.newsFeedDisabledTextStyleId) return false
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // The superclass hash is multiplied by 31 before adding the hash of the seven fields. This
        // keeps the two parts from simply summing.
        return 31 * super.hashCode() + Objects.hash(title, edit, chevron, newsFeed, newsFeedStyle, navigation, newsFeedDisabledTextStyleId)
    }

    data class NewsFeedStyle(val margins: Margin?) : Serializable
}
