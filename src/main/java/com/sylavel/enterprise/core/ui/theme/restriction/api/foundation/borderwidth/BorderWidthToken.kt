/*
 * Wraps a sizing entry with its namespace as a Token and exposes the entry's Dp.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.borderwidth

import androidx.compose.ui.unit.Dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class BorderWidthToken(
    override val namespace: String,
    override val value: SizingToken
) : Token<SizingToken> {
    /**
     * Unwrapped from value on each read, so it always matches value.
     */
    val dp: Dp get() = value.value
}
