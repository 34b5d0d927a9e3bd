/*
 * Draws a fixed-size, elevated card that ends a carousel with a "see more from" caption, a
 * caller-supplied title and a circular chevron, and calls back when tapped. The caller sets the
 * size, corner radius and border; colours and fonts come from the theme tokens. On phones an extra
 * end gap separates the card from its neighbours, while tablets get none.
 */
package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import design.ThemeLocals
import app.recipe.mapper.isTablet

/**
 * backgroundColor is read only to build the default border; passing null for border draws no
 * border.
 */
@Composable
fun CarouselSeeMoreItem(
    modifier: Modifier = Modifier,
    onSeeMoreClicked: () -> Unit,
    width: Dp,
    height: Dp,
    seeMoreText: String,
    cornerRadius: Dp = 8.dp,
    backgroundColor: Color = Color.Black,
    border: BorderStroke? = BorderStroke(1.dp, backgroundColor),

    ) {
    val tokens = ThemeLocals.current
    // Clickable and the end padding come before width and height, so the drawn card is exactly
    // width by height. The 16dp phone gap lies outside the card but still responds to taps; with a
    // 140dp width, a phone layout takes 156dp.
    Surface(
        modifier = Modifier
            .clickable { onSeeMoreClicked.invoke() }
            .padding(start = 0.dp, end = if (isTablet()) 0.dp else 16.dp, bottom = 0.dp)
            .width(width = width)
            .height(height = height),
        shape = RoundedCornerShape(cornerRadius),
        color = tokens.getBackgroundColor(),
        border = border,
        elevation = 6.dp


    ) {

        // Material Surface passes its minimum size down to its content, so Arrangement.Center
        // centres this stack inside the whole card.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.see_more_from),
                color = tokens.getTextColorDefault(),
                fontSize = if (isTablet()) 16.sp else 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = tokens.fontFamilySecondaryRegular,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
            // The title is the only caller-supplied text, and unlike the caption above it keeps a
            // fixed 24sp on every device.
            Text(
                text = seeMoreText,
                color = tokens.getTextColorDefault(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = tokens.fontFamilyPrimary,
                textAlign = TextAlign.Start,
                lineHeight = 30.sp,
                overflow = TextOverflow.Ellipsis
            )

            // Padding before size pushes the 36dp circle down 16dp. The inner 8dp padding after
            // the background leaves 20dp for the glyph, since 36 minus 8 on each side is 20.
            // RoundedCornerShape(100) rounds the corners fully, which makes a circle.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "image",
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(36.dp)
                    .background(
                        color = tokens.getSearchBarIconsColor(),
                        shape = RoundedCornerShape(100)
                    )
                    .padding(8.dp),
                tint = tokens.getImageTintColor()
            )
        }
    }
}
