/*
 * AppTheme builds one AppThemeColors and one AppThemeTypography the first time the object is read,
 * each from its default arguments. Every field is therefore copied once from AppColors or
 * AppTypography and is read-only afterwards. Several names share a source: onSurface, text and
 * textDefault all take AppColors.text, and displaySmall takes headlineMedium (24 sp).
 * storyItemHeadingStyle and sectionBriefTileHeadlineStyle both take titleMedium.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The app's theme as the shared composables read it: [colors] and [typography], built on [AppColors] and
 * [AppTypography].
 */
object AppTheme {
    /**
     * Built with no arguments. Since every parameter has a default, a screen wanting other colours
     * can construct its own AppThemeColors with named arguments.
     */
    val colors: AppThemeColors = AppThemeColors()
    /**
     * label and overline hold the result of one call each to label() and labelSmall() (12 sp and
     * 11 sp SemiBold), kept as fixed instances.
     */
    val typography: AppThemeTypography = AppThemeTypography()
}

/** The named colours of [AppTheme]. */
class AppThemeColors(
    val primary: Color = AppColors.primary(),
    val accent: Color = AppColors.accentColor(),
    val background: Color = AppColors.backgroundLight,
    val surface: Color = AppColors.surfaceLight(),
    val onSurface: Color = AppColors.text,
    val text: Color = AppColors.text,
    val textPrimary: Color = AppColors.textPrimary,
    val textDefault: Color = AppColors.text,
    val primaryText: Color = AppColors.primaryText(),
    val headline: Color = AppColors.textPrimary,
    val primaryBackground: Color = AppColors.backgroundLight,
    val cardBackground: Color = AppColors.backgroundLight,
    val headerBackground: Color = AppColors.primary(),
    val headerTextColor: Color = AppColors.textPrimary,
    val indicatorInactive: Color = AppColors.outline(),
)

/** The named text styles of [AppTheme]. */
class AppThemeTypography(
    val body: TextStyle = AppTypography.body,
    val bodyLarge: TextStyle = AppTypography.bodyLarge,
    val bodySmall: TextStyle = AppTypography.bodySmall,
    val caption: TextStyle = AppTypography.caption,
    val label: TextStyle = AppTypography.label(),
    val overline: TextStyle = AppTypography.labelSmall(),
    val metaTextStyle: TextStyle = AppTypography.caption,
    val displaySmall: TextStyle = AppTypography.headlineMedium,
    val storyItemHeadingStyle: TextStyle = AppTypography.titleMedium,
    val homeLeadTileHeadlineStyle: TextStyle = AppTypography.headline,
    val sectionBriefTileHeadlineStyle: TextStyle = AppTypography.titleMedium,
)
