/*
 * Holds the text look of a tab: a color for the normal and the selected state, each given directly
 * or as a color ID, plus a font name and size. The copy constructor copies every field, and
 * equality and hashing compare all six.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString

import java.io.Serializable
import java.util.Objects

open class TabTextStyle : Serializable, Verifiable {
    
    @ColorString
    var color: String? = null
    
    var colorID: String? = null
    
    @ColorString
    var selectedColor: String? = null
    
    var selectedColorID: String? = null
    
    var fontName: String? = null
    
    /**
     * Nullable, unlike TextStyle.fontSize, so an absent size stays distinguishable from zero.
     */
    var fontSize: Int? = null
    
    
    constructor()
    
    
    /**
     * Every field is an immutable value (strings and a boxed Int), so this field-by-field copy is
     * fully independent of the source.
     */
    constructor(from: TabTextStyle) {
        this.color = from.color
        this.colorID = from.colorID
        this.selectedColor = from.selectedColor
        this.selectedColorID = from.selectedColorID
        this.fontName = from.fontName
        this.fontSize = from.fontSize
    }
    
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabTextStyle) return false
        if (color != other.color) return false
        if (colorID != other.colorID) return false
        if (selectedColor != other.selectedColor) return false
        if (selectedColorID != other.selectedColorID) return false
        if (fontName != other.fontName) return false
        if (fontSize != other.fontSize) return false
        return true
    }
    
    
    override fun hashCode(): Int {
        return Objects.hash(color, colorID, selectedColor, selectedColorID, fontName, fontSize)
    }
    
}
