/*
 * Binds a TextUnit line height to a namespace; the internal constructor limits creation to this
 * module.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.lineHeight

import androidx.compose.ui.unit.TextUnit
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class LineHeightToken internal constructor(
    override val namespace: String,
    override val value: TextUnit
) : Token<TextUnit>
