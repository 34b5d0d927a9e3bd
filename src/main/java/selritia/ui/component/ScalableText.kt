package selritia.ui.component

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView
import app.selritia.util.htmlToText as formatContent
import theme.LinkColor

/**
 * A composable that displays scaled text similar to regular text.
 *
 * @param content text to be displayed
 * @param modifier modifier applied to the view
 * @param typeface TextView typeface
 * @param color of text
 * @param textSize text size in sp
 * @param lineSpacing extra spacing between lines
 */
@Composable
fun ScalableText(
    content: String,
    modifier: Modifier = Modifier,
    typeface: Typeface?,
    color: Color,
    textSize: Float,
    lineSpacing: Float,
) {
    val context = LocalContext.current

    // A View is used so text size and line spacing follow the TextView's own scaling. typeface is
    // applied only when non-null.
    val applyStyle: ScaledTextSizeTextView.() -> Unit = {
        typeface?.let { this.typeface = it }
        setTextColor(color.toArgb())
        // This makes links in the formatted content respond to taps.
        movementMethod = LinkMovementMethod()
        setLinkTextColor(LinkColor.toArgb())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

        // lineSpacing is added to each line's height. A multiplier of 1.0 leaves the base height
        // unchanged.
        setLineSpacing(
            lineSpacing,
            1.0f,
        )
    }

    // update runs formatContent again whenever content changes, so the shown text follows the
    // latest string.
    AndroidView(
        factory = { ScaledTextSizeTextView(context) },
        modifier = modifier,
        update = { view ->
            view.applyStyle()
            view.text = formatContent(content)
        },
    )
}
