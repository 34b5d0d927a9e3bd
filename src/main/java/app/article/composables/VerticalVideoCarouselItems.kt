/*
 * Renders a video carousel card. A cropped image fills a box with rounded corners, and a darkening
 * vertical gradient lies over it. At the bottom left sit an HTML-formatted label and a small dark
 * badge beneath it. LabelTextViewWithHtml parses the label's HTML into styled text and hosts an
 * Android text view inside Compose through AndroidView. The badge shows a live kicker when isLive
 * is set, or else a play icon with an optional subtitle. The large flag switches the icon size,
 * label text size and subtitle style together.
 */
package app.article.composables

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.sylavel.api.article.R
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView
import com.sylavel.commonui.R as CommonR
import commonui.composables.LiveKicker
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import theme.AppTypography

/**
 * Shows label as HTML-styled text, limited to maxLines lines (two by default) and cut with an
 * ellipsis at the end. textSize is read in sp units, so it scales with the user's font size
 * setting.
 */
@Composable
fun LabelTextViewWithHtml(
    modifier: Modifier = Modifier,
    label: String,
    textSize: Float,
    maxLines: Int = 2,
    color: Color,
    typeface: Typeface?,
) {
    val context = LocalContext.current
    // Result unused; the text view takes the typeface passed in.
    ResourcesCompat.getFont(context, R.font.source_sans_pro_semi_bold)

    val textView = ScaledTextSizeTextView(context).apply {
        this.typeface = typeface
    }

    textView.maxLines = maxLines
    textView.ellipsize = TextUtils.TruncateAt.END
    textView.setTextColor(color.toArgb())
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

    // Legacy mode turns tags into text spans and decodes entities such as &amp;, while a label
    // without tags comes through as plain text.
    val text = HtmlCompat.fromHtml(
        label,
        HtmlCompat.FROM_HTML_MODE_LEGACY,
    )

    // The factory hands the already configured view to Compose, and update assigns the parsed text
    // each time it runs, so a changed label reaches the view.
    AndroidView(
        factory = { textView },
        modifier = modifier,
        update = { it.text = text },
    )
}

@Composable
fun VerticalVideoCarouselItems(
    modifier: Modifier = Modifier,
    large: Boolean,
    label: String,
    imageUrl: String,
    subtitle: String?,
    isLive: Boolean,
    cornerRadius: Dp = 8.dp,
) {
    // The icon is drawn only in the non-live branch, so iconSize has no effect when isLive is
    // true.
    val iconSize = if (large) 14.dp else 12.dp
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clipping this box to cornerRadius rounds the image and the gradient together, because
        // both are drawn inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(cornerRadius)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop scales the image to cover the whole box and trims the overflow. The placeholder
            // appears when loading fails.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                error = painterResource(id = CommonR.drawable.ic_placeholder),
                fallback = painterResource(id = CommonR.drawable.ic_placeholder),
                contentScale = ContentScale.Crop,
            )

            // This layer is declared after the image, so it draws on top. It runs from transparent
            // at the top to 90% black at the bottom, which gives the white text at the bottom
            // contrast against bright images.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.3f),
                                Color.Black.copy(alpha = 0.9f),
                            ),
                        ),
                    ),
            )

            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The label is 16sp on large cards and 14sp otherwise. The semi-bold font is
                // loaded here and passed in as the typeface.
                LabelTextViewWithHtml(
                    label = label,
                    textSize = if (large) 16f else 14f,
                    color = Color.White,
                    typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semi_bold),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The badge is only as wide as its content and at least 22dp tall. Its 80% black
                // rounded background keeps the icon and subtitle readable over light parts of the
                // image.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .heightIn(min = 22.dp)
                        .background(Color.Black.copy(alpha = 0.8f), shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Live items show only the kicker, and the play icon and subtitle are skipped
                    // even when a subtitle is given.
                    if (isLive) {
                        LiveKicker(text = "Live")
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_video_rounded_play),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // When subtitle is null, the badge holds just the icon and the 6dp spacer
                        // after it.
                        subtitle?.let {
                            Text(
                                text = it,
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = if (large) AppTypography.subtitleLargeStyle() else AppTypography.subtitleStyle(),
                            )
                        }
                    }
                }
            }
        }
    }
}
