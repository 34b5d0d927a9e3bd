/*
 * Renders a fixed-width, full-height onboarding panel with a swipe-up animation, a title, an
 * explanation and a dismiss button, all stacked and centred vertically. The panel width depends on
 * the window size class. In landscape, the two spacing values depend on the current
 * configuration's screen height. An image loader with an animated-image decoder chosen by API
 * level is handed to the painter that draws the drawable resource. The composable keeps no
 * remembered state; tapping the button only reports dismissal through the callback.
 */
package composables

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import android.content.res.Configuration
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.util.isNotUnspecified
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.sylavel.heraldsun.R
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import coil.size.Scale
import theme.AppColors
import theme.AppTypography

/**
 * Tapping the dismiss button calls onBoardingDismissed with -1, false and the pair ("result", 1).
 * Those values are fixed, and nothing here hides the panel, so the caller must remove it in
 * response.
 */
@Composable
fun OnboardingSwipeUpScreen(windowSizeClass: WindowSizeClass, onBoardingDismissed: (Int, Boolean, Pair<String, Int>) -> Unit) {

    val context = LocalContext.current
    // Width is 420dp when windowSizeClass.isNotUnspecified holds, otherwise 350dp. The column
    // fills the parent's height and centres its children on both axes.
    Column (
        modifier = Modifier
            .width((if (windowSizeClass.isNotUnspecified) 420 else 350).dp)
            .fillMaxHeight()
            .background(color = AppColors.onboardingBackground()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        ){

        // The configuration is read during composition, so a rotation or resize that changes it
        // recomposes with new orientation and screenHeightDp values.
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp.dp
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // In landscape, on a window wider than compact, the gap scales with screen height: 8% of
        // 400dp is 32dp. Otherwise it is a fixed 80dp.
        val paddingTop = if (isLandscape && windowSizeClass.isNotUnspecified) {
            (screenHeight.value * 0.08).toInt()
        } else {
            80
        }

        // The gap under the animation box follows the same rule: 3% of a 400dp-tall screen is
        // 12.0, truncated to 12dp. Otherwise it is a fixed 40dp.
        val paddingBottom = if (isLandscape && windowSizeClass.isNotUnspecified) {
            (screenHeight.value * 0.03).toInt()
        } else {
            40
        }


        // Animated drawables need an image decoder on API 28+ and the GIF decoder below it
        val imageLoader = this.let { coil.ComponentRegistry.Builder().apply {
            // The branch registers exactly one decoder, so which one the loader uses is decided by
            // the running API level alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()
        }.let { components -> ImageLoader.Builder(context).components(components).build() }

            //Swipe-up animation
            Column(
                modifier = Modifier
                    .width(240.dp)
                    .height(425.dp)
                    .padding(bottom = paddingBottom.dp)
                    .background(
                        color = AppColors.animationBackground(),
                    )
                    .border(2.dp, AppColors.animationBorder(), RoundedCornerShape(6.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The request points at a drawable resource and scales it to fit. Decoding goes
                // through the loader passed to the painter below, not a default loader.
                val imageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(com.sylavel.heraldsun.R.drawable.swipe_animation)
                    .scale(Scale.FIT)
                    .build()
                // A null contentDescription marks the animation as decorative for accessibility
                // services. FillWidth scales it to the box width, while the box's bottom padding
                // shrinks the height left for it.
                Image(
                    painter = rememberAsyncImagePainter(imageRequest, imageLoader),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentScale = ContentScale.FillWidth
                )
            }
            Text(
                text = "Swipe up",
                modifier = Modifier.padding(bottom = 16.dp),
                style = AppTypography.titleStyle().copy(color = AppColors.accent()),
            )
            // paddingTop is applied as this text's bottom padding, so it sets the gap between the
            // explanation and the dismiss button rather than any space at the top.
            Text(text = "You can watch the next video lined up by swiping up on your device.",
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = paddingTop.dp
                ),
                textAlign = TextAlign.Center,
                style = AppTypography.bodyStyle().copy(color = AppColors.accent())
            )

            //Button that dismisses the onboarding
            Button(
                onClick = {
                    onBoardingDismissed(-1, false, Pair("result", 1))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 36.dp, end = 36.dp, bottom = 10.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent()),
                content = SwipeUpScreenSingletons.swipeUpButtonContent
            )
        }
    }
