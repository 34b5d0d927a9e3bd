/*
 * Draws the intro page as one full-screen column, centred both ways: a square logo, a headline, a
 * centred description, then a wide button. The three Dp parameters set the logo size and the gaps
 * below the logo and the description. The click handler goes straight to the button, whose label
 * comes from DttvIntroComposables.buttonContent. Background, text and button colours come from
 * ColorPalette.
 */
package app.onboarding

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sylavel.taldatia.dttv.R

import app.prirovan.compose.ColorPalette

@Composable
fun DTTVIntroScreen(
    exploreBottomPadding: Dp,
    logoBottomPadding: Dp,
    logoSize: Dp,
    onNextButtonClicked: () -> Unit
) {
    // Arrangement.Center centres the whole stack as a group, so any spare height is split evenly
    // above and below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(ColorPalette.backgroundColor()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding follows width and height, so the bottom gap is cut from inside the logoSize
        // square rather than added below it. With 360.dp and 40.dp, the image is fitted into 360
        // by 320. A null contentDescription marks the image as decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.dt_tv_intro_logo),
            contentDescription = null,
            modifier = Modifier
                .width(logoSize)
                .height(logoSize)
                .padding(bottom = logoBottomPadding)
        )
        Text(
            text = "Introducing Gazette TV",
            modifier = Modifier.padding(bottom = 16.dp),
            color = ColorPalette.textColor(),
            style = MaterialTheme.typography.headlineLarge
        )
        // The 24.dp side insets keep wrapped lines off the screen edges. exploreBottomPadding sets
        // the gap above the button (80.dp from introContent).
        Text(
            text = "Explore Harbour Gazette's award-winning journalism, in video now.",
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = exploreBottomPadding),
            color = ColorPalette.textColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // fillMaxWidth comes before padding, so the button spans the full width minus 36.dp on
        // each side, with 10.dp below it.
        Button(
            onClick = onNextButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 36.dp, top = 0.dp, end = 36.dp, bottom = 10.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.buttonColor()),
            content = DttvIntroComposables.buttonContent,
        )
    }
}
