/*
 * Draws the bottom action bar for an article: save, an optional gift button and share sit on the
 * left, and an optional comments pill with a count is pushed to the right edge. Each action is a
 * nullable callback that runs only when it is non-null, so a button with no handler still shows
 * but does nothing when tapped. All tappable surfaces share one rounded shape and one background
 * color. Icon and text colors default to white in dark theme and black otherwise.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.palette.GenericColor
import com.sylavel.prirovan.R

/**
 * totalComments has no default and must be passed even when showComments is false. The iconColor
 * and textStyle defaults read the system theme during composition.
 */
@Composable
fun ArticleBottomBar(
    modifier: Modifier = Modifier,
    onCommentsClick: (() -> Unit)? = null,
    onSaveClick: (() -> Unit)? = null,
    onGiftClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    showComments: Boolean = true,
    showGift: Boolean = true,
    isSaved: Boolean = false,
    totalComments: String,
    iconColor: Color = if (isSystemInDarkTheme()) Color.White else Color.Black,
    textStyle: TextStyle = TextStyle(
        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamily(Font(R.font.source_sans_pro_regular)),
        lineHeight = 24.sp,
    ),
) {
    // The shape and color are created once here so all four tappable surfaces look the same.
    val shapes = RoundedCornerShape(20.dp)
    val color = GenericColor.followingPlaceholderBgColor

    // The caller's modifier comes first, so navigationBarsPadding lifts the whole bar above the
    // system navigation bar before the inner 16/8 dp padding is applied.
    Row(
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Left side icons
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The button stays clickable when onSaveClick is null, and the safe call turns the tap
            // into a no-op.
            IconButton(
                onClick = { onSaveClick?.invoke() },
                modifier = Modifier.background(color = color, shape = shapes)
            ) {
                // The caller holds the saved state, so it must change isSaved after onSaveClick
                // runs for the filled or unfilled icon to switch.
                Icon(
                    painter = painterResource(if (isSaved) R.drawable.ic_save_fill else R.drawable.ic_save_unfill),
                    contentDescription = null,
                    tint = iconColor
                )
            }

            // When showGift is false, the gift button is left out of the layout entirely, and
            // share moves left into its slot.
            if (showGift) {
                IconButton(
                    onClick = { onGiftClick?.invoke() },
                    modifier = Modifier.background(color = color, shape = shapes)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            }

            IconButton(
                onClick = { onShareClick?.invoke() },
                modifier = Modifier.background(color = color, shape = shapes)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_share_arrow),
                    contentDescription = null,
                    tint = iconColor
                )
            }
        }

        // The weighted spacer takes all leftover width, which pushes the comments pill to the
        // right edge.
        Spacer(Modifier.weight(1f))

        if (showComments) {
            // The count is reduced to just the number. "12 Comments" becomes "12", and "1 Comment"
            // passes the first replace untouched and becomes "1" at the second. The plural must be
            // removed first, or "12 Comments" would become "12s". With ignoreCase, "12 comments"
            // also becomes "12". Text without either suffix is only trimmed.
            val text = totalComments
                .replace(" Comments", "", ignoreCase = true)
                .replace(" Comment", "", ignoreCase = true)
                .trim()

            // Because clickable comes before padding, the whole pill, padding included, responds
            // to taps.
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .background(color, shapes)
                    .clickable(onClick = { onCommentsClick?.invoke() })
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_comments_v2),
                    contentDescription = null,
                    tint = iconColor
                )
                Spacer(Modifier.width(8.dp))
                ScalableText(
                    text = text,
                    style = textStyle,
                )
            }
        }
    }
}
