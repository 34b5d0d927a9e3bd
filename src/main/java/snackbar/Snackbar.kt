/*
 * Draws a message bar whose colors come from the intent. It can add an action button and, after
 * that button, a small icon that dismisses. The caller supplies the text, the intent, the config
 * and the callbacks. The composable keeps no state of its own, so every click only calls back into
 * the caller's SnackbarCallbacks. Heights come from SnackbarDefaults and spacing from LocalDimens.
 */
package snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens.LocalDimens
import app.ui.snackbar.SnackbarDefaults
import app.ui.snackbar.SnackbarIntent

@Composable
fun Snackbar(
    message: String,
    intent: SnackbarIntent = SnackbarIntent.General,
    config: SnackbarConfig = SnackbarConfig(),
    callbacks: SnackbarCallbacks = SnackbarCallbacks()
) {
    // The outer transparent Box keeps the height between the default minimum and maximum and
    // insets its content by space40 on every side, so the colored bar sits away from the screen
    // edges.
    Box(
        modifier = Modifier
            .background(color = Color.Transparent)
            .fillMaxWidth()
            .heightIn(min = SnackbarDefaults.minHeight, max = SnackbarDefaults.maxHeight)
            .padding(
                horizontal = LocalDimens.current.space40,
                vertical = LocalDimens.current.space40
            )
    ) {
        // The Row fills that inset Box, so its background is the visible bar, and each child is
        // space12 from the next.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = intent.backgroundColor())
                .padding(horizontal = LocalDimens.current.space40),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.space12)
        ) {
            // The weight of 1f gives the message all the width the action group leaves over, and
            // text past two lines ends in an ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = message,
                color = intent.textAndIconColor(),
                style = MaterialTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // A null, empty or whitespace-only label hides the whole action group, icon included.
            // For example, an actionLabel of "  " shows neither the button nor the icon, even when
            // showTileIcon is true.
            if (!config.actionLabel.isNullOrBlank()) {

                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(color = intent.backgroundColor()),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(
                        onClick = { callbacks.onActionButtonClick() }
                    ) {
                        Text(
                            text = config.actionLabel,
                            color = intent.textAndIconColor(),
                            style = MaterialTheme.typography.body1,
                        )
                    }
                    // Trailing icon, shown only when enabled and a drawable is set
                    if (config.showTileIcon && config.tileIcon != null) {
                        // Clicking the icon calls onDismiss, not the action callback, and the null
                        // contentDescription gives the icon no spoken label.
                        Icon(
                            painter = painterResource(id = config.tileIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(LocalDimens.current.space12)
                                .clickable { callbacks.onDismiss() },
                            tint = intent.textAndIconColor()
                        )
                    }
                }

            }

        }
    }
}
