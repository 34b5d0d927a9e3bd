/*
 * Groups the story text colours, with each default chosen from light or dark text by isDarkMode.
 */
package ui.story

import androidx.compose.ui.graphics.Color

import commonui.composables.DefaultColors

import app.injection.StoryColorDefaults

/**
 * Defaults may read isDarkMode because it is declared first. Any colour can be overridden on its
 * own. In dark mode bulletListColor takes secondary text, not primary. opinionCaptionColor ignores
 * isDarkMode.
 */
data class BasicValsaRaColor(
    val isDarkMode: Boolean = false,
    val headingColor: Color = if (!isDarkMode) DefaultColors.lightPrimaryText() else DefaultColors.darkPrimaryText(),
    val standFirstColor: Color = if (!isDarkMode) DefaultColors.lightPrimaryText() else DefaultColors.darkPrimaryText(),
    val captionColor: Color = if (!isDarkMode) DefaultColors.lightSecondaryText() else DefaultColors.darkSecondaryText(),
    val dateTimeColor: Color = if (!isDarkMode) DefaultColors.lightSecondaryText() else DefaultColors.darkSecondaryText(),
    val bulletListColor: Color = if (!isDarkMode) DefaultColors.lightPrimaryText() else DefaultColors.darkSecondaryText(),
    val opinionCaptionColor: Color = StoryColorDefaults.opinionCaptionColor()
)
