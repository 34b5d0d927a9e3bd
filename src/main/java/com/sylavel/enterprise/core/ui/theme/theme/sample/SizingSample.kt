/*
 * Compose previews showing how sizing values passed to Theme reach composables: each preview
 * builds a Sizing, wraps content in Theme(sizing = ...), and the content reads Theme.sizing back.
 * TextUsingSizingToken draws a box at sizing40 and prints its dp value, so placing it under two
 * Theme calls compares the custom and default values. The last two previews add tokens to
 * extendedSizingTokens keyed by namespace and look them up with Theme.sizing.resolve, passing a
 * built-in size as the fallback.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.background
import com.sylavel.enterprise.core.ui.theme.restriction.extension.size
import com.sylavel.enterprise.core.ui.theme.restriction.extension.spacedBy
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import com.sylavel.enterprise.core.ui.theme.theme.sample.utils.CustomBUSizing

/**
 * Only sizing50 is overridden here, while TextUsingSizingToken reads sizing40, so the box shows
 * whatever sizing40 the Sizing constructor supplies when it is not passed.
 */
@Preview
@Composable
fun CustomSizingPreview() {
    // Create a custom Sizing object where sizing50 is 32.dp
    val customSizing = Sizing(
        sizing50 = 32.dp
    )
    Theme(sizing = customSizing) {
        TextUsingSizingToken()
    }
}

/**
 * Takes a plain Dp rather than a token, so the extended-token preview can pass a resolved token's
 * value straight in.
 */
@Composable
private fun CustomBox(size: Dp, labelText: String) {
    Box(
        modifier = Modifier
            .size(size)
            .background(Theme.colorTokens.secondary.resting)
    ) {
        Text(text = labelText, color = Theme.colorTokens.text.default.color)
    }
}

/**
 * Reads Theme.sizing while composing, so it renders with the Sizing given by the enclosing Theme
 * call.
 */
@Composable
internal fun TextUsingSizingToken() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Theme.space.space20),
        verticalAlignment = Alignment.CenterVertically


    ) {
        Box(
            modifier = Modifier
                .size(Theme.sizing.sizing40)
                .background(Theme.colorTokens.surface.overlayColors.default)
        ) {
            Text(text = "A", color = Theme.colorTokens.text.default.color)
        }
        // The token's value is a Dp and Dp.value is its Float; toInt truncates, so 24.dp prints as
        // 24dp and 24.5.dp would also print 24dp.
        Text(text = "sizing40 = ${Theme.sizing.sizing40.value.value.toInt()}dp")
    }
}

/**
 * Compares BU Custom Sizing Component and Default Component
 */
@Preview
@Composable
fun CustomSizingComparisonPreview() {
    val customSizing =
        Sizing(
            sizing40 = 24.dp
        )

    // This Column reads Theme.colorTokens and Theme.space outside both Theme calls below, so its
    // background and gaps do not come from customSizing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Theme.colorTokens.surface.backgroundColors.container),
        verticalArrangement = Arrangement.spacedBy(Theme.space.space20)
    ) {
        Text(text = "Custom Sizing Example:")
        // sizing40 is 24.dp here, so this row's box is 24dp and its label reads 24dp.
        Theme(sizing = customSizing) {
            TextUsingSizingToken()
        }

        Text(text = "Default Sizing Example:")
        // No sizing argument is passed, so this row shows Theme's own sizing40 for comparison.
        Theme {
            TextUsingSizingToken()
        }
    }
}

@Preview
@Composable
fun Sizing_CustomToken_Exists_Sample() {
    val customBUSizing = CustomBUSizing()

    // The map key is the token's own namespace, so the resolve call below looks up the same key
    // the token was stored under.
    Theme(
        sizing = Sizing(extendedSizingTokens = mapOf(customBUSizing.sizing200.namespace to customBUSizing.sizing200))
    ) {
        val sizing200 = Theme.sizing.resolve(
            namespace = customBUSizing.sizing200.namespace,
            fallback = Theme.sizing.sizing10
        )

        CustomBox(size = sizing200.value, labelText = "sizing200 = ${sizing200.value}")
    }
}

@Preview
@Composable
fun Sizing_CustomToken_Resolution_and_Fallback_Preview() {
    // The token's namespace and the map key below are both "custom.sizing".
    val existingToken = SizingToken(namespace = "custom.sizing", value = 200.dp)

    Theme(
        sizing = Sizing(extendedSizingTokens = mapOf("custom.sizing" to existingToken))
    ) {
        val validTokenName = "custom.sizing"
        // Not a key in extendedSizingTokens, so resolve gets a namespace it has no entry for.
        val missingTokenName = "custom.sizing2"

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // 1. Show existing token
            Spacer(Modifier.height(10.dp))
            val sizingTokenExtended = Theme.sizing.resolve(
                namespace = validTokenName,
                fallback = Theme.sizing.sizing40
            )
            Text(text = "Extended: ${sizingTokenExtended.value}")
            Box(
                modifier = Modifier
                    .size(sizingTokenExtended.value)
                    .background(Color.Gray)
            )

            // 2. Show non existing and using fallback instead
            Spacer(Modifier.height(10.dp))
            // Uses the same sizing40 fallback as the first lookup, so the red box shows what
            // resolve returns for a missing key, set against the gray 200dp box above.
            val sizingTokenFallback = Theme.sizing.resolve(
                namespace = missingTokenName,
                fallback = Theme.sizing.sizing40
            )
            Text(text = "Fallback: ${sizingTokenFallback.value}")
            Box(
                modifier = Modifier
                    .size(sizingTokenFallback.value)
                    .background(Color.Red)
            )
        }
    }

}
