/*
 * Renders a full-screen, centred error view with an optional title and message above a tinted
 * retry icon and label, and tapping anywhere calls the optional retry callback.
 */
package app.home.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import theme.AppTypography

@Composable
fun ErrorScreen(title: String?, message: String?, onRetry: (() -> Unit)? = null) {
    // The whole column is clickable, so a tap anywhere triggers retry; with no onRetry the tap is
    // still taken but does nothing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onRetry?.invoke() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title or message is skipped entirely, so the retry block can end up alone in the
        // centre.
        title?.let {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = AppTypography.baseTextStyle().copy(color = colorResource(id = R.color.colorPrimaryDark))
            )
        }
        message?.let {
            Text(
                text = message,
                textAlign = TextAlign.Center,
                style = AppTypography.baseTextStyle().copy(color = colorResource(id = R.color.colorPrimaryDark))
            )
        }
        // Fixed gap that separates the text from the retry icon.
        Spacer(modifier = Modifier.height(12.dp))
        // The retry icon and label always show, even when onRetry is null.
        Image(
            painter = painterResource(R.drawable.ic_retry),
            contentDescription = "Retry",
            colorFilter = ColorFilter.tint(colorResource(id = R.color.colorPrimaryDark))
        )
        Text(
            text = "Retry",
            style = AppTypography.baseTextStyle().copy(color = colorResource(id = R.color.colorPrimaryDark))
        )
    }
}
