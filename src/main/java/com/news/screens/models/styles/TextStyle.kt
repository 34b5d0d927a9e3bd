/*
 * Describes character styling: font, size, text and background colors (direct or by ID),
 * underline, line spacing, kerning and an optional exclusion Rect. Because android.graphics.Rect
 * is not Serializable, exclusion is transient, and custom readObject and writeObject methods carry
 * it as a SerializableRect after the default fields. Equality and hashing cover all ten fields,
 * exclusion included.
 */
package com.news.screens.models.styles

import android.graphics.Rect

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.ui.misc.SerializableRect

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Objects

open class TextStyle : Serializable, Verifiable {
    
    var fontName: String? = null
    
    var fontSize: Int = 0
    
    @ColorString
    var textColor: String? = null
    
    var textColorID: String? = null
    
    @ColorString
    var backgroundColor: String? = null
    
    var backgroundColorID: String? = null
    
    var underline: Boolean = false
    
    var lineSpacing: Float = 0F
    
    var kern: Float = 0F
    
    
    // Rect is not serializable; written and read as SerializableRect instead
    @Transient
    var exclusion : Rect? = null
    
    
    constructor()
    
    
    constructor(from: TextStyle) {
        this.fontName = from.fontName
        this.fontSize = from.fontSize
        this.textColor = from.textColor
        this.textColorID = from.textColorID
        this.backgroundColor = from.backgroundColor
        this.backgroundColorID = from.backgroundColorID
        this.underline = from.underline
        this.lineSpacing = from.lineSpacing
        this.kern = from.kern
        // Rect(it) copies the rectangle, so the two styles never share one mutable Rect.
        this.exclusion = from.exclusion?.let{ Rect(it) }
    }
    
    
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        // Must read in the order writeObject writes: the default fields first, then the rect
        // object.
        input.defaultReadObject()
        // A null object or one that is not a SerializableRect leaves exclusion null instead of
        // throwing.
        exclusion = (input.readObject() as? SerializableRect)?.run { toRect() }
    }
    
    
    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        // writeObject is called even when exclusion is null, so readObject always finds exactly
        // one object after the default fields.
        out.writeObject(SerializableRect.from(exclusion))
    }
    
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (fontName != other.fontName) return false
        if (fontSize != other.fontSize) return false
        if (textColor != other.textColor) return false
        if (textColorID != other.textColorID) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundColorID != other.backgroundColorID) return false
        if (underline != other.underline) return false
        if (lineSpacing != other.lineSpacing) return false
        if (kern != other.kern) return false
        if (exclusion != other.exclusion) return false
        return true
    }
    
    
    override fun hashCode(): Int {
        return Objects.hash(fontName, fontSize, textColor, textColorID, backgroundColor, backgroundColorID, underline, lineSpacing, kern, exclusion)
    }
    
}
