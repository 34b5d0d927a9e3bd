/*
 * Renders a tappable video teaser as a Compose column: a 16:9 hero image loaded with Coil, a
 * rounded play badge over its lower-left corner showing the optional duration, an optional video
 * code line drawn with an icon prefix, and a gray divider. Tapping anywhere in the column passes
 * six values to onVideoClick, with each null optional value replaced by an empty string. Colors,
 * fonts and the image's top padding come from the SelriTiaLocals composition locals, so the row
 * has to be composed inside a tree that provides them.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import selritia.ui.design.SelriTiaLocals
import com.sylavel.selritia.R

/**
 * Only videoId is required. A null duration or videoCode removes that part of the row. If
 * onVideoClick is null, the column still reacts to clicks but nothing is invoked.
 */
@Composable
fun HeroNCAVideoContentRow(
    videoCode: String? = null,
    duration: String? = null,
    imageUrl: String? = null,
    videoId: String,
    headline: String? = null,
    caption: String? = null,
    onVideoClick: ((String, String, String, String, String, String) -> Unit)? = null
) {

    Column(
        modifier = Modifier
            .clickable {
                // The values are passed in the order id, caption, duration, videoCode, headline,
                // imageUrl, which differs from the parameter order, so receivers must read them in
                // this order. Caption and headline are never drawn in this row and reach the
                // caller only through this call.
                onVideoClick?.invoke(
                    videoId,
                    caption ?: "",
                    duration ?: "",
                    videoCode ?: "",
                    headline ?: "",
                    imageUrl ?: ""
                )
            }
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Box {
            // Size.ORIGINAL makes Coil decode the image at its full resolution rather than at the
            // size of the layout. The painter's state starts out non-Success and is re-read on
            // each recomposition, so the check below switches on once loading finishes.
            val imageState = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .placeholder(R.drawable.ic_placeholder_temp)
                    .size(Size.ORIGINAL)
                    .build()
            )
            // The hero image is only shown once it has loaded
            if (imageState.state is AsyncImagePainter.State.Success) {
                // Until the state is Success this Image is not composed at all, so the placeholder
                // set on the request is never shown and the outer Box shrinks to the size of the
                // badge.
                Image(
                    painter = imageState,
                    contentDescription = "title image",
                    modifier = Modifier
                        .aspectRatio(ratio = 16f / 9f)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = SelriTiaLocals.padding.current.heroImageContentTopPadding),
                    contentScale = ContentScale.FillWidth
                )
            }

            // The badge is aligned to the bottom-start of the enclosing Box, inset 16 dp, and
            // clipped to a 20 dp rounded shape before its background is filled.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(SelriTiaLocals.colors.current.thumbnailBackground)
                    .align(Alignment.BottomStart)
            ) {
                Row(
                    modifier = Modifier
                        .padding(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_play_white),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(
                                start = 6.dp,
                                end = 6.dp
                            )
                    )
                    // Without a duration, the badge holds only the play icon.
                    if (duration != null) {
                        // The offset of -5 dp moves the text left without changing layout. The
                        // visible gap from icon to text is then 6 dp of icon end padding, minus 5,
                        // plus 6 dp of text start padding, which is 7 dp. The Row still reserves
                        // the unshifted width, so 5 dp of empty space remains at the badge's right
                        // edge.
                        Text(
                            modifier = Modifier
                                .offset(x = (-5).dp)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 10.dp,
                                        bottomEnd = 10.dp,
                                        bottomStart = 0.dp
                                    )
                                )
                                .padding(
                                    start = 6.dp,
                                    top = 2.dp,
                                    end = 6.dp,
                                    bottom = 4.dp
                                ),
                            text = duration,
                            color = SelriTiaLocals.colors.current.durationColor,
                            fontFamily = SelriTiaLocals.colors.current.durationStyle,
                            textAlign = TextAlign.Start,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

        }

        // The line is the string resource for the icon, a space, then the code, drawn in the
        // theme's icon font. It is capped at two lines.
        if (videoCode != null) {
            TextViewWithUnicode(
                content = stringResource(
                    id = com.sylavel.selritia.R.string.video_icon_code
                ) + " " + videoCode,
                modifier = Modifier.padding(
                    horizontal = 26.dp,
                    vertical = 8.dp
                ),
                typeface = ResourcesCompat.getFont(
                    LocalContext.current,
                    SelriTiaLocals.colors.current.iconFont
                ),
                color = SelriTiaLocals.colors.current.videoCodeColor,
                textSize = 14f,
                lineSpacingExtra = 14f,
                lineSpacingMultiplier = 0.75f,
                maxLines = 2,
            )
        }


        // Padding comes before background, so the gray fill covers only the width inside the 26 dp
        // side insets. This matches the horizontal padding of the code line above.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(horizontal = 26.dp)
                .background(Color.Gray)
        )
    }
}
