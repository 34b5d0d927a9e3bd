package com.news.screens.models.styles

import java.io.Serializable

open class Style : Serializable {
    
    var frameStyles: List<FrameStyle>? = null
    
    var textStyles: List<FrameTextStyle>? = null
    
    var colorStyles: List<ColorStyle>? = null
    
    var gradientStyles: List<GradientStyle>? = null
    
    
    constructor()
    
    
    /**
     * Each list is new, but its elements are shared with the source. This class keeps identity
     * equality.
     */
    constructor(from: Style) {
        this.frameStyles = from.frameStyles?.toList()
        this.textStyles = from.textStyles?.toList()
        this.colorStyles = from.colorStyles?.toList()
        this.gradientStyles = from.gradientStyles?.toList()
    }
    
}
