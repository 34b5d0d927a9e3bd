package sdk.pendo.io.base

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.cardview.widget.CardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import sdk.pendo.io.Pendo
import sdk.pendo.io.reactnative.ReactViewColors
import sdk.pendo.io.framework.FrameworkInfo

/**
 * Resolves a representative background color for a view.
 */
object ViewColorResolver {

    /**
     * Order: React Native colors, content-root delegation, background, view-specific fallbacks,
     * then background tint. Returns null when nothing yields a color.
     */
    fun resolveColor(view: View): Int? {

        // Check if React Native framework  and a view group
        if (FrameworkInfo.getFramework() == Pendo.PendoOptions.Framework.REACT_NATIVE && view is ViewGroup) {
           ReactViewColors.resolveColor(view)?.let { return it }
        }

        // Check for id=content views without background or tint:
        // resolve the color from the root view instead.
        if (view.background == null && view.backgroundTintList == null && view.id == android.R.id.content) {
            return resolveColor(view.rootView)
        }

        // Check for background tint.
        val bgTintColor = view.backgroundTintList?.getColorForState(view.drawableState, 0)

        // Check for view background.
        var color = view.background?.let { bg ->
            DrawableColors.extractColor(bg)?.let { bgColor ->
                // ViewGroups ignore only transparent; other views ignore white and transparent
                val isInvalidBg = if (view is ViewGroup) {
                    bgColor == Color.TRANSPARENT
                } else {
                    bgColor == Color.WHITE ||
                            bgColor == Color.TRANSPARENT
                }
                if (isInvalidBg) {
                    null
                } else {
                    bgColor
                }
            }
        }

        // Fallback for specific views
        // Here to handle some of the corner cases of color extraction
        if (color == null) {
            // Only reached when the background gave no usable color, so view-specific colors never
            // override a valid background.
            color = resolveFromView(view)
        }

        // final - prefer derived background color then bg tint.
        return color ?: bgTintColor
    }

    private fun resolveFromView(view: View): Int? = when (view) {
        is Chip -> (view.chipDrawable as ChipDrawable).A()
        is ToggleButton -> ButtonColors.resolveColor(view)
        // Exclude CompoundButton as it extends the Button class
        is Button -> if (view !is CompoundButton) ButtonColors.resolveColor(view) else null
        is CardView -> {
            // CardView keeps its fill in cardBackgroundColor rather than its background; the
            // default color is used when the current state has no entry.
            val color = view.cardBackgroundColor
            color.getColorForState(
                view.drawableState,
                color.defaultColor
            )
        }
        else -> null
    }
}
