/*
 * A frame layout with its own identifier that converts into a FrameStyle, using itself as that
 * style's default layout.
 */
package com.news.screens.models.styles

open class LegacyFrameStyle : FrameStyle.Layout() {
    
    lateinit var identifier: String
    
    
    open fun toFrameStyle(): FrameStyle {
        
        return FrameStyle().apply {
            this.identifier = this@LegacyFrameStyle.identifier
            this.default = this@LegacyFrameStyle
        }
        
    }
    
}
