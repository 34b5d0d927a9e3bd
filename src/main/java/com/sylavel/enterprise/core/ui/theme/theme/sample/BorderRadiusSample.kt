package com.sylavel.enterprise.core.ui.theme.theme.sample

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadius
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.border.radius.BorderRadiusToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.background
import com.sylavel.enterprise.core.ui.theme.restriction.extension.padding
import com.sylavel.enterprise.core.ui.theme.restriction.extension.size
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Draws two sample rows, each a box clipped to one radius (borderRadius05, then pill) with its
 * label. Box size, radius and color are read from Theme when it is composed, so the same content
 * reflects whatever Theme override wraps it.
 */
@Preview
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Suppress("DEPRECATION")
private fun BorderRadiusDemoContent() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Spacers read the fixed defaultSizing, not Theme.sizing, so the gaps stay the same under
        // a Theme(sizing = ...) override, while the box size below changes.
        Spacer(
            modifier = Modifier.size(defaultSizing.sizing10)
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(Theme.sizing.sizing60)
                    .clip(RoundedCornerShape(Theme.borderRadius.borderRadius05.dp))
                    .background(Theme.colorTokens.primary.resting)
            )

            Spacer(
                modifier = Modifier.size(defaultSizing.sizing10)
            )

            Text("borderRadius05")
        }

        Spacer(
            modifier = Modifier.size(defaultSizing.sizing10)
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(Theme.sizing.sizing60)
                    .clip(RoundedCornerShape(Theme.borderRadius.pill.dp))
                    .background(Theme.colorTokens.primary.resting)
            )

            Spacer(
                modifier = Modifier.size(defaultSizing.sizing10)
            )

            Text("pill")
        }

    }
}

@Preview
@Composable
fun Border_Radius_CustomToken_Resolution_and_Fallback_Preview() {
    // The only entry here is keyed "borderRadius.borderRadius100", and its value wraps a
    // SizingToken of 10.dp. That key is what the first resolve call below looks up.
    val customBorderRadius = BorderRadius(
        borderRadius100 = mapOf(
            "borderRadius.borderRadius100" to BorderRadiusToken(
                tokenName = "borderRadius.borderRadius100",
                value = SizingToken(
                    tokenName = "sizing.custom",
                    value = 10.dp
                )
            )
        )
    )

    Theme(borderRadius = customBorderRadius) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The token name matches the map key given at construction, so this call takes the
            // found path. borderRadius30 is passed only as the fallback.
            val resolved = Theme.borderRadius.resolve(
                tokenName = "borderRadius.borderRadius100",
                fallback = Theme.borderRadius.borderRadius30
            )
            // dp.value prints the raw Float, so a 10.dp result shows as "10.0dp".
            Text("Resolved Custom Token: ${resolved.dp.value}dp")
            Box(
                modifier = Modifier
                    .size(Theme.sizing.sizing90)
                    .clip(RoundedCornerShape(resolved.dp))
                    .background(Theme.colorTokens.primary.resting)
            )

            Spacer(Modifier.size(Theme.sizing.sizing10))

            // "borderRadius.missing" is not among the keys of customBorderRadius, so this call
            // takes the fallback path with pill, and the second box shows whatever pill gives.
            val fallback = Theme.borderRadius.resolve(
                tokenName = "borderRadius.missing",
                fallback = Theme.borderRadius.pill
            )
            Text("Fallback Token: ${fallback.dp.value}dp")
            Box(
                modifier = Modifier
                    .size(Theme.sizing.sizing90)
                    .clip(RoundedCornerShape(fallback.dp))
                    .background(Theme.colorTokens.primary.resting)
            )
        }
    }
}


@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
@Suppress("DEPRECATION")
fun Custom_Border_Radius_Preview() {
    // Eleven steps are set explicitly. Others the demo does not read, such as sizing90, are left
    // to the constructor's defaults.
    val customSizing = Sizing(
        sizing00 = 0.dp,
        sizing10 = 2.dp,
        sizing20 = 4.dp,
        sizing30 = 8.dp,
        sizing40 = 10.dp,
        sizing50 = 16.dp,
        sizing60 = 18.dp,
        sizing70 = 20.dp,
        sizing80 = 24.dp,
        sizing120 = 60.dp,
        sizing140 = 200.dp
    )

    // The radius set is built from customSizing. It is applied only through the Theme override
    // below, not through the surrounding Column.
    val customBorderRadius = BorderRadius(customSizing)

    // This padding reads Theme.space outside the override, so it uses whatever values are in
    // effect above this preview.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.space.space10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Custom Border Radius")

        // Only borderRadius is overridden here. The heading above sits outside this scope, and the
        // demo's box size still comes from the enclosing sizing.
        Theme(borderRadius = customBorderRadius) {
            BorderRadiusDemoContent()
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
@Suppress("DEPRECATION")
fun Custom_Sizing_Affects_Border_Radius_Preview() {
    // Only two steps are given. The sizing60 used for the demo boxes is left to the constructor's
    // default.
    val customSizing = Sizing(
        sizing10 = 2.dp,
        sizing120 = 60.dp
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.space.space10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Custom Sizing affects Border Radius")

        // Only sizing is replaced and no BorderRadius is passed, so the demo's box size comes from
        // customSizing while its radii come from Theme.borderRadius in this scope.
        Theme(sizing = customSizing) {
            BorderRadiusDemoContent()
        }
    }
}
