/*
 * Wraps seven Compose text styles, each with a default size, line height and weight, into
 * TypographyToken values under the "typography" namespace. A caller overrides a role by passing
 * its own TextStyle. Each token's name is the namespace, a dot and the role: for example,
 * "typography.body02" names 14sp text on 20sp lines.
 */
package com.sylavel.enterprise.core.ui.theme.foundation

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * The text styles of the theme, by role.
 */
class Typography(
    heading03: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold),
    subhead01: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal),
    body01: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal),
    body02: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal),
    label01: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    label02: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.SemiBold),
    label03: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.SemiBold),
) : Namespace {
    /**
     * Uses NAMESPACE, so this value and every token name below share one prefix.
     */
    override val namespace: String = NAMESPACE

    /**
     * Each token pairs its dotted name with the style passed for that role, or with that role's
     * default when none is passed.
     */
    val heading03Value = TypographyToken("$NAMESPACE.heading03", heading03)
    val subhead01Value = TypographyToken("$NAMESPACE.subhead01", subhead01)
    val body01Value = TypographyToken("$NAMESPACE.body01", body01)
    val body02Value = TypographyToken("$NAMESPACE.body02", body02)
    val label01Value = TypographyToken("$NAMESPACE.label01", label01)
    val label02Value = TypographyToken("$NAMESPACE.label02", label02)
    val label03Value = TypographyToken("$NAMESPACE.label03", label03)

    companion object {
        const val NAMESPACE = "typography"
    }
}
