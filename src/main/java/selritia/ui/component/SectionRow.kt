/*
 * Shows a single bold label whose colour, font family and size come from composition locals, so
 * every label follows the nearest style provider.
 */
package selritia.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import selritia.ui.design.LocalSelriTiaFontSizes
import selritia.ui.design.LocalSelriTiaStyle

/**
 * Shows routeSlug exactly as given. Color, font and size come from the nearest provided SelriTia
 * style and font-size locals.
 */
@Composable
internal fun SectionRow(
    modifier: Modifier = Modifier,
    routeSlug: String,
) {
    // The padding is chained onto the caller's modifier, so any padding the caller passes sits
    // outside these 24 dp and 4 dp insets rather than replacing them.
    Text(
        text = routeSlug,
        modifier = modifier.padding(
            start = 24.dp,
            top = 4.dp,
            end = 24.dp,
            bottom = 4.dp,
        ),
        color = LocalSelriTiaStyle.current.sectionTitleColor,
        fontFamily = LocalSelriTiaStyle.current.sectionTitleFontFamily,
        fontSize = LocalSelriTiaFontSizes.current.routeSlugFontSize,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
    )
}
