/*
 * Renders a vertical carousel card: an image fills a rounded-corner box, and a column at its
 * bottom-left overlays a white label and a translucent pill below it. VerticalVideoCarouselItems
 * passes the label to LabelTextViewWithHtml, which turns it into annotated text and draws it with
 * ScalableAnnotatedText. What the pill shows depends on isPlaceholder: either the caller's
 * placeholderExtraLabel slot, or an optional icon image followed by optional icon text.
 */
package tortevik

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.designsystem.theme.toAnnotatedString
import designsystem.components.ScalableAnnotatedText

/**
 * Takes fontSize as a plain Float and turns it into sp, so 18f becomes 18.sp. Text longer than
 * maxLines, two by default, ends in an ellipsis.
 */
@Composable
fun LabelTextViewWithHtml(
    modifier: Modifier = Modifier,
    label: String,
    fontSize: Float,
    maxLines: Int = 2,
    color: Color,
    typeface: Typeface? = null
) {
    // The conversion runs again on every recomposition, because nothing remembers its result.
    val annotatedText = toAnnotatedString(label)

    // typeface is not applied to the text
    ScalableAnnotatedText(
        text = annotatedText,
        modifier = modifier,
        fontSize = fontSize.sp,
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * The outer Column holds only the Box, so the card's size comes entirely from modifier.
 * cornerRadius clips both the image and the overlay.
 */
@Composable
fun VerticalVideoCarouselItems(
    modifier: Modifier = Modifier,
    label: String,
    imageUrl: String,
    icon: String?,
    isPlaceholder: Boolean,
    cornerRadius: Dp = 12.dp,
    placeholderRes: Int,
    colorRes: Int? = null,
    iconRes: Int? = null,
    styleText: TextStyle = TextStyle.Default,
    placeholderExtraLabel: @Composable () -> Unit = {},
    iconSize: Dp = 14.dp
) {
    // Read during composition because the ResourcesCompat call below needs a Context.
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {

        // Fills all the space the caller gives it. Center alignment places the image, and the text
        // column overrides it with BottomStart.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(cornerRadius)),
            contentAlignment = Alignment.Center
        ) {
            ImageWithGradientBlur(
                imageUrl = imageUrl,
                imageResId = placeholderRes
            )

            // A 12dp inset on the left, right and bottom keeps the text clear of the clipped
            // corners. There is no top padding, so a taller label grows upward over the image.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = 12.dp,
                        end = 12.dp,
                        bottom = 12.dp
                    ),
                verticalArrangement = Arrangement.Top
            ) {
                LabelTextViewWithHtml(
                    label = label,
                    fontSize = 18f,
                    color = Color.White,
                    typeface = colorRes?.let {
                        ResourcesCompat.getFont(context, it)
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The pill is as wide as its content but at least 22dp tall. With 6dp padding on
                // each side, an empty pill still measures 12dp by 22dp.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .heightIn(min = 22.dp)
                        .background(
                            Color.LightGray.copy(alpha = 0.1f),
                            RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Placeholder mode shows only the slot content and ignores iconRes and icon.
                    if (isPlaceholder) {
                        placeholderExtraLabel()
                    } else {
                        // The 6dp spacer comes only with the image, so text without an image
                        // starts right at the pill's padding.
                        if (iconRes != null) {
                            Image(
                                painter = painterResource(id = iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(iconSize)
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        // When icon is null, only the image remains, or an empty pill if iconRes
                        // is null too.
                        if (icon != null) {
                            Text(
                                text = icon,
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = styleText
                            )
                        }
                    }
                }
            }
        }
    }
}
