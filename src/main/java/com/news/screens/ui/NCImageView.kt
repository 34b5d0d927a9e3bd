/*
 * Draws its drawable through an image matrix built from the fill mode and the two alignments. The
 * matrix is rebuilt whenever one of these, the view's frame or the drawable changes.
 * applyImageParams copies the values an Image sets, so images configured from JSON take the same
 * path. The enums carry Gson names so they can be read straight from JSON.
 */
package com.news.screens.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.util.color.ColorParserImpl

/**
 * An image view that scales its drawable by [fillMode] (COVER fills the view and crops, FIT shows
 * all of it) and places it by the two alignments.
 */
open class NCImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class FillMode {
        @SerializedName("cover")
        COVER,
        @SerializedName("fit")
        FIT,
    }

    enum class VerticalAlignment {
        @SerializedName("top")
        TOP,
        @SerializedName("center")
        CENTER,
        @SerializedName("bottom")
        BOTTOM,
    }

    enum class HorizontalAlignment {
        @SerializedName("left")
        LEFT,
        @SerializedName("center")
        CENTER,
        @SerializedName("right")
        RIGHT,
    }

    /**
     * By default the image fills the view, cropped and centred; each setter rebuilds the matrix at
     * once.
     */
    var fillMode: FillMode = FillMode.COVER
        set(value) {
            field = value
            updateMatrix()
        }

    var verticalAlignment: VerticalAlignment = VerticalAlignment.CENTER
        set(value) {
            field = value
            updateMatrix()
        }

    var horizontalAlignment: HorizontalAlignment = HorizontalAlignment.CENTER
        set(value) {
            field = value
            updateMatrix()
        }

    init {
        // The MATRIX scale type makes the view draw through imageMatrix; any other scale type
        // would ignore what updateMatrix builds.
        scaleType = ScaleType.MATRIX
    }

    /**
     * Takes the fill mode, alignments and background colour an [Image] sets; unset ones keep
     * their current values.
     */
    open fun applyImageParams(image: Image) {
        image.fillMode?.let { fillMode = it }
        image.verticalAlignment?.let { verticalAlignment = it }
        image.horizontalAlignment?.let { horizontalAlignment = it }
        // backgroundColor is a string, parsed with ColorParserImpl before it is set.
        image.backgroundColor?.let { setBackgroundColor(ColorParserImpl.parse(it)) }
    }

    /**
     * Size changes arrive here, so the matrix follows the new bounds.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    private fun updateMatrix() {
        val d = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        // Nothing happens until the view is laid out and the drawable has a size; drawables such
        // as a plain ColorDrawable report -1.
        if (viewWidth <= 0f || viewHeight <= 0f || dw <= 0f || dh <= 0f) return
        // For a 200x100 view and a 100x100 drawable, COVER scales by 2 (200x200, with the height
        // cropped) and FIT scales by 1 (100x100).
        val scale = when (fillMode) {
            FillMode.COVER -> maxOf(viewWidth / dw, viewHeight / dh)
            FillMode.FIT -> minOf(viewWidth / dw, viewHeight / dh)
        }
        // Under COVER the spare space is zero or negative, so CENTER shifts the image back by half
        // the overflow: in the example above spareY = -100 and dy = -50.
        val spareX = viewWidth - dw * scale
        val spareY = viewHeight - dh * scale
        val dx = when (horizontalAlignment) {
            HorizontalAlignment.LEFT -> 0f
            HorizontalAlignment.CENTER -> spareX / 2
            HorizontalAlignment.RIGHT -> spareX
        }
        val dy = when (verticalAlignment) {
            VerticalAlignment.TOP -> 0f
            VerticalAlignment.CENTER -> spareY / 2
            VerticalAlignment.BOTTOM -> spareY
        }
        // The image is scaled first and then translated, so dx and dy are in view pixels, not
        // drawable pixels.
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
    }
}
