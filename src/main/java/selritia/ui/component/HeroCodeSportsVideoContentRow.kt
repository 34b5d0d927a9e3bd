/*
 * Renders a tappable video card in Compose: Coil loads the image asynchronously, and a
 * gradient-backed overlay is stacked over the lower half of the card. The outer Box layers the
 * image and the overlay, and the overlay's Column puts a rounded pill (play icon plus headline)
 * above the kicker text. Colors, font family and pill styling come from the theme composition
 * local and SelriTiaColors, so the card follows whichever theme is provided above it. A click
 * passes every video field to the callback, with nulls turned into empty strings.
 */
package selritia.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.sylavel.selritia.R
import selritia.ui.design.SelriTiaColors
import selritia.ui.design.LocalSelriTiaTheme

/**
 * Hero video card: the image with a bottom gradient overlay that holds a play pill
 * and a title. Clicking the card hands the video's fields to [onClick].
 */

@Composable
fun HeroCodeSportsVideoContentRow(
    kicker: String? = null,
    headline: String? = null,
    imageUrl: String? = null,
    videoId: String,
    byline: String? = null,
    timestamp: String? = null,
    onClick: ((videoId: String, timestamp: String, headline: String, kicker: String, byline: String, imageUrl: String) -> Unit)? = null) {

    // The clickable modifier sits on the outermost Column, so a tap anywhere on the image or
    // overlay triggers it. When onClick is null the card still takes clicks, but nothing is
    // called.
    Column(
        modifier = Modifier
            .clickable {
                // Each nullable field is coalesced to "" so the callback receives only non-null
                // Strings. For example, timestamp null and byline "Staff" arrive as timestamp ""
                // and byline "Staff". videoId is passed as given because it is already non-null.
                onClick?.invoke(videoId, timestamp ?: "", headline ?: "", kicker ?: "", byline ?: "", imageUrl ?: "")
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks its children in declaration order, so the image is drawn first and the
        // overlay paints on top of it.
        Box {
            // Image
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .placeholder(R.drawable.ic_placeholder_temp)
                    .size(Size.ORIGINAL)
                    .build()
            )

            // Reading painter.state here makes this composable recompose as Coil's load
            // progresses. Only the Success state draws anything, so while loading or after an
            // error no image is placed and the Box takes its size from the overlay alone.
            when (painter.state) {
                is AsyncImagePainter.State.Success -> {
                    // aspectRatio(16/9) fixes the height from the width, so a 360dp-wide card gets
                    // a 202.5dp-tall image. FillWidth scales the bitmap to match that width.
                    Image(
                        painter = painter,
                        contentDescription = "title image",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .aspectRatio(16f / 9f)
                            .fillMaxWidth()
                            .wrapContentHeight()
                    )
                }

                else -> { }
            }

            // Overlay
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, SelriTiaColors.overlayGradientColor())
                        )
                    )
            ) {
                // The enclosing gradient box covers the bottom half of the stack (fillMaxHeight
                // 0.5) and fades from transparent to the overlay color. Aligning this Column to
                // its bottom with 16dp padding puts the text over the darkest part of the fade.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // RoundedCornerShape(50) is a percentage, so each corner uses half the pill's
                    // height and the ends are fully round. clip comes before background so the
                    // fill follows that shape.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .background(LocalSelriTiaTheme.current.pillBackgroundColor)
                    ) {
                        // The 16dp horizontal and 8dp vertical padding give the pill its size
                        // around the content, and CenterVertically lines up the icon with the text
                        // baseline area.
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 8.dp,
                                    end = 16.dp,
                                    bottom = 8.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null contentDescription marks the play icon as decorative for
                            // accessibility services.
                            Image(
                                painter = painterResource(R.drawable.ic_small_play_rounded_filled),
                                contentDescription = null,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                            )
                            // When headline is null the pill shows only the play icon. Otherwise
                            // the text's 8dp start padding separates it from the icon.
                            headline?.let {
                                Text(
                                    text = it,
                                    color = LocalSelriTiaTheme.current.pillTextColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = LocalSelriTiaTheme.current.fontFamily,
                                    textAlign = TextAlign.Start,
                                    modifier = Modifier.padding(start = 8.dp)
                                )
                            }

                        }
                    }


                    // The kicker is drawn 8dp below the pill in the overlay text color and cut to
                    // at most two lines. When it is null, nothing is added below the pill.
                    kicker?.let {
                        Text(
                            text = it,
                            color = SelriTiaColors.overlayTextColor(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = LocalSelriTiaTheme.current.fontFamily,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.padding(top = 8.dp),
                            maxLines = 2,
                        )
                    }
                }
            }
        }
    }
}
