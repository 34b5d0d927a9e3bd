/*
 * Keeps one reusable RowScope content lambda for a swipe-up screen's button label.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.material3.Text

import theme.AppTypography

object SwipeUpScreenSingletons {
    /**
     * The RowScope receiver lets this be passed as a button's content slot. The label is fixed
     * text in black, so its colour does not change with the colour scheme.
     */
    val swipeUpButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Start watching",
            modifier = Modifier.wrapContentSize(),
            textAlign = TextAlign.Center,
            style = AppTypography
                .buttonStyle()
                .copy(color = Color.Black),
        )
    }
}
