/*
 * Draws a 56dp-tall masthead row with the logo in the middle and a clickable search icon at the
 * end. An empty box at the start is the same size as the icon, so the logo stays centred across
 * the full row. One tint is resolved first and shared by the logo and the icon. The icon falls
 * back to white or black by system theme when there is no tint.
 */
package topstories.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.prirovan.compose.ColorPalette
import app.prirovan.compose.LocalUnspecifiedColor
import app.ui.dimens.LocalDimens
import app.ui.dimens.bottomPadding
import app.ui.dimens.horizontalPadding
import app.ui.dimens.logoSize
import app.home.blocks2.LogoUiData

@Composable
fun MastheadLogoHeader(
    logoUiData: LogoUiData,
    onSearchClick: () -> Unit
) {
    val dimens = LocalDimens.current
    val unspecifiedColor = LocalUnspecifiedColor.current

    // A specified LocalUnspecifiedColor wins even when applyWhiteTint is true. Null means the logo
    // keeps its own colours and gets no filter.
    val tint =
        if (unspecifiedColor != Color.Unspecified) {
            unspecifiedColor
        } else if (logoUiData.applyWhiteTint) {
            ColorPalette.whiteTintColor
        } else {
            null
        }

    val imageSize = dimens.logoSize

    // The padding is applied before height(56.dp), so the row's total height is 56dp plus the top
    // and bottom padding.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    start = dimens.horizontalPadding,
                    end = dimens.horizontalPadding,
                    top = dimens.logoSize,
                    bottom = dimens.bottomPadding,
                )
                .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // This empty box mirrors the search icon's width, so the weighted box between them is
        // centred in the row.
        Box(modifier = Modifier.size(imageSize))
        // weight(1f) gives this box all the width left after the two imageSize boxes.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(logoUiData.logoResId),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                colorFilter =
                    tint?.let {
                        ColorFilter.tint(it)
                    },
            )
        }
        // When no tint was resolved, the icon uses white in dark theme and black otherwise, while
        // the logo stays unfiltered.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
            modifier = Modifier.size(imageSize)
                .clickable { onSearchClick.invoke() },
            tint = tint ?: if (isSystemInDarkTheme()) Color.White else Color.Black
        )
    }
}
