/*
 * Renders a recipe's notes: a heading, then the HTML notes in a platform TextView cut to four
 * lines until expanded. Two saveable flags drive it. The TextView's update block checks after
 * layout whether the text runs past four lines and sets isReadMoreShouldShow, which adds a fade
 * overlay and a read more/less toggle. Tapping the toggle flips readMoreSetBool, which recomposes
 * and lifts the line limit. The heading needs non-empty notes, while the text block only needs
 * them non-null.
 */
package recipe.notes

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import android.os.Build
import android.text.Html
import android.text.Layout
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
import androidx.compose.material3.Text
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import app.recipe.mapper.drawBrushOverlay
import design.LocalTorviTecPadding
import design.ThemeLocals
import com.sylavel.torvitec.R


@Composable
fun RecipeNotes(recipeNotes: String?) {

    // True once the user has expanded the notes; rememberSaveable keeps it across configuration
    // changes, so expanded notes stay expanded after rotation.
    var readMoreSetBool by rememberSaveable { mutableStateOf(false) }
    // Written only by the posted line check; it starts false, so the first frame shows neither
    // overlay nor button until the TextView has laid out.
    var isReadMoreShouldShow by rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current

    // Font and colour are read here because the AndroidView factory is not composable and cannot
    // read ThemeLocals itself.
    val font = ResourcesCompat.getFont(context, ThemeLocals.current.fontSecondaryNormal)
    val color = ThemeLocals.current.getTextColorDefault().toArgb()

    // For an empty string the heading is skipped, yet the column below still builds an empty
    // TextView, since it only tests for null.
    if (!recipeNotes.isNullOrEmpty()) {
        Text(
            modifier = Modifier
                .padding(
                    start = LocalTorviTecPadding.current.recipeDetailPageHorizontalPadding,
                    top = 0.dp,
                    end = LocalTorviTecPadding.current.recipeDetailPageHorizontalPadding,
                    bottom = 8.dp
                )
                .fillMaxWidth(),
            text = stringResource(R.string.recipe_notes),
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            color = ThemeLocals.current.getTextColorPrimary(),
            fontFamily = ThemeLocals.current.fontFamilySecondary,
            lineHeight = 30.sp)
    }

    Column(
        modifier = Modifier
            .padding(
                start = LocalTorviTecPadding.current.recipeDetailPageHorizontalPadding,
                top = 0.dp,
                end = LocalTorviTecPadding.current.recipeDetailPageHorizontalPadding,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (recipeNotes != null) {
            Box(
                modifier = Modifier
            ) {
                // factory runs once and sets fixed styling; update runs on first composition and
                // again when readMoreSetBool or recipeNotes changes, re-parsing the HTML and
                // resetting maxLines.
                AndroidView(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    factory = { ctx ->
                        TextView(ctx).apply {
                            setTextColor(color)
                            text = Html.fromHtml(recipeNotes, Html.FROM_HTML_MODE_COMPACT)
                            textSize = 18f
                            setLineSpacing(0f, 1.2f)
                            setLinkTextColor(color)
                            typeface = font
                            // Inter-word justification exists only from API 29, so older devices
                            // keep the default alignment.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
                            }
                        }
                    },
                    update = { textView ->
                        textView.text = Html.fromHtml(recipeNotes, Html.FROM_HTML_MODE_COMPACT)
                        textView.maxLines = if (readMoreSetBool) Integer.MAX_VALUE else 4
                        // Line count is only known after layout, so it is checked on the next frame
                        textView.post {
                            // With six laid-out lines this becomes true and recomposition adds the
                            // overlay and button; writing the same value again leaves the state
                            // unchanged, so repeated posts cause no further recomposition.
                            isReadMoreShouldShow = textView.lineCount > 4
                        }
                    }
                )

                // Gradient overlay for fade effect
                if (!readMoreSetBool && isReadMoreShouldShow) {
                    // matchParentSize sizes the overlay to the Box, which wraps only the TextView.
                    // At density 2, startY is 2 × 0.7 × 100 = 140 px and endY is 200 px, so the
                    // fade runs from 70 dp to 100 dp down the text.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .drawBrushOverlay(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        ThemeLocals.current.getBackgroundColor().copy(alpha = 0.9f)
                                    ),
                                    startY = LocalDensity.current.density * 0.7f * 100.dp.value,
                                    endY = LocalDensity.current.density * 100.dp.value
                                )
                            )
                            .background(ThemeLocals.current.getBackgroundColor())
                    )
                }
            }

            // Read More Button
            if (isReadMoreShouldShow) {
                // Stays visible after expanding so the notes can be collapsed again; the 16 dp top
                // gap applies only while collapsed.
                Row(
                    modifier = Modifier
                        .padding(top = if (!readMoreSetBool) 16.dp else 0.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val readMoreText = stringResource(if (readMoreSetBool) R.string.read_less else R.string.read_more)
                    // Tapping flips readMoreSetBool, which swaps this label and makes update set
                    // maxLines to Integer.MAX_VALUE or back to 4.
                    Text(
                        text = readMoreText,
                        modifier = Modifier.clickable { readMoreSetBool = !readMoreSetBool },
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = ThemeLocals.current.getPrimaryColor(),
                        fontFamily = ThemeLocals.current.fontFamilySecondary
                    )
                }
            }

        }
    }
}
