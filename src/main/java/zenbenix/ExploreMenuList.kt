/*
 * Renders a titled, rounded card of menu entries, each a clickable row with an optional icon, its
 * title and a trailing arrow. ExploreMenuList lays out the card and sets each row's extra vertical
 * padding, then hands the entry to ExploreMenuRow. Clicks return through the optional callback
 * with the entry and its 1-based position. Both functions read the system dark-theme flag, so the
 * card background and icon tint switch together.
 */
package zenbenix

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import theme.TextStyles
import app.sports.model.MenuData

import com.sylavel.heraldsun.R

import designsystem.components.ScalableText

/**
 * An empty list draws nothing, not even the title. A null or empty title drops the header but
 * keeps the card. With a null onItemClick, rows still react to taps but do nothing.
 */
@Composable
fun ExploreMenuList(
    items: List<MenuData>,
    modifier: Modifier = Modifier,
    onItemClick: ((MenuData, Int) -> Unit)? = null,
    title: String? = stringResource(id = R.string.explore)
) {
    // Don't render if there are no items
    if (items.isEmpty()) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 18.dp),
                style = TextStyles.sectionTitleStyle().copy(textAlign = TextAlign.Center)
            )
        }

        // The background is black in dark theme and white otherwise, the opposite of the row icon
        // tint.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            color = if (isSystemInDarkTheme()) Color.Black else Color.White,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The callback gets index + 1, so the first row reports 1. The first row gets
                    // 8dp extra above and the last 8dp extra below; a single row gets both, giving
                    // 24dp top and bottom.
                    items.forEachIndexed { index, menuData ->
                        ExploreMenuRow(
                            item = menuData,
                            onClick = { onItemClick?.invoke(menuData, index + 1) },
                            startPadding = if (index == 0) 8.dp else 0.dp,
                            endPadding = if (index == items.lastIndex) 8.dp else 0.dp
                        )
                    }
                }
            }
        )
    }
}

/**
 * Despite their names, startPadding is added to the top padding and endPadding to the bottom, each
 * on top of the fixed 16dp.
 */
@Composable
private fun ExploreMenuRow(
    item: MenuData,
    onClick: () -> Unit,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp
) {
    // Tint the icon to match the theme, except for these items
    val iconColorFilter = if (item.title != "SuperCoach" && item.title != "Rewards" && item.title != "AFL Live Scores") {
        ColorFilter.tint(
            if (isSystemInDarkTheme()) Color.White else Color.Black
        )
    } else {
        // A null filter keeps the drawable's own colours, but only for titles that exactly match
        // one of the three strings above.
        null
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                start = 24.dp,
                top = 16.dp + startPadding,
                end = 24.dp,
                bottom = 16.dp + endPadding
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            if (item.icon != 0) {
                // An icon id of 0 skips this branch. The fixed 24dp box centres icons of differing
                // sizes.
                Box(
                    modifier = Modifier
                        .size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = item.icon),
                        contentDescription = item.title,
                        colorFilter = iconColorFilter
                    )
                }
                // The spacer is inside the icon branch, so a row without an icon starts its title
                // right at the 24dp start padding.
                Spacer(modifier = Modifier.width(16.dp))
            }

            // Title
            ScalableText(
                text = item.title,
                style = TextStyles.menuItemStyle()
            )
        }

        // Right arrow
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Every row shows this arrow with a null contentDescription, so accessibility services
            // treat it as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_blue_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
