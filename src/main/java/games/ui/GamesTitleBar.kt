/*
 * Draws a full-width grey top app bar with an optional back arrow, and shows the given title as
 * scalable, start-aligned condensed text in the bar's dynamic content area. Spacing comes from
 * LocalDimens and colors from the Material color scheme, so the bar follows whatever theme and
 * dimensions the surrounding composition provides. Pressing the arrow only calls the caller's
 * onBackClick, and any navigation is left to that caller.
 */
package games.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import app.prirovan.compose.ColorPalette
import app.ui.dimens.LocalDimens
import com.sylavel.taldatia.games.R
import designsystem.components.ScalableText
import designsystem.components.TopAppBarWithDynamicContent
import ui.theme.sansSerifCondensedFamily

/**
 * showBackIcon defaults to true; when it is false the navigation slot stays empty and onBackClick
 * is never called.
 */
@Composable
fun GamesTitleBar(
    title: String,
    onBackClick: () -> Unit,
    showBackIcon: Boolean = true,
) {
    // Read during composition, so a newly provided dimensions value recomposes the bar with the
    // new title padding.
    val dimens = LocalDimens.current
    // The bar's title slot is empty; the title is drawn under the bar row.
    TopAppBarWithDynamicContent(
        modifier = Modifier.fillMaxWidth(),
        containerColor = ColorPalette.grey,
        title = {},
        navIcon = {
            if (showBackIcon) {
                // Created only when showBackIcon is true; its click lambda forwards straight to
                // onBackClick.
                IconButton(
                    onClick = { onBackClick() },
                    content = {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.baseline_arrow_back_24),
                            contentDescription = "Back",
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    },
                )
            }
        },
        dynamicContent = {
            ScalableText(
                text = title,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimens.space16,
                            bottom = dimens.space16,
                        ),
                color = MaterialTheme.colorScheme.onSurface,
                fontFamily = sansSerifCondensedFamily,
                style =
                    MaterialTheme.typography.titleLarge.copy(
                        textAlign = TextAlign.Start,
                    ),
            )
        },
    )
}
