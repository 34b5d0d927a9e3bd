/*
 * Binds a Compose Color to a namespace; only code in this module can create one.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive

import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class PaletteToken internal constructor(
    override val namespace: String,
    override val value: Color
) : Token<Color>
