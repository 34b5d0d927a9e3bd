/*
 * Wraps a sizing entry with its namespace as a Token and offers the size both as Dp and as a raw
 * Float.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.border.radius

import androidx.compose.ui.unit.Dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class BorderRadiusToken(
    override val namespace: String,
    override val value: SizingToken,
) : Token<SizingToken> {
    val dp: Dp get() = value.value

    /**
     * The Dp's Float, so 8.dp gives 8f.
     */
    val radiusValue: Float get() = value.value.value
}
