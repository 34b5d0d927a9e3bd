/*
 * Two Compose previews try out Theme with custom palettes. The first builds a ten-step blue range
 * from hex tokens and wraps it in a Palette through paletteWithOnlyBlue. It then shows Theme's
 * primary resting colour next to that palette's blue60, so the two can be compared. The second
 * registers one named custom token and calls resolve twice, once with a registered name and once
 * with an unregistered one, passing blue.color60 as the fallback each time.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.background
import com.sylavel.enterprise.core.ui.theme.restriction.extension.padding
import com.sylavel.enterprise.core.ui.theme.restriction.extension.size
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Preview(showBackground = false)
@Composable
fun Custom_Palette_Preview() {
    // Each token name is "custom.blue." plus the step, so "40" gives "custom.blue.40"; the Long is
    // an ARGB value handed to Color, and the third argument is left null.
    fun token(value: String, color: Long): PaletteToken =
        PaletteToken("custom.blue.$value", Color(color), null)

    val customPalette = paletteWithOnlyBlue(
        ColorRange10(
            prefix = "custom.blue",
            color10 = token("10", 0xFFE6F0FF),
            color20 = token("20", 0xFFCCE0FF),
            color30 = token("30", 0xFF99C2FF),
            color40 = token("40", 0xFF66A3FF),
            color50 = token("50", 0xFF3385FF),
            color60 = token("60", 0xFF0D6BFF),
            color70 = token("70", 0xFF0052CC),
            color80 = token("80", 0xFF003D99),
            color90 = token("90", 0xFF002966),
            color100 = token("100", 0xFF001633)
        )
    )

    // This padding reads Theme.space before the Theme call below, so it uses the spacing in effect
    // outside the custom palette.
    Column(modifier = Modifier.fillMaxWidth().padding(Theme.space.space10)) {
        Text("Custom Blue Palette")

        // Inside this block, Theme reads are made under customPalette, so the first swatch shows
        // the primary resting colour that Theme provides for it.
        Theme(palette = customPalette) {
            Box(modifier = Modifier.fillMaxWidth().padding(Theme.space.space10)) {
                Column {
                    Row() {
                        Box(
                            modifier = Modifier.size(defaultSizing.sizing40).background(Theme.colorTokens.primary.resting)
                        )
                        Spacer(modifier = Modifier.size(defaultSizing.sizing10))
                        Text("primary.resting")
                    }

                    Spacer(modifier = Modifier.size(defaultSizing.sizing10))

                    Row() {
                        // This swatch skips Theme and reads customPalette.blue60 directly, so it
                        // does not depend on how Theme derives its colour tokens.
                        Box(modifier = Modifier.size(defaultSizing.sizing40).background(customPalette.blue60.value))
                        Spacer(modifier = Modifier.size(defaultSizing.sizing10))
                        Text("blue60")
                    }
                }
            }
        }
    }
}

/**
 * Only the blue range is passed; every other Palette parameter keeps its default.
 */
private fun paletteWithOnlyBlue(blue: ColorRange10): Palette {
    return Palette(
        blue = blue
    )
}

@Preview(showBackground = true)
@Composable
fun Palette_CustomToken_Resolution_and_Fallback_Preview() {
    // 1. Define a palette with a single custom token
    val customToken = PaletteToken("custom.palette", Color(0xFF1234AB), null)
    // The map key matches the token's own name, so resolve can look it up by validTokenName.
    val palette = Palette(customTokens = mapOf("custom.palette" to customToken))
    val validTokenName = "custom.palette"
    val missingTokenName = "custom.missing"

    Theme(palette = palette) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Valid custom palette token
            val validToken = palette.resolve(validTokenName, palette.blue.color60)
            Text("1. Valid Custom Palette Token", style = Theme.typography.label01Value.value)
            // resolve was called with a registered name, so this swatch is expected to show the
            // map entry (0xFF1234AB) rather than the blue.color60 fallback.
            Box(
                modifier = Modifier
                    .size(48.dp, 24.dp)
                    .background(validToken.value)
            )
            Text("This box should use the custom blue color.", style = Theme.typography.body01Value.value)

            Spacer(Modifier.height(24.dp))

            // Missing custom palette token (should fallback)
            val missingToken = palette.resolve(missingTokenName, palette.blue.color60)
            Text("2. Missing Custom Palette Token", style = Theme.typography.label01Value.value)
            // "custom.missing" has no entry in customTokens, so this swatch is expected to show
            // the fallback, blue.color60. Its value comes from the Palette default, since only
            // customTokens was supplied.
            Box(
                modifier = Modifier
                    .size(48.dp, 24.dp)
                    .background(missingToken.value)
            )
            Text("This box should use the default blue60 color.", style = Theme.typography.body01Value.value)
        }
    }
}
