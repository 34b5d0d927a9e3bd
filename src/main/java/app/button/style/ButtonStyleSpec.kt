/*
 * Contract that each button variant implements, bundling the spacing, height, colours, border,
 * label typography and left and right icon styles that a button is styled with.
 */
package app.button.style

import androidx.compose.ui.unit.Dp
import app.ui.icon.IconStyle
import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken

/**
 * What every button variant (primary, secondary, minimal, outlined) styles.
 */
interface ButtonStyleSpec {
    val contentGap: SpaceToken
    val padding: PaddingConfig
    /**
     * This is the only nullable member and the only raw Dp; every other value is a theme token, a
     * config or an icon style.
     */
    val width: Dp?
    val height: SizingToken
    val iconLeftStyle: IconStyle
    val iconRightStyle: IconStyle
    val backgroundColor: ColorToken
    val border: BorderConfig
    val labelColor: ColorToken
    val labelTypography: TypographyToken
}
