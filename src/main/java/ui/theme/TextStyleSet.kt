package ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The story text styles by role, taken from the slots of [textStyles]: headlines in Charter,
 * stand-firsts, meta lines and labels in Source Sans Pro.
 */
object TextStyles {
    val charterFamily: FontFamily = ui.theme.charterFamily
    val sourceSansProFamily: FontFamily = ui.theme.sourceSansProFamily
    val robotoFamily: FontFamily = ui.theme.robotoFamily

    val headlineFontFamily: FontFamily = ui.theme.charterFamily
    val bodyFontFamily: FontFamily = ui.theme.sourceSansProFamily
    val labelFontFamily: FontFamily = ui.theme.sourceSansProFamily

    val heroHeadline: TextStyle = textStyles.headlineLarge
    val centeredHeroHeadline: TextStyle = textStyles.headlineLarge
    val headingTopHeadline: TextStyle = textStyles.headlineMedium
    val listHeadline: TextStyle = textStyles.headlineSmall
    val compactHeadline: TextStyle = textStyles.headlineSmall
    val itemTitle: TextStyle = textStyles.titleMedium
    val standFirst: TextStyle = textStyles.bodyMedium
    val meta: TextStyle = textStyles.labelMedium
    val overlayMeta: TextStyle = textStyles.labelSmall
    val label: TextStyle = textStyles.labelLarge
    val defconKicker: TextStyle = textStyles.labelLarge
}
