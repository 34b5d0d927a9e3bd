/*
 * Binds a Compose FontFamily to a namespace; as a data class, two tokens with equal pairs compare
 * equal.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.family

import androidx.compose.ui.text.font.FontFamily
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class FontFamilyToken(
    override val namespace: String,
    override val value: FontFamily
) : Token<FontFamily>
