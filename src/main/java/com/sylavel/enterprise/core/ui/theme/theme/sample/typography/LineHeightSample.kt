/*
 * Two Compose previews show how line-height overrides reach rendered text. The first renders the
 * same sample text under the default Theme and under a Theme given a custom Typography, with a
 * black strip between them. The second builds a LineHeight from an override token map and resolves
 * one key that is in the map and one that is not. Each result is then passed straight to Text's
 * lineHeight.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.typography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeight
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.lineHeight.LineHeightToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.height
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@ComponentPreview
@Composable
fun Typography_Custom_Line_Height_Comparison_Preview() {
    // Only lineHeight40 is passed, so every other LineHeight parameter keeps its Kotlin default.
    val customTypography = Typography.create(
        lineHeight = LineHeight(
            lineHeight40 = 60.sp
        )
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // trimIndent strips the shared indentation and the blank first and last lines, which
        // leaves two lines whose spacing shows the line height.
        val sampleText = """
            The quick brown fox jumps over the lazy dog.
            Line height demonstration.
        """.trimIndent()
        Theme {
            Text(
                text = "Default lineHeight40 (${Theme.typography.body02Value.value.lineHeight.value.sp}): \n",
                style = Theme.typography.body02Value.value
            )
            Text(
                text = sampleText,
                style = Theme.typography.body02Value.value
            )
        }
        // Padding comes before background in the chain, so the 40.dp margins stay clear and only
        // the sizing025-tall middle is drawn black.
        Spacer(
            modifier = Modifier
                .padding(vertical = 40.dp)
                .background(Color.Black)
                .fillMaxWidth()
                .height(Theme.sizing.sizing025)
        )
        Theme (
            typography = customTypography
        ) {
            // The label reads the line height directly from customTypography, while both styles
            // read it through Theme.typography inside this block, so a mismatch would show on
            // screen.
            Text(
                text = "Custom lineHeight40 (${customTypography.body02Value.value.lineHeight.value.sp}): \n",
                style = Theme.typography.body02Value.value
            )
            Text(
                text = sampleText,
                style = Theme.typography.body02Value.value
            )
        }
    }
}

@ComponentPreview
@Composable
fun Typography_Custom_Line_Height_Restriction_Test_Preview() {
    // The token's key and the map key are the same string, so the first lookup below finds this
    // token.
    val tallLineHeight = LineHeightToken(
        key = "custom.lineHeight",
        value = 40.sp
    )
    val lineHeight = LineHeight(
        overrideTokenMap = mapOf(
            "custom.lineHeight" to tallLineHeight
        )
    )
    Theme{
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Falls back to lineHeight10 when the key has no override.
            val token = lineHeight.resolve("custom.lineHeight", lineHeight.lineHeight10)
            Text(
                text = "1. Valid Custom Line Height Token",
                style = Theme.typography.label01Value.value
            )
            Text(
                text = "This text should be TALL line height (${tallLineHeight.value.value}sp).",
                lineHeight = token.value
            )
            Spacer(modifier = Modifier.height(24.dp))
            // This key adds a suffix and is absent from overrideTokenMap, so it exercises the
            // missing-key path.
            val token2 = lineHeight.resolve("custom.lineHeight2", lineHeight.lineHeight10)
            Text(
                text = "2. Missing Custom Line Height Token",
                style = Theme.typography.label01Value.value
            )
            Text(
                text = "This text should use the default (16sp) line height.",
                lineHeight = token2.value
            )
        }
    }
}
