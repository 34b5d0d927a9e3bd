/*
 * Draws a rounded, filled card with an optional header (an icon, or else a title) stacked above
 * caller-supplied content, all in one top-start column.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import commonui.composables.DefaultColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import theme.AppTypography

/**
 * Defaults follow the theme: a black fill in dark mode, otherwise the light background from
 * DefaultColors, and a title style recolored to the scheme's onBackground.
 */
@Composable
fun RoundedBoxCompose(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: (() -> Unit)? = null,
    color: Color = if (isSystemInDarkTheme()) Color.Black else DefaultColors.lightBackground(),
    cornerRadius: Dp = 24.dp,
    padding: Dp = 12.dp,
    startPadding: Dp = 12.dp,
    spacerHeight: Dp = 12.dp,
    textStyle: TextStyle = AppTypography.titleStyle().copy(color = MaterialTheme.colorScheme.onBackground),
    icon: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Modifier order matters: clipping before background rounds the fill's corners, and padding
    // after background insets the column inside the colored area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(color)
            .padding(padding)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon takes the place of the title text when both are given.
            if (icon != null) {
                // startPadding indents only the header, so the content below stays aligned to the
                // outer padding.
                Box(modifier = Modifier.padding(start = startPadding)) {
                    icon()
                }
                Spacer(modifier = Modifier.height(spacerHeight))
            } else if (text != null && text.isNotBlank()) {
                // With no icon, a null or blank text shows no header and no spacer. Only the title
                // row is clickable, and only when onClick is given.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = startPadding)
                        .let { if (onClick != null) it.clickable(onClick = onClick) else it },
                    style = textStyle
                )
                Spacer(modifier = Modifier.height(spacerHeight))
            }
            // Content is always drawn, last in the column, whether or not a header was shown.
            content()
        }
    }
}
