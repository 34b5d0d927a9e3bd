/*
 * A Dp value under a name; Sizing names each after its field, as sizing10.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size

import androidx.compose.ui.unit.Dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class SizingToken(
    override val namespace: String,
    override val value: Dp,
) : Token<Dp>
