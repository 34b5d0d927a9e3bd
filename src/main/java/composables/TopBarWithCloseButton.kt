/*
 * Builds a full-width Cupertino-style top bar by passing two slot lambdas to CupertinoTopBar: a
 * centered title as the background and a close button as the trailing content. Both colors default
 * to black, and closing is left to the caller's callback.
 */
package composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import theme.AppTypography
import commonui.composables.CupertinoTopBar as cupertinoTopBar
import commonui.composables.DefaultCupertinoCloseButton as defaultCupertinoCloseButton

@Composable
fun TopBarWithCloseButton(
    title: String,
    textColor: Color = Color.Black,
    closeButtonColor: Color = Color.Black,
    onCloseButtonPressed: () -> Unit,
) {
    // Title fills the bar under the close button, centered; textColor is merged over body1,
    // replacing only its color.
    cupertinoTopBar(
        modifier = Modifier.fillMaxWidth(),
        background = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.body1().merge(TextStyle(color = textColor)),
            )
        },
        trailing = {
            defaultCupertinoCloseButton(
                color = closeButtonColor,
                onClick = { onCloseButtonPressed() },
            )
        },
    )
}
