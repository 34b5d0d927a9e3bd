/*
 * Shows a recipe step's HTML text in a classic TextView hosted in Compose, styled with the theme's
 * fonts and colors. Each update parses the HTML into a SpannableStringBuilder. Two helpers then
 * edit that same builder in place before it is set as the text. The first swaps bold StyleSpans
 * for a span carrying the theme's bold typeface. The second deletes every literal "TimerIcon"
 * marker.
 */
package app.recipe.methods

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.sylavel.api.article.views.CustomTypefaceSpan
import design.ThemeLocals
import recipe.ui.model.RecipeMethodsSectionModel

@Composable
fun MethodStepTextView(
    htmlText: String,
    modifier: Modifier = Modifier,
    onTimerClick: (RecipeMethodsSectionModel.RecipeMethodsStep?) -> Unit
) {
    val context = LocalContext.current
    // Fonts are resolved from theme resource ids on every composition. The bold one is asserted
    // non-null with !! inside update, so a null typeface there crashes the update.
    val fontPrimaryNormal = ResourcesCompat.getFont(context, ThemeLocals.current.fontPrimaryNormal)
    val fontPrimaryBold = ResourcesCompat.getFont(context, ThemeLocals.current.fontPrimaryBold)
    val textColorSecondaryVariant = ThemeLocals.current.getTextColorSecondaryVariant()
    val textColorPrimary = ThemeLocals.current.textColorPrimary

    // TextView.setTextColor takes an ARGB int rather than a Compose Color, hence the conversion.
    val textColorSecondaryVariantInt = textColorSecondaryVariant.toArgb()
    // Computed but not used
    val timerColorInt = textColorPrimary.toArgb()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // factory builds and styles the TextView once. update runs after creation and again on
            // recomposition, rebuilding the spanned text from htmlText each time.
            AndroidView(
                factory = { ctx ->
                    TextView(ctx).apply {
                        setTextColor(textColorSecondaryVariantInt)
                        typeface = fontPrimaryNormal
                        textSize = 18f
                        textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        // The shadow color 0 is fully transparent, so despite its 48px x-offset
                        // this shadow draws nothing visible.
                        setShadowLayer(1f, 48f, 0f, 0)
                        // Inter-word justification is a platform feature that needs API 26 or
                        // later.
                        justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
                        // Adds no fixed extra spacing and scales each line's height by 1.2.
                        setLineSpacing(0f, 1.2f)
                        // Lets link spans produced by the HTML parse respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                },
                update = { textView ->
                    val parsedHtml = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    val modifiedHtml = SpannableStringBuilder(parsedHtml)

                    applyBoldSpans(modifiedHtml, fontPrimaryBold!!)
                    removeTimerIcons(modifiedHtml, context)

                    textView.text = modifiedHtml
                }
            )
        }
    }
}

/**
 * Replaces each StyleSpan whose style is exactly BOLD with a CustomTypefaceSpan over the same
 * range. BOLD_ITALIC spans do not match and are left as they are.
 */
fun applyBoldSpans(spannable: SpannableStringBuilder, fontBold: Typeface) {
    // getSpans returns a separate array, so adding and removing spans inside the loop does not
    // disturb the iteration.
    val spans = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
    for (span in spans) {
        if (span.style == Typeface.BOLD) {
            spannable.setSpan(
                CustomTypefaceSpan(null, fontBold),
                spannable.getSpanStart(span),
                spannable.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The original span is dropped so that only the custom typeface span styles that
            // range.
            spannable.removeSpan(span)
        }
    }
}

/**
 * Deletes every occurrence of the nine-character marker "TimerIcon" from the text.
 */
fun removeTimerIcons(spannable: SpannableStringBuilder, context: Context) {
    val timerIconPattern = Regex("TimerIcon")

    // Matches are listed first and then deleted from last to first, so earlier offsets stay valid.
    // For example, with matches at 5 and 20, deleting 20..28 first leaves 5..13 in place. The +9
    // equals the marker length, so each deletion covers exactly the match.
    timerIconPattern.findAll(spannable).toList().asReversed().forEach { matchResult ->
        // We remove "TimerIcon" text WITHOUT adding a ClickableSpan (removing all click) when clicked will not work
        spannable.delete(matchResult.range.first, matchResult.range.first + 9)
    }
}
