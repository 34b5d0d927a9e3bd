/*
 * Hosts an Android TextView inside Compose so that content can be shown as parsed HTML with
 * clickable links. The view is created once for each context and styled directly in the composable
 * body, and the AndroidView update block then sets its text.
 */
package selritia.ui.component

import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TextViewWithUnicode(
    content: String,
    modifier: Modifier = Modifier,
    typeface: Typeface?,
    color: Color,
    textSize: Float,
    lineSpacingExtra: Float,
    lineSpacingMultiplier: Float,
    maxLines: Int = Integer.MAX_VALUE
) {
  val context = LocalContext.current
  // The view is remembered, so these settings reach the displayed view on every recomposition.
  val textView = remember(context) { TextView(context) }
  // A null typeface leaves the view's current typeface in place.
  if (typeface != null) textView.typeface = typeface
  textView.maxLines = maxLines
  textView.setTextColor(color.toArgb())
  // LinkMovementMethod lets taps on link spans from the parsed HTML open them.
  textView.movementMethod = LinkMovementMethod()
  // The size is read as sp, so it follows the user's font scale.
  textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
  textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
  AndroidView(factory = { textView }, modifier = modifier) { textView: TextView ->
    // Renders the content as HTML so links and entities are shown
    textView.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
  }
}
