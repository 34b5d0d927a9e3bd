package designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.sylavel.prirovan.R

/**
 * A section header composable that displays a leading accent bar, the title text, an optional chevron
 * and an optional trailing icon.
 *
 * @param title The text to display.
 * @param modifier Optional [Modifier] for the root composable.
 * @param textStyle Text style for the title.
 * @param textColor Text color.
 * @param iconTint Color of the leading accent bar. Defaults to blue.
 * @param iconSpacing Width of the leading accent bar. Defaults to 4.dp.
 * @param chevronTint Tint color for the chevron icon. Defaults to gray.
 * @param startPadding Size of the chevron icon. Defaults to 16.dp.
 * @param endPadding Vertical padding around the title. Defaults to 4.dp.
 * @param verticalPadding Horizontal padding around the title. Defaults to 8.dp.
 * @param enabled If `true`, a chevron icon is shown after the title.
 *        Defaults to `true`.
 * @param iconUrl Optional URL of an icon shown on the trailing side.
 *        Defaults to `null`.
 * @param ctaText Optional value passed to [onClick]; the trailing area is only clickable when it is not empty.
 *        Defaults to `null`.
 * @param onClick Optional lambda invoked with [ctaText] when the trailing area is clicked.
 *        Defaults to `null`.
 */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.headlineLarge,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    iconTint: Color = Color.Blue,
    iconSpacing: Dp = 4.dp,
    chevronTint: Color = Color.Gray,
    startPadding: Dp = 16.dp,
    endPadding: Dp = 4.dp,
    verticalPadding: Dp = 8.dp,
    enabled: Boolean = true,
    iconUrl: String? = null,
    ctaText: String? = null,
    onClick: ((String) -> Unit)? = null
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // These refs are created in the outer scope and then used in the nested layout. There,
        // parent means the nested layout.
        val (bar, text, chevron, iconRow) = createRefs()

        // Accent bar, title and chevron are laid out in their own nested layout.
        ConstraintLayout {
            Box(
                modifier = Modifier
                    .constrainAs(bar) {
                        start.linkTo(parent.start)
                        top.linkTo(text.top)
                        bottom.linkTo(text.bottom)
                        // Because both ends link to the title and the height fills those
                        // constraints, the bar is exactly as tall as the title's bounds, including
                        // its vertical padding. With the defaults it is 4.dp wide and the text
                        // height plus 8.dp tall.
                        height = Dimension.fillToConstraints
                    }
                    .background(iconTint)
                    .width(iconSpacing)
            )
            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(text) {
                        start.linkTo(bar.end)
                        end.linkTo(chevron.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(horizontal = verticalPadding, vertical = endPadding),
                color = textColor,
                style = textStyle
            )
            // The chevron is composed only when enabled is true. Its size is the square
            // startPadding, 16.dp by default.
            if (enabled) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "Open section",
                    modifier = Modifier
                        .constrainAs(chevron) {
                            end.linkTo(parent.end)
                            top.linkTo(text.top)
                            bottom.linkTo(text.bottom)
                        }
                        .size(startPadding)
                        .alpha(1f),
                    tint = chevronTint
                )
            }
        }

        Row(
            modifier = Modifier
                .clickable(enabled = !ctaText.isNullOrEmpty()) {
                    // This check lets ctaText smart-cast to String. An empty value never reaches
                    // it, since the click is disabled.
                    if (ctaText != null) {
                        onClick?.invoke(ctaText)
                    }
                }
                .constrainAs(iconRow) {
                    // The icon row is pinned to the outer end and centred vertically, independent
                    // of the title's width.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without iconUrl the row stays empty, but it still takes 16.dp of horizontal padding.
            if (iconUrl != null) {
                Image(
                    painter = rememberAsyncImagePainter(iconUrl),
                    contentDescription = "icon",
                    modifier = Modifier.height(24.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
