/*
 * Shows a recipe's HTML intro in a platform TextView that collapses to four lines, adding a fade
 * and a read-more toggle once the text is longer. The HTML is parsed once in the view factory,
 * where each URL span is swapped for a RecipeLinkSpan so that span handles taps. The update
 * callback sets the line limit from the saved expanded flag and then, after layout, records
 * whether the text runs past four lines. That recorded flag drives both the fade overlay and the
 * toggle, and expanding through the toggle also calls the optional onExpand.
 */
package app.recipe.intro

import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.recipe.mapper.HtmlImageGetter
import app.recipe.mapper.drawBrushOverlay
import com.sylavel.torvitec.R
import design.LocalTorviTecPadding as LocalDimensions
import design.ThemeLocals as LocalTheme
import ui.component.HorizontalDivider

/**
 * linkColor is only handed to HtmlImageGetter, and onExpand is optional.
 */
@Composable
fun RecipeIntroText(
    text: String? = null,
    onExpand: (() -> Unit)? = null,
    linkColor: Int = 0
) {
    // rememberSaveable keeps both flags across configuration changes, and the text starts
    // collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // Set only by the posted lineCount check, so it stays false until the TextView has laid out
    // once.
    var isReadMoreShouldShow by rememberSaveable { mutableStateOf(false) }
    // Font and color are read here because the factory lambda is not composable and cannot read
    // composition locals.
    val typeface = ResourcesCompat.getFont(LocalContext.current, LocalTheme.current.fontSecondaryNormal)
    val color = LocalTheme.current.textColorSecondary.toArgb()

    Column(
        modifier = Modifier.padding(
            horizontal = LocalDimensions.current.recipeDetailPageHorizontalPadding,
            vertical = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With null text the view and fade are skipped, but the divider still renders.
        if (text != null) {
            Box(
                modifier = Modifier
            ) {
                // The factory builds and fills the TextView once, while update reruns whenever
                // isExpanded changes because it reads that state.
                AndroidView(
                    factory = { ctx ->
                        TextView(ctx).apply {
                            setTextColor(color)
                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            // This setter takes sp, so the size scales with the user's font
                            // setting.
                            textSize = 18F
                            setLineSpacing(0f, 1.2f)
                            this.typeface = typeface

                            // Inter-word justification exists only from API 29, so older devices
                            // keep ragged start-aligned text.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
                            }

                            // Without LinkMovementMethod, the clickable spans in the text would
                            // not react to taps.
                            movementMethod = LinkMovementMethod.getInstance()
                            // Swap the plain URL spans for spans that route recipe links in-app
                            this.text = text?.trimStart()?.run {
                                // Legacy mode separates block elements with blank lines, img tags
                                // are resolved through HtmlImageGetter, and the null tag handler
                                // leaves unknown tags unhandled.
                                HtmlCompat.fromHtml(
                                    this,
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    HtmlImageGetter(this@apply, linkColor = linkColor),
                                    null
                                )
                            }?.run {
                                // Copied into a mutable builder so spans can be replaced, with
                                // each link keeping its range and flags, so a link over characters
                                // 10 to 20 stays over 10 to 20.
                                SpannableStringBuilder(this).apply {
                                    // getSpans returns an array snapshot, so removing spans inside
                                    // the loop does not disturb the iteration.
                                    for (span in getSpans(0, length, URLSpan::class.java)) {
                                        val start = getSpanStart(span)
                                        val end = getSpanEnd(span)
                                        val flags = getSpanFlags(span)

                                        // The URLSpan is removed first so it cannot also claim the
                                        // tap alongside its replacement.
                                        removeSpan(span)
                                        setSpan(RecipeLinkSpan(span), start, end, flags)
                                    }
                                }
                            } ?: ""
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    update = { textView ->
                        textView.maxLines = if (isExpanded) Integer.MAX_VALUE else 4
                        textView.post {
                            // Posted so lineCount is read after layout with the new maxLines,
                            // since before layout it can read as zero.
                            isReadMoreShouldShow = textView.lineCount > 4
                        }
                    }
                )

                // Fade out the collapsed text
                if (!isExpanded && isReadMoreShouldShow) {
                    // The gradient runs from 70 dp to 100 dp in pixels: at density 2 that is 140
                    // px to 200 px, going from transparent to 90% surface color.
                    val density = LocalDensity.current
                    // matchParentSize sizes the overlay to the Box that the TextView sizes, and
                    // being declared later it draws above the text.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .drawBrushOverlay(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        LocalTheme.current.surfaceColor.copy(alpha = 0.9f)
                                    ),
                                    startY = density.density * 0.7f * 100.dp.value,
                                    endY = density.density * 100.dp.value
                                )
                            )
                            .background(LocalTheme.current.surfaceColor)
                    )
                }
            }
        }

        // The toggle stays visible in both states while the text overflows, so it can switch
        // between read more and read less.
        if (isReadMoreShouldShow) {
            // The 16 dp gap shows only when collapsed, below the faded text.
            Row(
                modifier = Modifier
                    .padding(top = if (!isExpanded) 16.dp else 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = if (isExpanded) stringResource(R.string.read_less) else stringResource(R.string.read_more),
                    modifier = Modifier.clickable {
                        // onExpand fires only when going from collapsed to expanded, not on read
                        // less.
                        isExpanded = !isExpanded
                        if (isExpanded) {
                            onExpand?.invoke()
                        }
                    },
                    color = LocalTheme.current.textColorPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = LocalTheme.current.fontFamilyPrimary
                )
            }
        }

        // The divider renders whether or not there is text or a toggle.
        HorizontalDivider(modifier = Modifier.padding(top = 16.dp))
    }
}
