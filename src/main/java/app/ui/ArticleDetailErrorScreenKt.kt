/*
 * Renders a full-screen error state: a centered title and message, then one tappable block with a
 * retry icon and its label that calls onRetryClicked. Strings default to resources, and styles and
 * icon tint default to MaterialTheme values, so callers can override any of them.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sylavel.prirovan.R
import designsystem.components.ScalableText

/** Error screen with a title, a message and a clickable retry icon with its label. */
@Composable
fun ArticleDetailErrorScreen(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.unable_to_load_stories),
    message: String = stringResource(R.string.sorry_we_could_not_update_this_screen_try_again),
    retryText: String = stringResource(R.string.retry),
    titleStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    messageStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    retryStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = MaterialTheme.colorScheme.secondary,
    onRetryClicked: () -> Unit
) {
    // The Box fills the available space so the column can be centered in it; the column's own
    // align(Center) overrides the TopStart content alignment.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Children default to Start alignment, so each child sets CenterHorizontally itself to be
        // centered.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // wrapContentWidth keeps the text only as wide as its content so the column can center
            // it; TextAlign.Center centers any wrapped lines.
            ScalableText(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                textStyle = titleStyle,
                textAlign = TextAlign.Center
            )
            // The 4 dp top padding is the only gap between title and message.
            ScalableText(
                text = message, modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 4.dp)
                    .align(Alignment.CenterHorizontally),
                textStyle = messageStyle,
                textAlign = TextAlign.Center
            )
            // Padding comes before clickable, so the 16 dp gap sits outside the tap target while
            // the icon and label together form it.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp)
                    .clickable(onClick = onRetryClicked),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With a null contentDescription, screen readers skip the icon and rely on the
                // label below it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_retry),
                    contentDescription = null,
                    tint = color
                )
                // The label keeps the inner column's Start alignment, so a label wider than the
                // icon extends to the right of it.
                ScalableText(
                    text = retryText,
                    modifier = Modifier
                        .padding(top = 16.dp),
                    textStyle = retryStyle
                )
            }
        }
    }
}
