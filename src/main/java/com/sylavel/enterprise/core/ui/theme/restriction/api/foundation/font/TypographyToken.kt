/*
 * Pairs a namespace with a Compose TextStyle as a Token, read directly through value.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font

import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token
import androidx.compose.ui.text.TextStyle

data class TypographyToken(
    override val namespace: String,
    override val value: TextStyle
) : Token<TextStyle>
