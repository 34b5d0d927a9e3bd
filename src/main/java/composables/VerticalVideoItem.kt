/*
 * Renders vertical video cards, each an image with a badge laid over it and an HTML-formatted
 * label below. Both card composables build the same stack: a Box with an AsyncImage, a
 * bottom-aligned Column holding a translucent badge Row, and then a spacer and
 * LabelTextViewWithHtml, which hosts a ScaledTextSizeTextView through AndroidView so the label's
 * HTML shows as styled text. VerticalVideoCarousalItem takes its image height from the caller,
 * while VerticalVideoItem works it out from the screen width or fixes it at 460 dp. Every size,
 * padding and text style picks its value from windowSizeClass.isNotUnspecified.
 */
package composables

import coil.compose.AsyncImage
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.ui.util.isNotUnspecified
import commonui.composables.LiveKicker
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView
import com.sylavel.heraldsun.R
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.text.style.TextAlign
import theme.AppTypography
import androidx.compose.material3.Text
import kotlin.math.roundToInt

/**
 * Shows label as HTML in a classic Android text view, cut off with an ellipsis after maxLines
 * lines (two by default), in the given color, typeface and sp size; other modifiers go to the
 * AndroidView.
 */
@Composable
fun LabelTextViewWithHtml(
    modifier: Modifier = Modifier,
    label: String,
    textSize: Float,
    maxLines: Int = 2,
    color: Color,
    typeface: Typeface?
) {
    val context = LocalContext.current
    // Get the font (Font can be loaded from resources)
    val customFont = ResourcesCompat.getFont(context, R.font.source_sans_pro_semi_bold)

    // A new view is built on each recomposition, but AndroidView only takes the one handed to
    // factory when the view is first created, so typeface, max lines, color and size come from
    // that first instance.
    val textView = ScaledTextSizeTextView(context).apply {
        // Set initial configurations
        setTypeface(typeface)
        setMaxLines(maxLines)
        setEllipsize(TextUtils.TruncateAt.END)
        setTextColor(color.toArgb()) // Set the color
        // COMPLEX_UNIT_SP reads textSize as scaled pixels, so the user's font scale changes it, as
        // with sp in Compose.
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP, textSize
        )
    }

    // Legacy mode turns tags in label into spans, putting blank lines between block elements, so
    // markup styles the text rather than appearing as literal characters.
    val spannedText = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY)

    // update runs after creation and on later recompositions, and it only sets the text again; the
    // other view settings stay as they were first set.
    AndroidView(
        factory = {
            textView
        },
        modifier = modifier,
        update = {
            it.text = spannedText
        })

}

/**
 * Carousel card whose image height is fixed by imageHeight; the image keeps the full width and
 * scales to fill it, unlike VerticalVideoItem, which crops its image.
 */
@Composable
fun VerticalVideoCarousalItem(
    modifier: Modifier = Modifier,
    windowSizeClass: WindowSizeClass,
    label: String,
    imageHeight: Dp,
    imageUrl: String,
    title: String?,
    isLive: Boolean
) {
    // The play icon is 14 dp when isNotUnspecified is true, otherwise 12 dp.
    val icSize = if (windowSizeClass.isNotUnspecified) 14.dp else 12.dp
    val localContext = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // wrapContentHeight lets the box take the image's height, and clip rounds the corners of
        // both the image and the overlay on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The same placeholder drawable is shown while the image loads and if it fails, so the
            // card keeps its space either way.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageHeight),
                placeholder = painterResource(id = R.drawable.ic_placeholder),
                error = painterResource(id = R.drawable.ic_placeholder),
                contentScale = ContentScale.FillWidth
            )
            // The overlay sits in the image's bottom-start corner, inset 16 dp from the left,
            // right and bottom edges.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // Badge pill: black at 80% opacity with 4 dp corners and at least 22 dp tall, its
                // width wrapping its content plus 6 dp on each side.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .heightIn(min = 22.dp)
                        .background(
                            Color.Black.copy(
                                alpha = 0.8f
                            ), shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A live item shows only the LiveKicker, with no play icon or title.
                    if (isLive) {
                        LiveKicker(text = "Live")
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_video_rounded_play),
                            contentDescription = null,
                            modifier = Modifier
                                .size(icSize)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // With a null title the badge holds just the play icon and its trailing 6
                        // dp gap.
                        title?.let {
                            Text(
                                text = title,
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = when (windowSizeClass.isNotUnspecified) {
                                    true -> AppTypography.largeCarouselTitleStyle()
                                    false -> AppTypography.compactTitleStyle()
                                }
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The label uses 16 sp when isNotUnspecified is true and 14 sp otherwise, with the default
        // of two lines.
        LabelTextViewWithHtml(
            label = label,
            textSize = if (windowSizeClass.isNotUnspecified) {
                16f
            } else {
                14f
            },
            color = Color.White,
            typeface = ResourcesCompat.getFont(localContext, R.font.source_sans_pro_semi_bold)
        )
    }
}

/**
 * Standalone vertical card; it differs from the carousel variant in how image height, badge
 * padding, icon size and text sizes are worked out.
 */
@Composable
fun VerticalVideoItem(
    modifier: Modifier = Modifier,
    windowSizeClass: WindowSizeClass,
    label: String,
    imageUrl: String,
    title: String?,
    isLive: Boolean
) {
    // The value is the screen width in dp, not a density factor.
    val density = LocalConfiguration.current.screenWidthDp
    // Compact height: 45% of the screen width, scaled by 1.3
    val imageHeight = ((density * 0.45).roundToInt().times(1.3)).roundToInt()
    val imageModifier = Modifier
        .height(
            (if (windowSizeClass.isNotUnspecified) 460 else imageHeight).dp
        )
    val paddingModifierContent = Modifier
        .padding(
            start = 16.dp, bottom = 16.dp
        )
    // The badge's side padding is 12 dp when isNotUnspecified is true, otherwise 4 dp.
    val rowPaddingModifier = if (windowSizeClass.isNotUnspecified) {
        Modifier.padding(
            horizontal = 12.dp
        )
    } else {
        Modifier.padding(
            horizontal = 4.dp
        )
    }
    // The badge's minimum height is 40 dp when isNotUnspecified is true, otherwise 22 dp.
    val rowHeightModifier = if (windowSizeClass.isNotUnspecified) {
        Modifier.heightIn(
            min = 40.dp
        )
    } else {
        Modifier.heightIn(min = 22.dp)
    }
    // The play icon is 16 dp when isNotUnspecified is true, otherwise 12 dp.
    val iconSizeModifier = if (windowSizeClass.isNotUnspecified) {
        Modifier.size(16.dp)
    } else {
        Modifier.size(12.dp)
    }
    val localContext = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxHeight stretches the box to the height its parent allows, while the image inside
        // stays at the height set by imageModifier.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop fills the chosen height and cuts off whatever overflows, keeping the image's
            // proportions.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(imageModifier),
                placeholder = painterResource(id = R.drawable.ic_placeholder),
                error = painterResource(id = R.drawable.ic_placeholder),
                contentScale = ContentScale.Crop
            )
            // There is no end or top padding here, so a long title may reach the image's right
            // edge.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .then(paddingModifierContent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .then(rowHeightModifier)
                        .background(
                            Color.Black.copy(
                                alpha = 0.8f
                            ), shape = RoundedCornerShape(4.dp)
                        )
                        .then(rowPaddingModifier),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isLive) {
                        LiveKicker(text = "Live")
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_video_rounded_play),
                            contentDescription = null,
                            modifier = iconSizeModifier.align(alignment = Alignment.CenterVertically)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        title?.let {
                            Text(
                                text = title,
                                color = Color.White,
                                style = when (windowSizeClass.isNotUnspecified) {
                                    // Uses largeTitleStyle where the carousel variant uses
                                    // largeCarouselTitleStyle, and the text is not set to centre
                                    // alignment.
                                    true -> AppTypography.largeTitleStyle()
                                    false -> AppTypography.compactTitleStyle()
                                }
                            )
                        }
                    }
                }
            }
        }
        // A 10 dp square spacer; only its height matters in this column.
        Spacer(
            modifier = Modifier.size(10.dp)
        )
        // Label sizes are 2 sp larger than the carousel's: 18 sp when isNotUnspecified is true,
        // otherwise 16 sp.
        LabelTextViewWithHtml(
            label = label,
            textSize = if (windowSizeClass.isNotUnspecified) {
                18f
            } else {
                16f
            },
            color = Color.White,
            typeface = ResourcesCompat.getFont(localContext, R.font.source_sans_pro_semi_bold)
        )
    }
}
