/*
 * Each style copies a freshly built AppTypography style and sets only its colour, so size, weight
 * and family follow AppTypography. buttonStyle() passes its style through without a colour.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Text styles of the settings and explore menus, on [AppTypography] and [AppColors]. */
object TextStyles {
    fun sectionTitleStyle(): TextStyle = AppTypography.sectionTitle().copy(color = AppColors.textPrimary)

    fun menuItemStyle(): TextStyle = AppTypography.body().copy(color = AppColors.menuItemColor())

    fun buttonStyle(): TextStyle = AppTypography.buttonStyle()

    fun rowTitleStyle(color: Color = AppColors.textPrimary): TextStyle = AppTypography.titleMedium().copy(color = color)

    /**
     * Gives 14 sp sans-serif on 20 sp in AppColors.grey.
     */
    fun rowSubtitleStyle(): TextStyle = AppTypography.subtitleStyle().copy(color = AppColors.grey)
}
