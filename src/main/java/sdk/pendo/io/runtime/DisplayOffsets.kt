/*
 * Lays secondary displays out side by side to the right of the primary display, using the window
 * roots attached to each display. The private constructor makes createLayout the only way to build
 * an instance. It reads the live window views, skips those on the primary display, and records a
 * width, height and horizontal offset for every other display. The accessors then answer by
 * display id and return 0 for null or unknown ids. The primary display's x offset is always 0.
 */
package sdk.pendo.io.runtime

import sdk.pendo.io.views.ViewTextUtils
import ua0.s

/**
 * Display layout computed from secondary-display windows.
 */
internal class DisplayOffsets private constructor(
    private val primaryDisplayId: Int,
    private val xOffsetByDisplayId: Map<Int, Int>,
    private val widthByDisplayId: Map<Int, Int>,
    private val heightByDisplayId: Map<Int, Int>,
    private val secondaryYOffset: Int,
    val extraWidth: Int,
    private val maxSecondaryHeight: Int
) {
    val hasExtraWidth: Boolean get() = extraWidth > 0
    /**
     * The top inset plus the height s.H0 gave. For example, an inset of 24 and a height of 1080
     * give 1104. This is 0 when no secondary display adds width.
     */
    val secondaryHeight: Int get() = if (hasExtraWidth) secondaryYOffset + maxSecondaryHeight else 0

    fun xOffsetFor(displayId: Int?): Int = xOffsetByDisplayId[displayId] ?: 0
    /**
     * Only secondary displays are shifted down, by the primary top inset. The primary display and
     * ids outside the layout get 0.
     */
    fun yOffsetFor(displayId: Int?): Int =
        if (displayId != null && displayId != primaryDisplayId && displayId in xOffsetByDisplayId) secondaryYOffset else 0
    fun widthFor(displayId: Int?): Int = widthByDisplayId[displayId] ?: 0
    fun heightFor(displayId: Int?): Int = heightByDisplayId[displayId] ?: 0

    fun isSecondaryDisplay(displayId: Int?): Boolean =
        displayId != null && displayId != primaryDisplayId && displayId in xOffsetByDisplayId

    companion object {
        fun createLayout(
            roots: List<ViewTextUtils.WindowRoot>,
            primaryDisplayId: Int,
            primaryWidth: Int,
            primaryTopInset: Int
        ): DisplayOffsets {
            val widthByDisplay = HashMap<Int, Int>()
            val heightByDisplay = HashMap<Int, Int>()

            roots.forEach { window ->
                val view = window.viewRef?.get() ?: return@forEach
                val displayId = view.display?.displayId ?: primaryDisplayId
                if (displayId == primaryDisplayId) return@forEach
                // Width and height are maximised separately over each display's windows. For
                // example, windows of 800x600 and 600x900 give 800x900.
                widthByDisplay[displayId] = (widthByDisplay[displayId] ?: 0).coerceAtLeast(view.width)
                heightByDisplay[displayId] = (heightByDisplay[displayId] ?: 0).coerceAtLeast(view.height)
            }

            val xOffsetByDisplay = HashMap<Int, Int>()
            // Pinning the primary at 0 keeps it in xOffsetByDisplayId, so xOffsetFor returns 0 for
            // it rather than the fallback.
            xOffsetByDisplay[primaryDisplayId] = 0

            // Secondary displays start at the primary's right edge and follow the order s.X0
            // yields. For example, a primaryWidth of 1080 with widths of 800 and 600 gives offsets
            // of 1080 and 1880, ending at 2480.
            var currentX = primaryWidth
            s.X0(widthByDisplay.keys).forEach { displayId ->
                xOffsetByDisplay[displayId] = currentX
                currentX += widthByDisplay[displayId] ?: 0
            }

            // The summed secondary width, which is 2480 - 1080 = 1400 in that example. With no
            // secondary displays it is 0, so hasExtraWidth is false.
            val combinedWidth = currentX - primaryWidth
            val secondaryHeight = s.H0(heightByDisplay.values) ?: 0

            return DisplayOffsets(
                primaryDisplayId = primaryDisplayId,
                xOffsetByDisplayId = xOffsetByDisplay,
                widthByDisplayId = widthByDisplay,
                heightByDisplayId = heightByDisplay,
                secondaryYOffset = primaryTopInset,
                extraWidth = combinedWidth,
                maxSecondaryHeight = secondaryHeight
            )
        }
    }
}
