/*
 * Holds the display parameters for an article frame on top of the base ArticleFrameParams: comment
 * count text, theater id and type, screen ids, a metros label, an icon, a gradient background and
 * a menu. The copy constructor runs the superclass copy first and then copies this class's mutable
 * fields. Nested data classes describe the label, icon and gradient styling. equals and hashCode
 * join the superclass result with nine fields, one of which is meArticleId. meArticleId is a
 * random id made for each instance, so two separately built instances never compare equal.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuContract
import com.news.metroreel.model.HomepageAnalytics
import com.news.screens.models.Image
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newskit.data.api.model.ArticleFrameParams

import java.io.Serializable
import java.util.Objects
import java.util.UUID

class MEArticleFrameParams : ArticleFrameParams, MenuContract.MenuMaker {
    var commentsCount: Text? = null
    var theaterId: String? = null
    var theaterType: String? = null

    var screensIds: List<String>? = null
    var metrosLabel: MetrosLabel? = null
    var icon: ImageWithBg? = null
    var gradient: GradientBg? = null

    /* should we add margins to the GALLERY item? */
    var setGalleryItemMargin: Boolean = false

    /**
     * Implements the menu property required by MenuContract.MenuMaker.
     */
    override var menu: List<Menu>? = null

    val media: MEMedia? = null

    val paidStatus: String? = null

    val bullet: Text? = null

    val contentType: String? = null

    /*
    * Random id generated for every instance, copies included
    * */
    val meArticleId = UUID.randomUUID().toString()

    val analytics: HomepageAnalytics? = null

    constructor() : super()

    /**
     * Builds a new instance from an existing one. Only the fields assigned below are copied.
     * commentsCount gets a new Text built from the source value, and screensIds gets a new list.
     * metrosLabel, icon and gradient are the same objects as in the source, so the gradient's
     * arrays are shared between the two. meArticleId is not copied; its initializer gives the copy
     * a fresh id, so the copy never equals its source.
     */
    constructor(from: MEArticleFrameParams) : super(from) {
        commentsCount = if (from.commentsCount == null) null else Text(from.commentsCount!!)
        theaterId = from.theaterId
        theaterType = from.theaterType
        // toList creates a separate list, so later changes to the source list do not reach the
        // copy. A null list stays null.
        screensIds = from.screensIds?.toList()
        metrosLabel = from.metrosLabel
        icon = from.icon
        gradient = from.gradient
        setGalleryItemMargin = from.setGalleryItemMargin
    }

    /**
     * Has the equals, hashCode and toString a data class would generate for these three
     * properties. circleDiameter is 0 when it is left out. Java serialization also needs the Text
     * and LabelStyle values it holds to be serializable at run time.
     */
    data class MetrosLabel(
            val text: Text,
            val style: LabelStyle?,
            val circleDiameter: Int = 0
    ) : Serializable {
        data class LabelStyle(val backgroundColor: String?,
                              val cornerRadius: Int = 0,
                              val margins: Margin?
        ) : Serializable {
            override fun toString(): String {
                return "LabelStyle(backgroundColor=$backgroundColor, cornerRadius=$cornerRadius, margins=$margins)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LabelStyle) return false

                if (backgroundColor != other.backgroundColor) return false
                if (cornerRadius != other.cornerRadius) return false
                if (margins != other.margins) return false

                return true
            }

            /**
             * Treats a null property as 0 and multiplies the running result by 31 before each new
             * field is added. For example, with backgroundColor null, cornerRadius 4 and margins
             * null, the result goes 0, then 31*0+4=4, then 31*4+0=124.
             */
            override fun hashCode(): Int {
                var result = backgroundColor?.hashCode() ?: 0
                result = 31 * result + cornerRadius
                result = 31 * result + (margins?.hashCode() ?: 0)
                return result
            }
        }

        override fun toString(): String {
            return "MetrosLabel(text=$text, style=$style, circleDiameter=$circleDiameter)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MetrosLabel) return false

            if (text != other.text) return false
            if (style != other.style) return false
            if (circleDiameter != other.circleDiameter) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + (style?.hashCode() ?: 0)
            result = 31 * result + circleDiameter
            return result
        }
    }

    /**
     * Pairs a required image with an optional style. Equality compares the image and the style by
     * value.
     */
    data class ImageWithBg(
            val image: Image,
            val style: ImageStyle?
    ) : Serializable {
        data class ImageStyle(val backgroundColor: String?,
                              val margins: Margin?
        ) : Serializable {
            override fun toString(): String {
                return "ImageStyle(backgroundColor=$backgroundColor, margins=$margins)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ImageStyle) return false

                if (backgroundColor != other.backgroundColor) return false
                if (margins != other.margins) return false

                return true
            }

            override fun hashCode(): Int {
                var result = backgroundColor?.hashCode() ?: 0
                result = 31 * result + (margins?.hashCode() ?: 0)
                return result
            }
        }

        override fun toString(): String {
            return "ImageWithBg(image=$image, style=$style)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageWithBg) return false

            if (image != other.image) return false
            if (style != other.style) return false

            return true
        }

        override fun hashCode(): Int {
            var result = image.hashCode()
            result = 31 * result + (style?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * For arrays, the default data class equals and hashCode compare references. The overrides
     * here use contentEquals and contentHashCode instead, so two instances built from separate
     * arrays with the same elements in the same order are equal and hash alike.
     */
    data class GradientBg(
            val colors: Array<String>,
            val locations: Array<Float>
    ) : Serializable {
        override fun toString(): String {
            return "GradientBg(colors=${colors.contentToString()}, locations=${locations.contentToString()})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GradientBg) return false

            if (!colors.contentEquals(other.colors)) return false
            if (!locations.contentEquals(other.locations)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = colors.contentHashCode()
            result = 31 * result + locations.contentHashCode()
            return result
        }
    }

    /**
     * Returns false as soon as the superclass check or any field differs. The field checks run
     * only after super.equals passes. meArticleId is among the fields compared, so matching
     * content alone is never enough for two instances to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEArticleFrameParams) return false
        if (!super.equals(other)) return false

        if (commentsCount != other.commentsCount) return false
        if (theaterId != other.theaterId) return false
        if (theaterType != other.theaterType) return false
        if (screensIds != other.screensIds) return false
        if (metrosLabel != other.metrosLabel) return false
        if (icon != other.icon) return false
        if (gradient != other.gradient) return false
        if (setGalleryItemMargin != other.setGalleryItemMargin) return false
        if (meArticleId != other.meArticleId) return false

        return true
    }

    /**
     * Starts from the superclass hash and adds, times 31, an Objects.hash of the same nine fields
     * equals compares. This keeps equal instances hashing alike. setGalleryItemMargin is boxed to
     * a Boolean before it is hashed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(commentsCount, theaterId, theaterType, screensIds, metrosLabel, icon, gradient, setGalleryItemMargin, meArticleId)
        return result
    }
}
