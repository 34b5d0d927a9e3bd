/*
 * Groups a container's layout settings: an optional divider between frames, separate portrait and
 * landscape container layouts, and a list of per-frame layouts. The copy constructor deep-copies
 * the divider and both container layouts, and equality and hashing cover all four fields.
 */
package com.news.screens.models.styles

import java.io.Serializable
import java.util.Objects

open class Layouts : Serializable {
    
    var framesDivider: FramesDivider? = null
    
    var portraitLayout: ContainerLayout? = null
    
    var landscapeLayout: ContainerLayout? = null
    
    var frameLayouts: List<FrameLayout>? = null
    
    
    constructor()
    
    
    constructor(from: Layouts) {
        this.framesDivider = from.framesDivider?.let { FramesDivider(it) }
        this.portraitLayout = from.portraitLayout?.let { ContainerLayout(it) }
        this.landscapeLayout = from.landscapeLayout?.let { ContainerLayout(it) }
        // toList makes a new list, but the FrameLayout elements in it are shared with the source.
        this.frameLayouts = from.frameLayouts?.toList()
    }
    
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Layouts) return false
        if (framesDivider != other.framesDivider) return false
        if (portraitLayout != other.portraitLayout) return false
        if (landscapeLayout != other.landscapeLayout) return false
        if (frameLayouts != other.frameLayouts) return false
        return true
    }
    
    
    override fun hashCode(): Int {
        return Objects.hash(framesDivider, portraitLayout, landscapeLayout, frameLayouts)
    }
    
}
