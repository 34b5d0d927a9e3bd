/*
 * Sealed set of visual states for a list item, supplying background, icon tint and text color from
 * Theme tokens; every accessor is composable, so it can only be read during composition.
 */
package listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

sealed class ListItemState {
    @get:Composable
    abstract val backgroundColor: Color

    @Composable
    open fun getLeadingIconTint(): ColorToken = Theme.colorTokens.text.default

    @Composable
    open fun getTextColor(): Color = Theme.colorTokens.text.default.color

    /**
     * Only state: transparent background, inheriting the default text tokens for tint and text
     * color.
     */
    data object Resting : ListItemState() {
        override val backgroundColor: Color
            @Composable get() = Color.Transparent
    }
}
