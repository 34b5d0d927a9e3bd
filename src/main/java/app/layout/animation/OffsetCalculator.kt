package app.layout.animation

import androidx.compose.ui.unit.Dp
import app.layout.model.Transitions

/**
 * Calculator for container offsets based on alignment and a size percentage
 *
 * @see Dp
 * @see Transitions.Placement
 */
object OffsetCalculator {
    /**
     * Calculates horizontal offset based on horizontal alignment and size percentage
     *
     * @param horizontalAlignment The horizontal alignment type
     * @param containerSize The percentage of the screen width used as offset
     * @param screenWidth The width of the screen in dp
     * @return The calculated horizontal offset in dp
     */
    fun horizontalOffset(
        horizontalAlignment: Transitions.Placement,
        containerSize: Int,
        screenWidth: Float
    ): Dp {
        // Int times Float gives a Float, so the result is not rounded: 25 percent of 400f is 100f.
        // containerSize is not clamped, so values outside 0..100 pass straight through.
        val offset = containerSize * screenWidth / 100

        // LEFT gives a positive offset and RIGHT a negative one. TOP and BOTTOM reach else and
        // give zero.
        return when (horizontalAlignment) {
            Transitions.Placement.LEFT -> Dp(offset)
            Transitions.Placement.RIGHT -> Dp(-offset)
            Transitions.Placement.CENTER -> Dp(0f)
            else -> Dp(0f)
        }
    }

    /**
     * Calculates vertical offset based on vertical alignment and size percentage
     *
     * @param verticalAlignment The vertical alignment type
     * @param containerSize The percentage of the screen height used as offset
     * @param screenHeight The height of the screen in dp
     * @return The calculated vertical offset in dp
     */
    fun verticalOffset(
        verticalAlignment: Transitions.Placement,
        containerSize: Int,
        screenHeight: Float
    ): Dp {
        val offset = containerSize * screenHeight / 100

        // TOP gives a positive offset and BOTTOM a negative one. LEFT and RIGHT give zero.
        return when (verticalAlignment) {
            Transitions.Placement.CENTER -> Dp(0f)
            Transitions.Placement.TOP -> Dp(offset)
            Transitions.Placement.BOTTOM -> Dp(-offset)
            else -> Dp(0f)
        }
    }
}
