/*
 * Models display text with its styling: a base and a link TextStyle, inline range styles,
 * additions, alignment and inset. Shared styling can come from a FrameTextStyle, given directly or
 * looked up by textStyleID in a map, and it overwrites five fields here. The copy constructor
 * deep-copies the styles and inset, but its lists are shallow copies.
 */
package com.news.screens.models.styles

import com.news.screens.models.base.Addition
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects

open class Text : Serializable, Verifiable {
    
    /**
     * Set by the deprecated constructor or after construction; equals and hashCode throw while it
     * is unset.
     */
    lateinit var text: String
    
    var maxNumberOfLines: Int = 0
    
    var textStyle: TextStyle? = null
    
    var linkTextStyle: TextStyle? = null
    
    var inlineTextStyles: List<InlineTextStyle>? = null
    
    var additions: List<Addition>? = null
    
    var textAlignment: TextAlignment? = null
    
    var textInset: Padding? = null
    
    var textStyleID: String? = null
    
    /**
     * Defaults to true, so text stays selectable unless explicitly turned off.
     */
    var selectable : Boolean = true
    
    
    constructor()
    
    
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(text: String) {
        this.text = text
    }
    
    
    constructor(text: Text) {
        this.text = text.text
        this.maxNumberOfLines = text.maxNumberOfLines
        this.textStyle = text.textStyle?.let { TextStyle(it) }
        this.linkTextStyle = text.linkTextStyle?.let { TextStyle(it) }
        // These are new lists, but their InlineTextStyle and Addition elements are shared with the
        // source Text.
        this.inlineTextStyles = text.inlineTextStyles?.toList()
        this.additions = text.additions?.toList()
        this.textAlignment = text.textAlignment
        this.textInset = text.textInset?.let { Padding(it) }
        this.textStyleID = text.textStyleID
        this.selectable = text.selectable
    }
    
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Text) return false
        if (text != other.text) return false
        if (maxNumberOfLines != other.maxNumberOfLines) return false
        if (textStyle != other.textStyle) return false
        if (linkTextStyle != other.linkTextStyle) return false
        if (inlineTextStyles != other.inlineTextStyles) return false
        if (additions != other.additions) return false
        if (textAlignment != other.textAlignment) return false
        if (textInset != other.textInset) return false
        if (textStyleID != other.textStyleID) return false
        if (selectable != other.selectable) return false
        return true
    }
    
    
    /**
     * Hashes a subset of the fields compared in equals (inlineTextStyles is left out), so equal
     * objects still get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            text,
            maxNumberOfLines,
            textStyle,
            textStyleID,
            linkTextStyle,
            additions,
            textAlignment,
            textInset,
            selectable
        )
    }
    
    
    /**
     * Conversion between FrameText & FrameTextStyle.
     * Use FrameTextStyle as reference to sync shared fields.
     * 
     * Shared Fields: 
     * 
     * textStyle, maxNumberOfLines, textAlignment, textInset & linkTextStyle
     * */
    fun setFrameTextStyle(frameTextStyle: FrameTextStyle) {
        
        this@Text.apply{
            
            // The FrameTextStyle's TextStyle, link style and inset are assigned by reference, so
            // later edits to them also show in this Text. textStyleID and the inline styles stay
            // untouched.
            this@Text.maxNumberOfLines = frameTextStyle.maxNumberOfLines
            this@Text.textStyle = frameTextStyle.textStyle
            this@Text.textAlignment = frameTextStyle.textAlignment
            this@Text.textInset = frameTextStyle.textInset
            this@Text.linkTextStyle = frameTextStyle.linkTextStyle
            
        }
        
    }
    
    
    fun setFrameTextStyleFromMap( frameTextStyles : Map<String, FrameTextStyle>) {
        
        // Does nothing when textStyleID is null or the map lacks it; for example, a textStyleID of
        // "headline" with no "headline" key leaves every field as it was.
        this.textStyleID?.let{ id ->
            
            frameTextStyles.get(id)?.let { frameTextStyle ->
                this@Text.setFrameTextStyle(frameTextStyle)
            }
            
        }
        
    }
    
}
