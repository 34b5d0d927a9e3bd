/*
 * Compose previews that show how border-width tokens are read from the Theme and how overriding
 * sizing or border-width collections changes them. BorderWidthDemoContent draws one bordered box
 * using the ambient borderWidth10, and two previews wrap it in Theme overrides. The third preview
 * builds its own token maps and calls resolve with a key that is present and with one that is
 * absent. Every value read through Theme inside a Theme(...) block comes from that block's
 * overrides.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidth
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.borderwidth.BorderWidthToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.background
import com.sylavel.enterprise.core.ui.theme.restriction.extension.size
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import d0.b

@Composable
private fun BorderWidthDemoContent() {
    Row(
        modifier = Modifier.padding(Theme.space.space20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip and the border use the same RoundedCornerShape radius, so the outline follows
        // the clipped corners. Changing only one of them would leave the stroke and the corners
        // out of line.
        Box(
            modifier = Modifier
                .size(Theme.sizing.sizing60)
                .clip(RoundedCornerShape(Theme.borderRadius.default.dp))
                .border(
                    width = Theme.borderWidth.borderWidth10.dp,
                    color = Theme.colorTokens.border.default.color,
                    shape = RoundedCornerShape(Theme.borderRadius.default.dp),
                ),
        )
        Spacer(modifier = Modifier.size(Theme.space.space20.dp))
        b("borderWidth10")
    }
}

@Preview(showBackground = true)
@Composable
fun BorderWidth_CustomToken_Resolution_and_Fallback_Preview() {
    // This is the only value the custom chain depends on: an 8.dp sizing token, keyed in the map
    // below by its own namespace, "sizing.custom".
    val customSizingToken = SizingToken("sizing.custom", 8.dp)
    val customSizing = Sizing(sizingCollection = mapOf(customSizingToken.namespace to customSizingToken))
    // The border-width token wraps the sizing token rather than a raw dp, so its width is tied to
    // the custom sizing entry.
    val customBorderWidthToken = BorderWidthToken(
        "borderWidth.custom",
        customSizingToken,
    )

    // The same custom sizing is passed to Theme, which keeps the Theme's sizing collection
    // consistent with the token referenced above.
    Theme(
        sizing = customSizing,
        borderWidth = BorderWidth(
            borderWidthCollection = mapOf("borderWidth.custom" to customBorderWidthToken),
        ),
    ) {
        Column(
            modifier = Modifier.padding(Theme.space.space20.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // The key must match the map key at the override above, character for character.
            // Otherwise this lookup is no longer against a present entry.
            val resolvedCustomBorderWidth = Theme.borderWidth.resolve(
                key = "borderWidth.custom",
                fallback = Theme.borderWidth.borderWidth10,
            )
            b("Resolved Custom Token: ${resolvedCustomBorderWidth.dp.value}dp")
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(Theme.colorTokens.surface.backgroundColors.container)
                    .border(
                        width = resolvedCustomBorderWidth.dp,
                        color = Theme.colorTokens.secondary.resting.color,
                        shape = RoundedCornerShape(Theme.borderRadius.default.dp),
                    ),
            )

            Spacer(modifier = Modifier.height(24.dp))

            // "borderWidth.missing" does not appear in the collection given to this Theme, so this
            // call exercises the case where the key is absent and borderWidth30 is supplied as the
            // fallback.
            val resolvedFallbackBorderWidth = Theme.borderWidth.resolve(
                key = "borderWidth.missing",
                fallback = Theme.borderWidth.borderWidth30,
            )
            b("Fallback token ${resolvedFallbackBorderWidth.dp.value}dp")
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(Theme.colorTokens.surface.backgroundColors.container)
                    .border(
                        width = resolvedFallbackBorderWidth.dp,
                        color = Theme.colorTokens.secondary.resting.color,
                        shape = RoundedCornerShape(Theme.borderRadius.default.dp),
                    ),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun Custom_Border_Width_Preview() {
    // Here the custom sizing is handed straight to the BorderWidth constructor, not to Theme. The
    // next preview does the opposite, so comparing the two shows which path changes the rendered
    // border.
    val customSizing = Sizing(sizing20 = 2.dp)
    val customBorderWidth = BorderWidth(sizing = customSizing)
    // The padding here is read before the Theme override below takes effect, so it uses the
    // enclosing Theme's space values.
    Column(
        modifier = Modifier.padding(Theme.space.space20.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        b("Custom Border Width")
        Theme(
            borderWidth = customBorderWidth,
        ) {
            BorderWidthDemoContent()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun Custom_Sizing_Affects_Border_Width_Preview() {
    val customSizing = Sizing(sizing20 = 2.dp)
    Column(
        modifier = Modifier.padding(Theme.space.space20.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        b("Custom Sizing affects Border Width")
        // Only sizing is overridden here, and it carries the same 2.dp sizing20 as the previous
        // preview.
        Theme(
            sizing = customSizing,
        ) {
            BorderWidthDemoContent()
        }
    }
}
