/*
 * Shows a full-screen onboarding card that tells the user to swipe up for the next video, then
 * dismisses itself through the caller's callback. The card holds an animated drawable in a fixed,
 * bordered frame, a title, an explanation and a "Got it" button. The caller sets the space under
 * the image and under the text with the two padding arguments. An image loader is built first and
 * handed to the async painter together with the request, so the drawable plays as an animation.
 */
package app.onboarding

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import app.prirovan.compose.ColorPalette
import app.ui.dimens.LocalDimens
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.sylavel.taldatia.dttv.R
import coil.size.Size

@Composable
fun DTTVSwipeUpScreen(
    textBottomPadding: Dp,
    imageBottomPadding: Dp,
    onBoardingDismissed: (Int) -> Unit
) {
    // The same context feeds both the loader builder and the image request below.
    val context = LocalContext.current
    // Animated drawables are decoded with ImageDecoder from API 28 on, with GifDecoder before that.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // The outer column fills the screen and centres its children as one vertical group. The frame,
    // title, text and button stay together in the middle rather than spreading out.
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight()
            .background(ColorPalette.backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes after the fixed size here, so imageBottomPadding is taken from inside the
        // 425dp height instead of adding space below it. For example, 25dp leaves 400dp for the
        // image. Background and border come after the padding, so they cover only that inner area.
        Column(
            modifier = Modifier
                .width(240.dp).height(425.dp)
                .padding(bottom = imageBottomPadding)
                .background(ColorPalette.surfaceColor)
                .border(
                    width = 2.dp,
                    color = ColorPalette.borderColor,
                    shape = RoundedCornerShape(CornerSize(LocalDimens.current.space20)),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Size.ORIGINAL has the drawable decoded at its own size. FillWidth then scales it to
            // the 240dp frame width. A null contentDescription marks the image as decorative for
            // accessibility.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(R.drawable.swipe_animation)
                        .apply { size(Size.ORIGINAL) }
                        .build(),
                    imageLoader
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                contentScale = ContentScale.FillWidth,
            )
        }

        Text(
            text = "Swipe up",
            modifier = Modifier.padding(bottom = 16.dp),
            color = ColorPalette.textColor,
            style = MaterialTheme.typography.h3
        )
        // textBottomPadding sets the gap between this explanation and the button.
        Text(
            text = "You can watch the next video lined up by swiping up on your device.",
            modifier =
                Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = textBottomPadding),
            color = ColorPalette.textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        // Tapping the button always passes -1 to the callback.
        Button(
            onClick = { onBoardingDismissed.invoke(-1) },
            modifier =
                Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 36.dp,
                        end = 36.dp,
                        bottom = 10.dp
                    ),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorPalette.textColor
            ),
            content = { Text(text = "Got it") }
        )
    }
}
