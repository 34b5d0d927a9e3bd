package com.sylavel.enterprise.core.ui.theme.foundation.gradient.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Defines the direction of gradient flow with explicit visual semantics
 */
sealed class GradientDirection {
    /**
     * Creates a Brush for this gradient direction
     * @param colors The colors to use in the gradient
     * @return A Brush ready for use in Compose
     */
    @Composable
    abstract fun createBrush(colors: List<Color>): Brush

    /**
     * Vertical gradient directions
     */
    sealed class Vertical : GradientDirection() {
        /**
         * Gradient flows from top to bottom
         */
        data object TopToBottom : Vertical() {
            /**
             * The first color is painted along the top edge and the last along the bottom. With no
             * stops given, Compose spreads the colors evenly, and it needs at least two of them.
             */
            @Composable
            override fun createBrush(colors: List<Color>): Brush =
                Brush.verticalGradient(colors)
        }

        /**
         * Gradient flows from bottom to top
         */
        data object BottomToTop : Vertical() {
            /**
             * The direction flips by reversing the list rather than the brush geometry. For
             * example, [A, B, C] becomes [C, B, A], so C sits at the top and A at the bottom.
             */
            @Composable
            override fun createBrush(colors: List<Color>): Brush =
                Brush.verticalGradient(colors.reversed())
        }
    }

    /**
     * Horizontal gradient directions
     */
    sealed class Horizontal : GradientDirection() {
        /**
         * Gradient flows from start to end
         */
        data object StartToEnd : Horizontal() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush =
                Brush.horizontalGradient(colors)
        }

        /**
         * Gradient flows from end to start
         */
        data object EndToStart : Horizontal() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush =
                Brush.horizontalGradient(colors.reversed())
        }
    }

    /**
     * Diagonal gradient directions
     */
    sealed class Diagonal : GradientDirection() {
        /**
         * Gradient flows from top-start to bottom-end
         */
        data object TopStartToBottomEnd : Diagonal() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush = createDiagonalBrush(colors)
        }

        /**
         * Gradient flows from bottom-end to top-start
         */
        data object BottomEndToTopStart : Diagonal() {
            /**
             * This reuses the same diagonal brush with the colors reversed, so both diagonal
             * directions keep one shared geometry.
             */
            @Composable
            override fun createBrush(colors: List<Color>): Brush = createDiagonalBrush(colors.reversed())
        }
    }

    /**
     * Radial gradient directions
     */
    sealed class Radial : GradientDirection() {
        /**
         * Gradient flows from center outward
         */
        data object CenterToEdge : Radial() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush =
                Brush.radialGradient(colors)
        }

        /**
         * Gradient flows from edge inward to center
         */
        data object EdgeToCenter : Radial() {
            /**
             * The first color sits at the center of the radial gradient, so the reversed list puts
             * the last given color at the center and the first at the edge.
             */
            @Composable
            override fun createBrush(colors: List<Color>): Brush =
                Brush.radialGradient(colors.reversed())
        }
    }
}
