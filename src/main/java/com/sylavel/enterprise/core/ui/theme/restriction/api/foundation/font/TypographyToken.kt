package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font

import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token
import androidx.compose.ui.text.TextStyle as r0_2

/**
 * No derived accessors; callers read the wrapped value directly.
 */
data class TypographyToken(
    override val namespace: String,
    override val value: r0_2
) : Token<r0_2>
