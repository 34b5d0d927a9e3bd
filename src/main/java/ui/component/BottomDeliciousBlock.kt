/*
 * Renders a link to Delicious as a tappable pill, optionally preceded by a bold heading, and
 * reports taps through a callback. Whether the heading is shown decides where the pill's top
 * spacing comes from: either the heading's own bottom padding or a screen-dependent offset
 * computed from the width size class and orientation. Colours and fonts come from the theme tokens
 * read at the top.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import design.ThemeLocals
import app.recipe.mapper.isTablet
import app.recipe.mapper.screenDeliciousPadding
import app.recipe.mapper.isLandscapeMode
import app.recipe.mapper.getWidthSizeClass

/**
 * The caller handles what a tap does, since the composable only invokes onClickDeliciousLink;
 * showMoreText toggles both the heading and the rule for the pill's top offset.
 */
@Composable
fun BottomDeliciousBlock(
    modifier: Modifier = Modifier,
    showMoreText: Boolean = true,
    onClickDeliciousLink: () -> Unit,
) {
    // Reading the configuration here makes the orientation check below recompose when the
    // configuration changes, such as on rotation.
    val configuration = LocalConfiguration.current

    val tokens = ThemeLocals.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When the heading is shown, its 8dp bottom padding is the only gap above the pill.
        if (showMoreText) {

            Text(
                stringResource(id = com.sylavel.torvitec.R.string.more_at_delicious),
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 8.dp)
                    .wrapContentSize(),
                color = tokens.getTextColorDefault(),
                fontSize = if (isTablet()) 18.sp else 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = tokens.fontFamilyPrimary,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
        }

        // Modifier order matters here: the top padding comes before clickable, so the offset area
        // is not tappable, and the background comes after the intrinsic sizing, so the pill is
        // drawn only around its content rather than across the parent's width. At default font
        // scale the height resolves to about 41dp, which is the image's 32 plus 4 and 5 padding,
        // because the text needs only 20 plus 10 and 10.
        Row(
            modifier = Modifier
                // Without the heading above, the link takes a screen-dependent top offset instead.
                .padding(
                    top = if (!showMoreText) {
                        screenDeliciousPadding(getWidthSizeClass(), configuration.isLandscapeMode)
                    } else {
                        // The heading already supplies the spacing in this case.
                        0.dp
                    }
                )
                .clickable { onClickDeliciousLink.invoke() }
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Min)
                .background(
                    color = tokens.onSurfaceColor,
                    shape = RoundedCornerShape(50)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The padding is applied before the clip, so the circular 32dp logo sits 4dp in from
            // the pill's rounded start edge.
            Image(
                painter = painterResource(R.drawable.ic_icon_d),
                contentDescription = "d logo",
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp, bottom = 5.dp)
                    .clip(CircleShape)
                    .size(32.dp)
            )

            Text(
                stringResource(com.sylavel.torvitec.R.string.delicious),
                modifier = Modifier
                    .padding(start = 8.dp, top = 10.dp, bottom = 10.dp)
                    .wrapContentWidth(),
                color = tokens.getTextColorSecondary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = tokens.fontFamilySecondaryRegular,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
            // The icon is decorative, so it has no content description; the 16dp end padding keeps
            // it clear of the pill's rounded end.
            Icon(
                painter = painterResource(id = R.drawable.ic_externallink), contentDescription = null,
                modifier = Modifier.padding(start = 10.dp, end = 16.dp),
                tint = tokens.getTextColorSecondary()
            )
        }


    }
}
