/*
 * Every colour is a fixed 0xAARRGGBB literal with 0xFF alpha. Properties are built once with the
 * object, and functions build a new Color on each call. Nothing reads the system theme, so the
 * caller picks the light or dark name itself. Many names share one value: 0xFF1A1A1A sits under
 * text, textPrimary, defaultColor(), getTextColor(), menuItemColor() and primaryText(). Editing
 * one of them leaves its twins unchanged.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colours: the brand blue, text greys and the light and dark backgrounds.
 */
object AppColors {
    val backgroundDark: Color = Color(0xFF121212)
    val backgroundLight: Color = Color(0xFFFFFFFF)
    val banner: Color = Color(0xFFE8F1FB)
    val divider: Color = Color(0xFFDDDDDD)
    val grey: Color = Color(0xFF8C8C8C)
    val retailGreen: Color = Color(0xFF00875A)
    val statusBar: Color = Color(0xFF0A3D7A)
    val text: Color = Color(0xFF1A1A1A)
    val textPrimary: Color = Color(0xFF1A1A1A)

    fun accent(): Color = Color(0xFFFFFFFF)
    fun accentColor(): Color = Color(0xFF0A6ED1)
    fun animationBackground(): Color = Color(0xFFE8F1FB)
    fun animationBorder(): Color = Color(0xFF0A6ED1)
    /**
     * Returns the brand value shared with brandColor(), primary(), surface() and statusBar, not
     * backgroundLight or backgroundDark.
     */
    fun background(): Color = Color(0xFF0A3D7A)
    fun brandColor(): Color = Color(0xFF0A3D7A)
    fun darkBackground(): Color = Color(0xFF121212)
    fun defaultColor(): Color = Color(0xFF1A1A1A)
    fun featuredCarouselColor(): Color = Color(0xFF121212)
    fun featuredCarouselLabelColor(): Color = Color(0xFFFFD500)
    fun featuredCarouselTitleColor(): Color = Color(0xFFFFFFFF)
    fun getTextColor(): Color = Color(0xFF1A1A1A)
    fun highlight(): Color = Color(0xFFFFD500)
    fun kickerText(): Color = Color(0xFF0A6ED1)
    fun labelColor(): Color = Color(0xFF5C5C5C)
    fun lightBackground(): Color = Color(0xFFFFFFFF)
    fun menuItemColor(): Color = Color(0xFF1A1A1A)
    /**
     * AppThemeColors.onSurface takes AppColors.text, not this function.
     */
    fun onSurface(): Color = Color(0xFFFFFFFF)
    fun onboardingBackground(): Color = Color(0xFF0A3D7A)
    fun outline(): Color = Color(0xFFCCCCCC)
    fun primary(): Color = Color(0xFF0A3D7A)
    fun primaryText(): Color = Color(0xFF1A1A1A)
    fun savedIconBackground(): Color = Color(0xFF0A3D7A)
    fun savedIconTint(): Color = Color(0xFFFFFFFF)
    fun screenBackground(): Color = Color(0xFFF5F5F5)
    fun secondary(): Color = Color(0xFF4A4A4A)
    fun secondaryText(): Color = Color(0xFF5C5C5C)
    fun summaryText(): Color = Color(0xFF5C5C5C)
    fun surface(): Color = Color(0xFF0A3D7A)
    fun surfaceDark(): Color = Color(0xFF1E1E1E)
    fun surfaceLight(): Color = Color(0xFFFFFFFF)
    fun white(): Color = Color(0xFFFFFFFF)
}
