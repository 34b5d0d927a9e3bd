/*
 * Draws a comment-screen app bar by stacking up to three pieces in one full-width Box: a back
 * control at the start, an optional bold title in the centre, and a sort label at the end. Tapping
 * the back control calls onCloseClick, and tapping the sort label calls onSortClick. All text
 * takes its font family from LocalCommentColors.
 */
package comments.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import comments.design.LocalCommentColors
import com.sylavel.comments.R
import designsystem.components.ScalableText

/**
 * The color parameter tints only the back icon and back label. titleSize sets the size of both the
 * centre title and the sort label. sortingTitle must be passed even while showSorting is false.
 */
@Composable
fun CommentAppBarBackButton(
    modifier: Modifier = Modifier,
    title: String? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
    iconRes: Int = R.drawable.ic_chevron_left,
    backText: String = "BACK",
    titleSize: TextUnit = 12.sp,
    onSortClick: () -> Unit,
    onCloseClick: () -> Unit,
    sortingTitle: String,
    showSorting: Boolean = false
) {
    // Read once and shared by every text below, which gives one font family; the sort label also
    // takes its action colour from it.
    val colors = LocalCommentColors.current
    // The Box reserves no space between its children, so the centred title is centred on the full
    // width and a long title can overlap the back control or the sort label.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        // The click handler sits on the Row, so the icon, the spacer and the label form one tap
        // target.
        Row(
            modifier = Modifier.clickable { onCloseClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = color
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = backText,
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = colors.fontFamilyPrimary
            )
        }

        // When title is null, nothing is drawn in the centre.
        title?.let {
            ScalableText(
                title,
                modifier = Modifier.align(Alignment.Center),
                fontSize = titleSize,
                fontWeight = FontWeight.Bold,
                fontFamily = colors.fontFamilyPrimary,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // The sort label animates in and out as showSorting changes, rather than appearing or
        // vanishing at once.
        AnimatedVisibility(visible = showSorting, modifier = Modifier.align(Alignment.CenterEnd)) {
            ScalableText(
                sortingTitle,
                modifier = Modifier.clickable { onSortClick() },
                fontSize = titleSize,
                color = colors.actionColorPrimary,
                fontFamily = colors.fontFamilyPrimary
            )
        }
    }
}
