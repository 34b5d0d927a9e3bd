package app.prirovan.compose

import androidx.compose.ui.graphics.Color

/**
 * Defaults follow isDarkMode only at construction; copy() keeps them as they are.
 * opinionCaptionColor and commentsColor never depend on the mode.
 */
data class BasicValsaRaColor(
    val isDarkMode: Boolean = false,
    val headingColor: Color = if (isDarkMode) ColorPalette.darkText else ColorPalette.lightText,
    val standFirstColor: Color = if (isDarkMode) ColorPalette.darkText else ColorPalette.lightText,
    val captionColor: Color = if (isDarkMode) ColorPalette.darkSurface else ColorPalette.lightSurface,
    val dateTimeColor: Color = if (isDarkMode) ColorPalette.darkSurface else ColorPalette.lightSurface,
    val bulletListColor: Color = if (isDarkMode) ColorPalette.darkText else ColorPalette.lightText,
    val opinionCaptionColor: Color = ColorPalette.mutedText,
    val storyDescColor: Color = if (isDarkMode) ColorPalette.darkText else ColorPalette.lightText,
    val commentsColor: Color = ColorPalette.lightSurface,
) {

    // Replaces the heading, stand-first and bullet list colors when dark mode is on.
    fun applyDarkMode(isDarkMode: Boolean): BasicValsaRaColor {
        // Passing false returns this unchanged, so earlier dark colors are never reverted; the
        // isDarkMode property is left as it was.
        return if (isDarkMode) copy(
            headingColor = ColorPalette.darkModeText,
            standFirstColor = ColorPalette.darkModeText,
            bulletListColor = ColorPalette.darkModeText
        ) else this
    }

    // A local story (its id in the LocalKeys set) gets the local headline colour; others are unchanged.
    fun withLocalHighlight(isLocal: Boolean): BasicValsaRaColor =
        if (isLocal) copy(headingColor = ColorPalette.localHeadline) else this

}
