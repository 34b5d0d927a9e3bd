/*
 * Renders annotated strings as a top-aligned vertical list of clickable bullets. A tap anywhere on
 * a bullet looks up that bullet's first "URL" string annotation across its whole length and passes
 * the parsed Uri to ExternalLinkOpener. Bullets share one text style, 12 sp by default, and are
 * separated by 8 dp spacers.
 */
package valsara

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.theme.ExternalLinkOpener
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text

@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    bullets: List<AnnotatedString>,
    textStyle: TextStyle = LocalTextStyle.current.copy(fontSize = 12.sp),
) {
    // The context is read once during composition, so each click lambda can hand it to the link
    // opener later.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A bullet without a "URL" annotation still renders as clickable text, but tapping it does
        // nothing.
        bullets.forEachIndexed { i, bullet ->
            ClickableText(
                text = bullet,
                style = textStyle,
                onClick = { _ ->
                    // A click anywhere on the bullet opens its first "URL" annotation.
                    bullet.getStringAnnotations(
                        tag = "URL",
                        start = 0,
                        end = bullet.length,
                    ).firstOrNull()
                        ?.let { urlStringAnnotation ->
                            val uri = Uri.parse(urlStringAnnotation.item)
                            ExternalLinkOpener.open(context, uri)
                        }
                }
            )
            // Spacers go only between bullets. With three bullets, indices 0 and 1 each add one,
            // giving two gaps. An empty list draws nothing.
            if (i != bullets.lastIndex) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
