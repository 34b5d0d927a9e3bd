/*
 * Draws one centered intro column with artwork, a title, a description and a full-width button, at
 * a fixed width chosen from the window size class. Screen orientation from the current
 * configuration, together with the size class, decides whether the gaps under the image and the
 * description scale with screen height or stay fixed. The screen keeps no state of its own, and
 * its only outward effect is calling onNextButtonClicked on each button tap.
 */
package composables

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sylavel.handset.R
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import theme.AppColors
import theme.AppTypography
import app.ui.util.isNotUnspecified

@Composable
fun IntroDTTVScreen(windowSizeClass: WindowSizeClass, onNextButtonClicked: () -> Unit) {
    // The width is 420dp when isNotUnspecified is true and 350dp otherwise; the image uses this
    // value for both sides, so it is always square.
    val screenWidth = if (windowSizeClass.isNotUnspecified) 420.dp else 350.dp
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    // In landscape, unless the size class matches, the spacing scales with the screen height
    val buttonExtraPadding =
        if (isLandscape && windowSizeClass.isNotUnspecified) (config.screenHeightDp * 0.08).toInt() else 80
    // The same rule at 3% of height: a height of 400 gives 400 × 0.03 = 12dp, otherwise 40dp.
    val imagePadding =
        if (isLandscape && windowSizeClass.isNotUnspecified) (config.screenHeightDp * 0.03).toInt() else 40
    // The column is as wide as the image, and Arrangement.Center keeps the stacked children
    // vertically centered in the full height.
    Column(
        modifier = Modifier
            .width(screenWidth)
            .fillMaxHeight()
            .background(AppColors.background()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(id = R.drawable.dttv_background),
            contentDescription = null,
            modifier = Modifier
                .width(screenWidth)
                .height(screenWidth)
                .padding(bottom = imagePadding.dp)
        )
        Text(
            text = "Introducing HCTV",
            style = AppTypography.title.copy(color = AppColors.accent()),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        Text(
            text = "Explore Harbor Courier's award-winning journalism, in video now.",
            style = AppTypography.body.copy(color = AppColors.accent()),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                start = 24.dp,
                end = 24.dp,
                bottom = buttonExtraPadding.dp
            )
        )
        // fillMaxWidth spans the column's width, and the 36dp side padding insets the button from
        // both edges.
        Button(
            onClick = { onNextButtonClicked() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 36.dp,
                    end = 36.dp,
                    bottom = 10.dp
                ),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent()),
        ) {
            // The label uses the background color so that it contrasts with the accent fill set on
            // the button.
            Text(text = "NEXT".uppercase(), style = AppTypography.button, color = AppColors.background())
        }
    }
}
