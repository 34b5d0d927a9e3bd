/*
 * Wraps a sizing entry with its namespace as a Token and exposes the entry's Dp.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size

import androidx.compose.ui.unit.Dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

/**
 * Data class equality and copy cover only namespace and value.
 */
data class IconSizeToken(
    override val namespace: String,
    override val value: SizingToken
) : Token<SizingToken> {
    val dp: Dp get() = value.value
}
