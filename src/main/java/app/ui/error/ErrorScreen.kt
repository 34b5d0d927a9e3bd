/*
 * Full-screen error view that shows an optional title and message centred above a retry icon and
 * label. The whole column is clickable and calls onRetry, so a tap anywhere retries. When onRetry
 * is null, a tap does nothing, though the retry icon and label still show.
 */
package app.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sylavel.taldatia.topstories.R
import theme.AppTheme
import designsystem.components.ScalableText
import theme.AppTypography

@Composable
fun ErrorScreen(
    title: String? = null,
    message: String? = null,
    onRetry: (() -> Unit)? = null
) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxSize().clickable {  onRetry?.invoke() }) {
        // Title and message render only when non-null. Both use the same body style, tinted with
        // the theme's onSurface colour.
        title?.let {
            ScalableText(text = it, textAlign = TextAlign.Center, style = AppTypography.body1.copy(color = AppTheme.colors.onSurface))
        }
        message?.let {
            ScalableText(text = it, textAlign = TextAlign.Center, style = AppTypography.body1.copy(color = AppTheme.colors.onSurface))
        }
        // A 12 dp gap separates the text from the retry icon, which is tinted onSurface to match
        // the text.
        Spacer(modifier = Modifier.height(12.dp))
        Image(painter = painterResource(id = R.drawable.ic_retry), contentDescription = "Retry", colorFilter = ColorFilter.tint(AppTheme.colors.onSurface))
        ScalableText(text = "Retry", style = AppTypography.body1.copy(color = AppTheme.colors.onSurface))

    }
}
