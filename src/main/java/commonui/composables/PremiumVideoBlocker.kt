/*
 * Draws a paywall card for a premium video: a header with a kicker label, an optional duration and
 * a title, then a tinted panel with a narrow accent bar beside a subscribe/login prompt.
 * PremiumVideoBlocker builds the header and the panel, then picks one of the two prompt layouts by
 * isTablet. It passes each prompt the same tint, text styles and nullable click callbacks. The
 * tablet prompt puts the buttons, caption and icon on one row, and the mobile prompt splits them
 * over two rows.
 */
package commonui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import androidx.compose.ui.Alignment

import com.sylavel.commonui.R

import theme.AppTheme

import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import androidx.compose.ui.res.painterResource

import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import androidx.compose.ui.text.TextStyle

/**
 * The outer column uses SpaceBetween, so if the caller's modifier gives it extra height, the
 * header stays at the top and the panel moves to the bottom. Without extra height the two are
 * stacked directly. All colours default to the theme primary, and the panel background is that
 * colour at 20% alpha.
 */
@Composable
fun PremiumVideoBlocker(
    modifier: Modifier = Modifier,
    videoDuration: String,
    durationMillis: Long,
    videoTitle: String,
    kickerText: String,
    isTablet: Boolean = false,
    accentColor: Color = AppTheme.colors.primary,
    kickerColor: Color = AppTheme.colors.primary,
    backgroundColor: Color = AppTheme.colors.primary.copy(alpha = 0.2f),
    durationStyle: TextStyle = AppTheme.typography.body,
    titleStyle: TextStyle = AppTheme.typography.body,
    kickerStyle: TextStyle = AppTheme.typography.body,
    buttonStyle: TextStyle = AppTheme.typography.body,
    captionStyle: TextStyle = AppTheme.typography.body,
    onLoginClick: (() -> Unit)? = null,
    onSubscribeClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The kicker background is always white, whatever backgroundColor is passed.
                GenericKicker(kickerText, style = kickerStyle, textColor = kickerColor, backgroundColor = Color.White)
                // This 16dp gap is added even when the duration is hidden, so the kicker is then
                // followed by empty space.
                Spacer(modifier = Modifier.width(16.dp))
                // The shown text is videoDuration as given and is never derived from
                // durationMillis, so the caller keeps the two consistent. For example,
                // durationMillis 0 hides a videoDuration of "2:30".
                if (durationMillis > 0) {
                    Text(
                        text = videoDuration,
                        style = durationStyle,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = videoTitle,
                style = titleStyle,
            )
        }
        // wrapContentWidth makes the panel, and its background, only as wide as the bar plus the
        // prompt, not the full column width.
        ConstraintLayout(
            modifier = Modifier
                .background(backgroundColor)
                .wrapContentWidth()
        ) {
            // The bar is constrained against content, so content's measured height decides how
            // tall the bar is.
            val (bar, content) = createRefs()
            Box(
                modifier = Modifier
                    .constrainAs(bar) {
                        top.linkTo(content.top)
                        bottom.linkTo(content.bottom)
                        start.linkTo(parent.start)
                        // The bar's top and bottom are linked to the prompt's edges, and
                        // fillToConstraints stretches it between them. The 4dp stripe therefore
                        // matches the prompt's height, for example the taller two-row mobile
                        // prompt.
                        height = Dimension.fillToConstraints
                    }
                    .width(4.dp)
                    .fillMaxHeight()
                    .background(accentColor)
            )
            // Both branches use identical constraints: the prompt starts at the bar's end and
            // spans the rest of the parent. Only the composable placed there differs.
            if (isTablet) {
                TabletSubscribeLoginBlock(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(parent.top)
                        start.linkTo(bar.end)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    tint = accentColor,
                    buttonStyle = buttonStyle,
                    captionStyle = captionStyle,
                    onLoginClick = onLoginClick,
                    onSubscribeClick = onSubscribeClick
                )
            } else {
                MobileSubscribeLoginBlock(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(parent.top)
                        start.linkTo(bar.end)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    tint = accentColor,
                    buttonStyle = buttonStyle,
                    captionStyle = captionStyle,
                    onLoginClick = onLoginClick,
                    onSubscribeClick = onSubscribeClick
                )
            }
        }
    }
}

@Composable
fun TabletSubscribeLoginBlock(
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.primary,
    buttonStyle: TextStyle = AppTheme.typography.body,
    captionStyle: TextStyle = AppTheme.typography.body,
    onLoginClick: (() -> Unit)? = null,
    onSubscribeClick: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The tablet prompt has 16dp padding on every side.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The callback is invoked with a safe call, so with a null callback the text still
                // takes the click but nothing happens.
                Text(
                    text = "Subscribe", modifier = Modifier.clickable { onSubscribeClick?.invoke() },
                    style = buttonStyle,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // This is a 1dp by 16dp dark-gray divider between the two actions, vertically
                // centred by the row's CenterVertically alignment.
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(1.dp)
                        .background(Color.DarkGray)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Login behaves like Subscribe: with a null onLoginClick the tap is a no-op.
                Text(
                    text = "Login",
                    modifier = Modifier.clickable { onLoginClick?.invoke() },
                    style = buttonStyle,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The caption is not clickable, so only the two action words respond to taps.
                Text(
                    text = "to watch the premium video",
                    style = captionStyle,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The icon has a fixed 18dp size and is tinted with the accent colour. A null
                // contentDescription marks it as decorative for accessibility services.
                Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(id = R.drawable.ic_premium_video),
                    contentDescription = null,
                    tint = tint
                )
            }
        }
    }
}

@Composable
fun MobileSubscribeLoginBlock(
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.primary,
    buttonStyle: TextStyle = AppTheme.typography.body,
    captionStyle: TextStyle = AppTheme.typography.body,
    onLoginClick: (() -> Unit)? = null,
    onSubscribeClick: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The mobile prompt uses 16dp horizontal and 8dp vertical padding, tighter vertically than
        // the tablet's 16dp on all sides.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click handling matches the tablet prompt: Subscribe calls onSubscribeClick
                // only if it is set.
                Text(
                    text = "Subscribe", modifier = Modifier.clickable { onSubscribeClick?.invoke() },
                    style = buttonStyle,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(1.dp)
                        .background(Color.DarkGray)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Login",
                    modifier = Modifier.clickable { onLoginClick?.invoke() },
                    style = buttonStyle,
                )
            }
            // On mobile the caption and icon move to a second row, 8dp below the buttons, which
            // keeps the first row narrow.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "to watch the premium video",
                    style = captionStyle,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Unlike the tablet icon, no size modifier is set, so the Material3 Icon's own
                // default sizing applies. It may therefore render at a different size than the
                // 18dp tablet icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_premium_video),
                    contentDescription = null,
                    tint = tint
                )
            }
        }
    }
}
