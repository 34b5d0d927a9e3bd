/*
 * Shows a recipe's lead video as a full-width preview image with a play button and optional
 * duration label overlaid at its bottom-left corner, followed by an optional caption row and a
 * divider. The preview is loaded asynchronously through Coil and drawn only after loading
 * succeeds. Tapping the play button extracts an id from the lead media URL and passes it, the
 * caption and the media's metadata to the caller's navigateToVideo callback. The composable keeps
 * no state of its own beyond what the painter tracks.
 */
package ui.recipe.topsection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.recipe.mapper.extractIdParam
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.sylavel.torvitec.R
import design.ThemeLocals as LocalTastePriroVan
import design.TorviTecColors
import recipe.ui.model.ImageInfo
import ui.component.HorizontalDivider

@Composable
fun HeroONRVideoLayout(
    imageUrl: String? = null,
    caption: String? = null,
    leadMedia: ImageInfo,
    navigateToVideo: (
        id: String,
        videoTheme: String,
        episodeId: String,
        previewImage: String?,
        duration: String,
        altText: String,
        source: String
    ) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        // Use Box to overlay the play button on top of the image
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // Size.ORIGINAL makes Coil decode the image at its source dimensions instead of the
            // size of the layout slot; the placeholder is attached to the request.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .placeholder(R.drawable.taste_background_temp)
                .scale(Scale.FILL) // Ensures the image fills the container properly
                .size(Size.ORIGINAL)
                .build()
            val painter = rememberAsyncImagePainter(model = imageRequest)
            // Reading the painter state during composition makes this block recompose when the
            // load moves from loading to success or error.
            val state = painter.state

            val modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()

            // Nothing is drawn while loading or after an error, including for a null imageUrl, so
            // until success the box is only as tall as the play row.
            if(state is AsyncImagePainter.State.Success) {
                Image(
                    painter = painter,
                    contentDescription = "title image",
                    modifier = modifier,
                    contentScale = ContentScale.FillWidth
                )
            }


            // Play Button

            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_media_play),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Navigation happens only when the lead media has a URL and
                            // extractIdParam returns a non-null id; otherwise the tap does
                            // nothing. Missing caption, subtitle, alt text and credit are passed
                            // as empty strings, and the arguments are matched to the callback's
                            // parameters purely by position.
                            leadMedia.url?.let {
                                val videoId  = it.extractIdParam()
                                videoId?.let {
                                    navigateToVideo(
                                        it,
                                        caption ?: "",
                                        "",
                                        leadMedia.url,
                                        leadMedia.subtitle ?: "",
                                        leadMedia.altText ?: "",
                                        leadMedia.credit ?: "",
                                    )
                                }
                            }
                        }
                        .height(24.dp)
                        .width(24.dp)
                )
                // The label appears only when a duration exists and is greater than zero, so null,
                // zero and negative durations hide it. It shows the number's own toString with no
                // minute or second formatting.
                leadMedia.duration?.let {
                    if(it > 0.0)
                    Text(
                        text = it.toString(),
                        modifier = Modifier
                            .offset(x = (-5).dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 10.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 10.dp
                                )
                            )
                            .background(color = TorviTecColors.black.copy(alpha = 0.64f))
                            .padding(start = 8.dp, top = 1.5.dp, end = 7.dp, bottom = 1.5.dp),
                        color = TorviTecColors.durationTextColor,
                        fontWeight = FontWeight.Normal,
                        fontFamily = LocalTastePriroVan.current.fontFamilyHelveticaNeue,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }

        // Both a null and an empty caption skip this row, so no icon is shown without text.
        if (caption?.isNotEmpty() == true) {
            Row(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_playcircle),
                    contentDescription = "Play Icon",
                    tint = LocalTastePriroVan.current.textColorSecondary
                )
                // The caption is limited to two lines of 14 sp text on an 18 sp line height, so
                // this row grows by at most 36 sp of text height plus 16 dp of padding.
                Text(
                    text = caption,
                    modifier = Modifier.padding(start = 8.dp),
                    color = LocalTastePriroVan.current.textColorSecondary,
                    fontWeight = FontWeight.Normal,
                    fontFamily = LocalTastePriroVan.current.fontFamilySecondaryRegular,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp,
                    maxLines = 2
                )
            }
        }
        // The divider is drawn in every case, even when no image has loaded and there is no
        // caption.
        HorizontalDivider()
    }
}
