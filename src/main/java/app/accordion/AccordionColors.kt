package app.accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Colours of an accordion list row, read from the theme in composition.
 */
class AccordionColors(
    private val backgroundColor: @Composable () -> Color,
    private val iconToken: @Composable () -> ColorToken,
    private val contentColor: @Composable () -> Color,
) {
    @Composable
    fun background(): Color = backgroundColor()

    @Composable
    fun iconColor(): ColorToken = iconToken()

    @Composable
    fun textColor(): Color = contentColor()

    companion object {
        /** The accordion card's own colours: container background, primary icon, default text. */
        val Default = AccordionColors(
            backgroundColor = { Theme.colorTokens.surface.backgroundColors.container.color },
            iconToken = { Theme.colorTokens.primary.resting },
            contentColor = { Theme.colorTokens.text.default.color },
        )
    }
}
