/*
 * Stacks annotated strings vertically as separate clickable texts with 8dp gaps between them. A
 * tap opens the bullet's link through ExternalLinkOpener, using the context captured during
 * composition. The tapped character offset is ignored, and a bullet without a "URL" annotation
 * does nothing on tap.
 */
package zenbenix

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.theme.ExternalLinkOpener

@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    bullets: List<AnnotatedString>,
    textStyle: TextStyle = LocalTextStyle.current.copy(fontSize = 12.sp),
) {
    // This is read here because onClick runs outside composition, where LocalContext.current
    // cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        bullets.forEachIndexed { index, item ->
            ClickableText(
                text = item,
                style = textStyle,
                onClick = {
                    // Opens the first URL annotation anywhere in the bullet
                    item.getStringAnnotations("URL", 0, item.length).firstOrNull()?.let { stringAnnotation ->
                        ExternalLinkOpener.open(context = context, uri = Uri.parse(stringAnnotation.item))
                    }
                }
            )
            // Spacers go only between items, so there is no trailing gap after the last bullet,
            // and an empty list renders just the empty Column.
            if (index != bullets.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
