/*
 * Draws a tappable feedback banner 48dp tall, with a rounded background in the banner colour, a
 * leading icon, the caller's header text and a trailing icon. The outer Row sets the size, inset,
 * background and click handling. The inner Row lays out the three children with 16dp padding on
 * each side.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import theme.AppColors
import theme.AppTypography

    @Composable
    fun FeedBackBanner(header: String, horizontalPadding: Dp, onBannerClicked: () -> Unit) {
        // Modifier order matters here: padding comes before background, so horizontalPadding
        // shrinks the coloured shape itself. clickable comes last, so the touch area matches the
        // drawn shape and leaves out the insets.
        Row(
            Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(start = horizontalPadding, end = horizontalPadding)
                .background(color = AppColors.banner, shape = RoundedCornerShape(8.dp))
                .clickable { onBannerClicked() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                Modifier.padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks both icons as decorative, so accessibility
                // services announce only the header text.
                Image(
                    painter = painterResource(R.drawable.sharp_feedback),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                // weight(1f) gives the text all the width left over and pushes the trailing icon
                // to the far end. For example, a 360dp screen with horizontalPadding 16dp leaves
                // 328dp, then 296dp after inner padding, then 264dp after the two icons, including
                // the text's 8dp start padding.
                Text(
                    text = header,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    style = AppTypography.bannerHeader.copy(color = AppColors.text)
                )
                Image(
                    painter = painterResource(R.drawable.ic_viewmore_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
