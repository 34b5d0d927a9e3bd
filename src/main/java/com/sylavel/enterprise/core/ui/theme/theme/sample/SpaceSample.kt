/*
 * Compose previews that show ways to change a Theme's space values: overriding the sizing it
 * receives, pointing a built-in space slot at another sizing token, or registering extra space
 * tokens under string names and looking them up with resolve. Each preview builds its Sizing,
 * SpaceToken or Space values first, hands them to Theme, and reads Theme.space inside Theme's
 * content. Each resolve call passes a second token, which the previews treat as the fallback for
 * an unregistered name.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sylavel.enterprise.core.ui.theme.foundation.space.Space
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.background
import com.sylavel.enterprise.core.ui.theme.restriction.extension.padding
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import com.sylavel.enterprise.core.ui.theme.theme.sample.utils.CustomBUSizing
import com.sylavel.enterprise.core.ui.theme.theme.sample.utils.CustomBUSpace

@Preview
@Composable
fun Custom_Sizing_Affects_Space_Preview() {
    // Only sizing100 is overridden and no space is passed to Theme, so any difference in space10
    // from the default theme can only come from the sizing it is given.
    val customSizing = Sizing(
        sizing100 = 40.dp
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The padding call takes the space token itself through the imported restriction
        // extension, while the text prints its dp value.
        Theme(
            sizing = customSizing,
            content = {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(Theme.space.space10),
                    text = "Space10: ${Theme.space.space10.dp}"
                )
            }
        )
    }
}

@Preview
@Composable
fun Custom_Space_Preview() {
    // One string serves as the sizing token's namespace, the map key and the SpaceToken's
    // namespace, and resolve is later called with it, so every copy must match for that lookup.
    val customSpace10 = "custom.space10"
    val customToken = SizingToken(
        namespace = customSpace10,
        value = 40.dp
    )
    val customSpace = Space(
        additionalSpaceTokens = mapOf(
            customSpace10 to SpaceToken(
                namespace = customSpace10,
                value = customToken
            )
        )
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Theme(
            space = customSpace,
            content = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Theme.space.resolve(customSpace10, Theme.space.space10)),
                    text = "Custom Space"
                )
            }
        )
    }
}

@Preview
@Composable
fun Space_Assign_Existing_Primitive_Token_To_Existing_Foundation_Token() {
    // space10 is pointed at the stock sizing80 of a default Sizing, which replaces its usual
    // sizing without adding a new name.
    val customSpace = Space(
        space10 = Sizing().sizing80
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Theme(
            space = customSpace,
            content = {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(Theme.space.space10),
                    text = "Space10: ${Theme.space.space10.dp}"
                )
            }
        )
        // A second Theme with no arguments renders the default space10 beneath the overridden one,
        // for comparison.
        Theme(
            content = {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(Theme.space.space10),
                    text = "Space10: ${Theme.space.space10.dp}"
                )
            }
        )
    }
}

@Preview
@Composable
fun Space_CustomToken_Resolution_and_Fallback_Preview() {
    val validSpaceTokenName = "custom.space"
    // This name is never added to additionalSpaceTokens, so the lookup below exercises the
    // fallback path.
    val missingTokenName = "custom.space2"

    // 1. Define a custom token
    val customToken = SizingToken(
        namespace = "custom.sizing",
        value = 100.dp
    )
    // The SpaceToken is stored under the space name while it wraps a sizing token with a different
    // namespace; only validSpaceTokenName is used for lookup.
    val customSpaceToken = SpaceToken(
        namespace = validSpaceTokenName,
        value = customToken
    )

    Theme(
        // 2. Define the token in the Space naming context
        space = Space(
            additionalSpaceTokens = mapOf(
                validSpaceTokenName to customSpaceToken
            )
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(Theme.space.space40),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            // 3. Use resolve to fetch the custom token
            val resolved = Theme.space.resolve(validSpaceTokenName, Theme.space.space10)
            Text("Extended: ${resolved.dp}")
            // The Box is empty, so its height is its top plus bottom padding. If the custom token
            // resolves to 100.dp, the bar is 200.dp tall, which makes the resolved size visible.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Theme.colorTokens.secondary.resting)
                    .padding(resolved.dp)
            )
            Spacer(Modifier.height(24.dp))
            // 4. Use fallback if not present
            val fallback = Theme.space.resolve(missingTokenName, Theme.space.space40)
            Text("Fallback: ${fallback.dp}")
            // The fallback uses the same padding trick, drawn in half-transparent red to set it
            // apart from the resolved bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Red.copy(alpha = 0.5f))
                    .padding(fallback.dp)
            )
        }
    }
}

@Preview
@Composable
fun Space_New_Foundation_And_Primitive_Token_Exists_Sample() {
    val originalSizingTokens = CustomBUSizing()
    val originalSpaceTokens = CustomBUSpace()

    // sizing140 is registered in the Sizing's extra tokens under its own namespace.
    val primitiveToken = Sizing(
        additionalSizingTokens = mapOf(
            originalSizingTokens.sizing140.namespace to originalSizingTokens.sizing140
        )
    )

    // sizing140 is resolved back out of the Sizing that just registered it, with sizing100 as the
    // fallback, before it is wrapped as a space value.
    val resolvedSizing = primitiveToken.resolve(originalSizingTokens.sizing140.namespace, primitiveToken.sizing100)

    // The SpaceToken pairs space140's namespace with the resolved sizing. The map below uses that
    // same namespace as its key, like the other previews.
    val foundationToken = SpaceToken(
        namespace = originalSpaceTokens.space140.namespace,
        value = resolvedSizing
    )

    Theme(
        space = Space(
            additionalSpaceTokens = mapOf(
                originalSpaceTokens.space140.namespace to foundationToken
            )
        ),
        content = {
            val resolved = Theme.space.resolve(originalSpaceTokens.space140.namespace, Theme.space.space20)
            Box(
                modifier = Modifier
                    .background(Color.Gray)
                    .padding(resolved),
            ) {
                // The chained value calls step through the token's nested values down to a plain
                // number.
                Text("Custom space140 value: ${resolved.value.value.value}")
            }
        }
    )
}
