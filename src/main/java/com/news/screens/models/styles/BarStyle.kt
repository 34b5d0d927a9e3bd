package com.news.screens.models.styles

import com.news.screens.models.Image
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

/**
 * Represents a style for a navigation bar
 *
 * @constructor Creates an empty style
 */
open class BarStyle() : Serializable, Verifiable {
    /**
     * Indicates if this style is the overall default style
     */
    var isDefault = false

    /**
     * The collection key this style is displayed in
     */
    var collectionKey: String? = null

    /**
     * The background image URL of this theme.
     */
    var imageUrl: String? = null

    /**
     * Primary color of the app. This value is a color hex
     * value or a transparent color
     */
    @ColorString
    var primaryColor: String? = null

    /**
     * Reference name for color value.
     */
    var primaryColorID: String? = null

    /**
     * Primary color in dark mode. This value is a color hex value or a transparent color
     */
    @ColorString
    var primaryColorDark: String? = null

    /**
     * Reference name for color value.
     */
    var primaryColorDarkID: String? = null

    /**
     * Translucent primary color of the app. This value is a color hex value or a transparent color
     */
    @ColorString
    var primaryColorTranslucent: String? = null

    /**
     * Reference name for color value.
     */
    var primaryColorTranslucentID: String? = null

    /**
     * Accent color of the app. This value is a color hex value or a transparent color
     */
    @ColorString
    var accentColor: String? = null

    /**
     * Reference name for color value.
     */
    var accentColorID: String? = null

    /**
     * Used for shadow. This value is a color hex value or a transparent color
     */
    @ColorString
    var shadowColor: String? = null

    /**
     * Reference name for color value.
     */
    var shadowColorID: String? = null

    /**
     * Background image of this theme
     */
    var backgroundImage: Image? = null

    /**
     * Text styling in this style
     */
    var tabTextStyle: TabTextStyle? = null

    var title: String? = null

    /**
     * Color for android navigation bar at the bottom.
     */
    var androidNavigationBarColorID: String? = null

    /**
     * Whether this style uses light status icons
     */
    var isLightStatusIcons: Boolean? = null

    /**
     * Default copy constructor
     * @param from Instance to copy properties from
     */
    constructor(from: BarStyle) : this() {
        // This constructor, equals and hashCode each list all eighteen fields. A new field must be
        // added to all three, or copies will lose it or compare wrongly.
        isDefault = from.isDefault
        collectionKey = from.collectionKey
        imageUrl = from.imageUrl
        primaryColor = from.primaryColor
        primaryColorID = from.primaryColorID
        primaryColorDark = from.primaryColorDark
        primaryColorDarkID = from.primaryColorDarkID
        primaryColorTranslucent = from.primaryColorTranslucent
        primaryColorTranslucentID = from.primaryColorTranslucentID
        accentColor = from.accentColor
        accentColorID = from.accentColorID
        shadowColor = from.shadowColor
        shadowColorID = from.shadowColorID
        // Image and TabTextStyle are copied through their own copy constructors, so the copy
        // shares neither with the source. The other fields are Strings and Booleans, which are
        // immutable, so copying the reference is enough. A null source field stays null.
        backgroundImage = from.backgroundImage?.let { Image(it) }
        tabTextStyle = from.tabTextStyle?.let { TabTextStyle(it) }
        title = from.title
        androidNavigationBarColorID = from.androidNavigationBarColorID
        isLightStatusIcons = from.isLightStatusIcons
    }

    /**
     * Default equals method comparing the objects for equality.
     * @param other object to compare with.
     * @return `true` if the fields of both objects are equal, otherwise `false`
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarStyle) return false

        // Each color value and its ID are compared separately. Two styles that give the same color
        // in different ways are therefore not equal.
        if (isDefault != other.isDefault) return false
        if (collectionKey != other.collectionKey) return false
        if (imageUrl != other.imageUrl) return false
        if (primaryColor != other.primaryColor) return false
        if (primaryColorID != other.primaryColorID) return false
        if (primaryColorDark != other.primaryColorDark) return false
        if (primaryColorDarkID != other.primaryColorDarkID) return false
        if (primaryColorTranslucent != other.primaryColorTranslucent) return false
        if (primaryColorTranslucentID != other.primaryColorTranslucentID) return false
        if (accentColor != other.accentColor) return false
        if (accentColorID != other.accentColorID) return false
        if (shadowColor != other.shadowColor) return false
        if (shadowColorID != other.shadowColorID) return false
        if (backgroundImage != other.backgroundImage) return false
        if (tabTextStyle != other.tabTextStyle) return false
        if (title != other.title) return false
        if (androidNavigationBarColorID != other.androidNavigationBarColorID) return false
        // The Boolean is nullable, so null and false count as different here.
        if (isLightStatusIcons != other.isLightStatusIcons) return false

        return true
    }

    /**
     * Return the hash code of all final fields.
     * @return hash code
     */
    override fun hashCode(): Int {
        // Objects.hash boxes each value into an array and hashes null as 0. Keep the fields in
        // step with equals so that equal objects always hash the same.
        return Objects.hash(
            isDefault,
            collectionKey,
            imageUrl,
            primaryColor,
            primaryColorID,
            primaryColorDark,
            primaryColorDarkID,
            primaryColorTranslucent,
            primaryColorTranslucentID,
            accentColor,
            accentColorID,
            shadowColor,
            shadowColorID,
            backgroundImage,
            tabTextStyle,
            title,
            androidNavigationBarColorID,
            isLightStatusIcons
        )
    }
}
