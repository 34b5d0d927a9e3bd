/*
 * Describes a background gradient: an identifier, a direction, a corner radius and a list of
 * colour strings. The nested Orientation enum is what serialized names map onto through Gson's
 * SerializedName. getOrientation then converts it to the matching android
 * GradientDrawable.Orientation for drawing. Unlike the other style classes, it has no copy
 * constructor and no equals override.
 */
package com.news.screens.models.styles

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

class GradientStyle : Serializable, Verifiable {

    lateinit var identifier: String
    /**
     * Nullable; getOrientation treats null the same as TOP_BOTTOM.
     */
    var orientation: Orientation? =
        Orientation.TOP_BOTTOM
    var cornerRadius: Float? =
        0f
    /**
     * lateinit, so it must be assigned before it is read.
     */
    lateinit var colors: List<String>

    enum class Orientation {
        // Gson reads and writes each constant by its SerializedName, so "topToBottom" becomes
        // TOP_BOTTOM. A name Gson does not recognise yields null, which getOrientation then draws
        // as TOP_BOTTOM.
        @SerializedName("topToBottom")
        TOP_BOTTOM,

        @SerializedName("topRightToBottomLeft")
        TR_BL,

        @SerializedName("rightToLeft")
        RIGHT_LEFT,

        @SerializedName("bottomRightToTopLeft")
        BR_TL,

        @SerializedName("bottomToTop")
        BOTTOM_TOP,

        @SerializedName("bottomLeftToTopRight")
        BL_TR,

        @SerializedName("leftToRight")
        LEFT_RIGHT,

        @SerializedName("topLeftToBottomRight")
        TL_BR
    }

    /**
     * The when covers every enum constant plus null, so it needs no else branch. Each constant
     * maps to the GradientDrawable constant of the same name.
     */
    fun getOrientation(): GradientDrawable.Orientation {
        return when (orientation) {
            Orientation.TOP_BOTTOM, null -> GradientDrawable.Orientation.TOP_BOTTOM
            Orientation.TR_BL -> GradientDrawable.Orientation.TR_BL
            Orientation.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
            Orientation.BR_TL -> GradientDrawable.Orientation.BR_TL
            Orientation.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
            Orientation.BL_TR -> GradientDrawable.Orientation.BL_TR
            Orientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
            Orientation.TL_BR -> GradientDrawable.Orientation.TL_BR
        }
    }

}
