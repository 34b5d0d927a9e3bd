/*
 * Renders Compose previews of theme gradients. One preview wraps a single explicit two-color
 * source in a Theme as its heavy token. The other lists the default gradient tokens, then repeats
 * the rows under a Theme whose five tokens are replaced with explicit two-color pairs. GradientRow
 * puts a label over a swatch. Gradient turns an explicit color source into a top-to-bottom brush
 * painted on a small fixed-size box, using the file-level size, font and spacing values.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.GradientTokens
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.api.GradientColorSource
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.api.GradientConfig
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.api.GradientDirection
import com.sylavel.enterprise.core.ui.theme.theme.Theme

private val GRADIENT_PREVIEW_SIZE = 10.dp
private val GRADIENT_LABEL_FONT_SIZE = 8.sp
private val GRADIENT_SECTION_TITLE_FONT_SIZE = 10.sp
private val GRADIENT_VERTICAL_SPACING = 2.dp
/**
 * At zero height the Spacer only adds one more spacedBy gap, so the two sections sit 4dp apart
 * (2dp on each side of the Spacer) instead of 2dp.
 */
private val GRADIENT_SECTION_SPACING = 0.dp

/**
 * Preview to verify custom gradients.
 *
 * This preview creates a Theme with custom gradient colors and displays a gradient.
 */
@Preview
@Composable
fun Custom_Gradient_Preview() {
    // These palette values are read from the enclosing theme, before the Theme call below takes
    // effect.
    val customColors = listOf(
        Theme.palette.red100.value,
        Theme.palette.blackTint80.value
    )

    val source = GradientColorSource.Explicit(customColors)

    // Only heavy is passed; every other token keeps the constructor's default value.
    val customTokens = GradientTokens(
        heavy = source,
    )

    Theme(gradients = customTokens) {
        Column {
            // The swatch draws the local source directly rather than reading Theme.gradient.heavy,
            // so the override above does not change what it shows.
            Gradient(modifier = Modifier, explicit = source)
        }
    }
}

/**
 * Preview to compare default gradients with customized gradients.
 *
 * This preview shows a list of default gradients and then overrides them
 * to compare how customized gradients render.
 */
@Preview
@Composable
fun Custom_Gradient_Comparison_Preview() {
    Column(verticalArrangement = Arrangement.spacedBy(GRADIENT_VERTICAL_SPACING), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Default Gradients", fontSize = GRADIENT_SECTION_TITLE_FONT_SIZE)
        // No Theme call wraps these rows in this function, so they show whatever tokens the
        // surrounding theme provides.
        GradientRow("Heavy", Theme.gradient.heavy)
        GradientRow("Medium", Theme.gradient.medium)
        GradientRow("Light", Theme.gradient.light)
        GradientRow("Skeleton", Theme.gradient.skeleton)
        GradientRow("G01", Theme.gradient.g01)

        Spacer(modifier = Modifier.height(GRADIENT_SECTION_SPACING))

        Text("Custom Gradients", fontSize = GRADIENT_SECTION_TITLE_FONT_SIZE)

        val gradients = GradientTokens(
            heavy = GradientColorSource.Explicit(listOf(Theme.palette.red100.value, Theme.palette.red10.value)),
            medium = GradientColorSource.Explicit(listOf(Theme.palette.green100.value, Theme.palette.green10.value)),
            light = GradientColorSource.Explicit(listOf(Theme.palette.blue100.value, Theme.palette.blue10.value)),
            skeleton = GradientColorSource.Explicit(listOf(Theme.palette.yellow100.value, Theme.palette.yellow10.value)),
            g01 = GradientColorSource.Explicit(listOf(Theme.palette.purple100.value, Theme.palette.purple10.value))
        )
        // Theme.gradient is read inside this block, so each row resolves to the overriding tokens
        // instead of the defaults shown above.
        Theme (gradients = gradients) {
            GradientRow("Custom Heavy", Theme.gradient.heavy)
            GradientRow("Custom Medium", Theme.gradient.medium)
            GradientRow("Custom Light", Theme.gradient.light)
            GradientRow("Custom Skeleton", Theme.gradient.skeleton)
            GradientRow("Custom G01", Theme.gradient.g01)
        }
    }
}

@Composable
internal fun Gradient(modifier: Modifier, explicit: GradientColorSource.Explicit) {
    // remember has no keys, so the config is built on first composition and kept while this call
    // stays composed. A later, different explicit source passed here would not rebuild it.
    val gradientConfig = remember { GradientConfig(explicit = explicit, direction = GradientDirection.Vertical.TopToBottom) }
    Box(
        modifier = modifier
            .size(GRADIENT_PREVIEW_SIZE)
            .background(gradientConfig.brush())
    )
}

@Composable
private fun GradientRow(label: String, explicit: GradientColorSource.Explicit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(label, fontSize = GRADIENT_LABEL_FONT_SIZE)
        Gradient(Modifier, explicit = explicit,)
    }
}
