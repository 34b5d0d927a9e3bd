/*
 * Every text size reaching this view, whether from XML attributes or later setTextSize calls,
 * passes through the overridden setTextSize and is multiplied by the stored preference.
 */
package com.sylavel.taldatia.prirovan.uicomponet.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.renderer.RendererPreferences

// Applies the text size multiplier from RendererPreferences to every text size set on this view
class ScaledTextSizeTextView : AppCompatTextView {

    private val scaler = RendererPreferences(context)

    constructor(context: Context) : super(context) {
        reapplyTextSize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        reapplyTextSize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        reapplyTextSize()
    }

    /**
     * textSize is in pixels, so sending it back as PX applies the multiplier to the size the
     * superclass read from attributes.
     */
    private fun reapplyTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * With a multiplier of 1.5, setTextSize(SP, 16) stores 24 sp.
     */
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, scaler.textSizeMultiplier * size)
    }
}
