/*
 * Three Compose previews build custom font-weight sets and pass them into Typography and Theme.
 * The first renders one sample text twice: once under the default Theme, and once under a Theme
 * given a Typography created from a weight set whose fontWeight40 is overridden. A label is built
 * from each context's body02Value style. The second only hands such a Typography to a Theme whose
 * content is empty. The third builds a weight set from a one-entry token map, calls resolve with a
 * present name and an absent name, and applies each result's value as the text's fontWeight.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.font.weight.FontWeight
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.weight.FontWeightToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.height
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import d0.c3_2

/**
 * Demonstrates the side-by-side comparison of the default Typography and a custom Typography
 * built from a custom FontWeight.
 */
@Preview
@Composable
fun Typography_Custom_Font_Weight_Comparison_Preview() {
    // Only fontWeight40 is named, so every other weight in this set takes the default declared by
    // the FontWeight constructor.
    val customFontWeight = FontWeight(fontWeight40 = FontWeight.Medium)
    // The override reaches rendered text only through this Typography, which the second Theme
    // block receives as its typography argument.
    val customTypography = Typography.create(fontWeight = customFontWeight)

    // Use a standard sample text
    val sampleText = "The quick brown fox jumps over the lazy dog.\nFont weight demonstration."

    Column(
        modifier = Modifier.padding(Theme.space.space20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // --- 1. Default Typography (Inside default Theme context) ---
        Theme {
            // This is read inside the argument-less Theme block, so Theme.typography here is the
            // default typography.
            val defaultWeightToken = Theme.typography.body02Value.value.o()
            c3_2.b(
                text = "Default fontWeight40 $defaultWeightToken: \n",
                style = Theme.typography.body02Value.value
            )
            c3_2.b(
                text = sampleText,
                style = Theme.typography.body02Value.value
            )
        }


        // Add separator
        Spacer(
            modifier = Modifier
                .padding(vertical = Theme.space.space50.dp)
                .background(Color.Black)
                .fillMaxWidth()
                .height(Theme.sizing.sizing025)
        )

        // --- 2. Custom Typography (Inside custom Theme context) ---
        Theme(typography = customTypography) {
            // This reads customTypography directly instead of through Theme.typography, so the
            // label does not depend on what the surrounding Theme provides.
            val custom02Style = customTypography.body02Value.value
            val customLabelWeightToken = custom02Style.o()

            // Both texts in this block take their style from Theme.typography as seen inside the
            // custom Theme.
            c3_2.b(
                text = "Custom fontWeight40 $customLabelWeightToken: \n",
                style = Theme.typography.body02Value.value
            )
            c3_2.b(
                text = sampleText,
                style = Theme.typography.body02Value.value
            )
        }
    }
}

/**
 * Provides a Typography built from a custom FontWeight to the Theme.
 */
@Preview
@Composable
fun Typography_Custom_Font_Weight_Preview() {
    // Only fontWeight70 is overridden here, unlike fontWeight40 in the comparison preview.
    val customWeight = FontWeight(fontWeight70 = FontWeight.Normal)

    // The content lambda emits nothing, so nothing in this preview draws text with the supplied
    // typography.
    Theme(
        typography = Typography.create(fontWeight = customWeight),
        content = {
        }
    )
}

/**
 * resolve is called twice on the same map-based weight set, each time with fontWeight40 as the
 * second argument, so the only difference between the two scenarios is whether the name is a key
 * in fontWeightTokens.
 */
@Preview
@Composable
fun Typography_Custom_Font_Weight_Restriction_Test_Preview() {
    // Custom font weight token
    val customFontWeightToken = FontWeightToken(
            name = "custom.fontWeight.heavy",
            value = FontWeight.Normal
        )

    // Define Restrictive Weight that only knows about 'custom.fontWeight.heavy'
    val restrictiveWeight = FontWeight(
        fontWeightTokens = mapOf(
            "custom.fontWeight.heavy" to customFontWeightToken
        )
    )

    // This matches the single key in the map built above.
    val validCustomTokenName = "custom.fontWeight.heavy"
    val validCustomToken = customFontWeightToken
    
    // No key in the map matches this name.
    val missingTokenName = "custom.fontWeight.missing"

    // This Theme uses its default typography; restrictiveWeight is never installed in it and is
    // used only through resolve and its fields.
    Theme {

        Column(
            modifier = Modifier.padding(Theme.space.space20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Scenario A: Token is present in the map
            val resolvedToken = restrictiveWeight.resolve(
                validCustomTokenName,
                restrictiveWeight.fontWeight40
            )

            c3_2.b(
                text = "1. Valid Custom Font Weight Token",
                style = Theme.typography.label01Value.value
            )
            // resolvedToken.value is passed directly as fontWeight, so the applied weight comes
            // from resolve's result rather than from a text style.
            c3_2.b(
                text = "This text should be EXTRA BOLD (W${validCustomToken.value.n()}).",
                fontWeight = resolvedToken.value
            )

            Spacer(modifier = Modifier.height(Theme.space.space20.dp))

            // Scenario B: Token is MISSING, so fontWeight40 is passed as the default
            val resolvedMissingToken = restrictiveWeight.resolve(
                missingTokenName,
                restrictiveWeight.fontWeight40 // Fallback
            )

            c3_2.b(
                text = "2. Missing Custom Font Weight Token",
                style = Theme.typography.label01Value.value
            )
            // The label interpolates the same fontWeight40 that was handed to resolve, while the
            // applied weight is whatever resolve returned for the absent name.
            c3_2.b(
                text = "This text should use the default (W${restrictiveWeight.fontWeight40.value.n()}) font weight.",
                fontWeight = resolvedMissingToken.value
            )
        }
    }
}
