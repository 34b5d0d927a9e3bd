/*
 * Wraps a palette entry with its namespace as a Token and adds a shortcut to its Color.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation

import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class ColorToken(
    override val namespace: String,
    override val value: PaletteToken
) : Token<PaletteToken> {
    /**
     * Computed from value on each read, not stored.
     */
    val color: Color
        get() = value.value
}
