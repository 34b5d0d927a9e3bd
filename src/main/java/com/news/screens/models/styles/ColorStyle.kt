package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

/**
 * Style definition for colors.
 */
open class ColorStyle() : Serializable, Verifiable {
    /**
     * Unique identifier of the color.
     */
    lateinit var identifier: String

    /**
     * Default color value.
     */
    @ColorString
    var default: String? = null

    /**
     * Dark color value.
     */
    @ColorString
    var dark: String? = null

    /**
     * Default copy constructor
     * @param from Instance to copy properties from
     */
    constructor(from: ColorStyle) : this() {
        // Reading identifier throws if the source never set it. This class defines no equals or
        // hashCode of its own.
        identifier = from.identifier
        default = from.default
        dark = from.dark
    }
}
