/*
 * Shows an HTML-formatted label in Compose by wrapping a ScaledTextSizeTextView in an AndroidView.
 * The text view is styled from the arguments, the label is parsed with HtmlCompat, and the update
 * block sets the parsed result as the view's text.
 */
package app.renderer

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.sylavel.taldatia.prirovan.R
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView

@Composable
fun LabelTextViewWithHtml(
    modifier: Modifier =Modifier,
    label: String,
    textSize: Float,
    maxLines: Int = 2,
    color: Color,
    typeface: Typeface
) {
    val context = LocalContext.current
    val fontHelvetica = ResourcesCompat.getFont(context, R.font.source_sans_pro_semi_bold)

    val textView = ScaledTextSizeTextView(context).apply {
        setTypeface(typeface)
        setMaxLines(maxLines)
        // Text that needs more than maxLines is cut off with an ellipsis at the end.
        ellipsize= TextUtils.TruncateAt.END
        setTextColor(color.toArgb())
        // textSize is read as sp, so it also scales with the system font size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }
    
    // Legacy mode separates block elements such as paragraphs with blank lines, and the label is
    // parsed again on each recomposition.
    val spanned = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY)

    AndroidView(
        factory = { textView },
        modifier =modifier,
        update = {
            it.text = spanned
        }
    )
}
