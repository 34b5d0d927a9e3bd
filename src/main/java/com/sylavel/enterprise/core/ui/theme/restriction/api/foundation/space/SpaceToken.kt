/*
 * Names a spacing step by wrapping a SizingToken; dp unwraps it to that sizing token's own value.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space

import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class SpaceToken(
    override val namespace: String,
    override val value: SizingToken
) : Token<SizingToken> {
    val dp get() = value.value
}
