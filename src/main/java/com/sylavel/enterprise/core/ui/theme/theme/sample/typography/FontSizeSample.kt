/*
 * Renders three previews that show how a custom font-size set changes text under Theme. The first
 * two previews build a Typography from a FontSize with fontSize40 overridden and pass it to Theme,
 * so Text inside that block reads it through Theme.typography. The comparison preview stacks a
 * default Theme and a custom Theme, separated by a dark divider. The last preview builds a
 * FontSize from a map of named tokens, resolves one present key and one absent key against
 * fontSize10, and passes the results straight to Text.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.typography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSize
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.size.FontSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.height
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Preview
@Composable
fun Custom_Font_Size_Preview() {
    // Only fontSize40 is overridden here. Theme.typography inside this block returns the
    // Typography built from it, not the default one.
    Theme(typography = Typography.create(FontSize(fontSize40 = 32.sp))) {
        Text(
            text = "This text uses the custom fontSize40.",
            style = Theme.typography.body02Value.value
        )
    }
}

@Preview
@Composable
fun Typography_Custom_Font_Size_Comparison_Preview() {
    // This is built outside any Theme block so that the label below can read its size directly,
    // not only through Theme.typography.
    val customTypography = Typography.create(FontSize(fontSize40 = 30.sp))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // --- 1. Default Theme ---
        Theme {
            // fontSize.value is the style's raw Float, and .sp turns it back into a TextUnit for
            // the label. With 30.sp the label shows 30.0.sp.
            Text(
                text = "Default fontSize40 (${Theme.typography.body02Value.value.fontSize.value.sp}): \n",
                style = Theme.typography.body02Value.value,
            )
            Text(
                text = "The quick brown fox jumps over the lazy dog.\nFont size demonstration.",
                style = Theme.typography.body02Value.value
            )
        }

        // Padding comes before background, so the colour fills only the inner area and the 40.dp
        // gaps above and below stay unpainted, leaving a thin line whose height is sizing025.
        Spacer(
            modifier = Modifier
                .padding(vertical = 40.dp)
                .background(Color.Black)
                .fillMaxWidth()
                .height(Theme.sizing.sizing025)
        )

        // --- 2. Custom Theme (30.sp) ---
        Theme(typography = customTypography) {
            // The label reads customTypography, the same value passed to this Theme, while the
            // style still comes from Theme.typography.
            Text(
                text = "Custom fontSize40 (${customTypography.body02Value.value.fontSize.value.sp}): \n",
                style = Theme.typography.body02Value.value,
            )
            Text(
                text = "The quick brown fox jumps over the lazy dog.\nFont size demonstration.",
                style = Theme.typography.body02Value.value
            )
        }
    }
}

@Preview
@Composable
fun Typography_Custom_Font_Size_Restriction_Test_Preview() {
    val hugeSize = FontSizeToken("custom.fontSize.huge", 24.sp)
    // The map key repeats the token's own name, and resolve looks tokens up by this key.
    val customRawFontSize = FontSize(mapOf("custom.fontSize.huge" to hugeSize))

    Theme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // --- 1. Valid Custom Token (huge) ---
            val key1 = "custom.fontSize.huge"
            // fontSize10 is passed as the fallback for the lookup.
            val resolvedSize1 = customRawFontSize.resolve(key1, customRawFontSize.fontSize10)

            Text(text = "1. Valid Custom Token", style = Theme.typography.label01Value.value)
            // hugeSize.value.value is the Float inside the token's TextUnit, so the text reads
            // 24.0sp.
            Text(
                text = "This text should be HUGE ${hugeSize.value.value}sp.",
                // Pass the resolved token value
                fontSize = resolvedSize1.value
            )
            Spacer(modifier = Modifier.height(24.dp))

            // --- 2. Missing Custom Token (should default to 12.sp) ---
            val key2 = "custom.fontSize.missing"
            // This key is not in the map, so the fontSize10 fallback is passed for it.
            val resolvedSize2 = customRawFontSize.resolve(key2, customRawFontSize.fontSize10)

            Text(text = "2. Missing Custom Token", style = Theme.typography.label01Value.value)
            Text(
                text = "This text should be tiny (12sp default).",
                // Pass the resolved token value
                fontSize = resolvedSize2.value
            )
        }
    }
}
