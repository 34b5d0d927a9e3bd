/*
 * Contract that each icon button variant implements, supplying its padding, background colour,
 * icon style and corner radius as theme configs and tokens.
 */
package app.button

import app.ui.icon.IconStyle
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken

/**
 * What every icon button variant (primary, secondary, minimal) styles.
 */
interface IconButtonStyle2 {
    val padding: PaddingConfig
    val backgroundColor: ColorToken
    val iconStyle: IconStyle
    val radius: BorderRadiusConfig
}
