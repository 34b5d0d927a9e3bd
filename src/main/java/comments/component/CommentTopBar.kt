/*
 * Draws the comment sheet's header: a close button at the start, a bold centered title and a
 * tappable sort label at the end, with a 1dp divider underneath. Close taps pass through a
 * remembered flag that is set on the first tap and never cleared, so onCloseClick fires at most
 * once while this composable stays in the composition; if it leaves and re-enters, the flag starts
 * false again. Sort taps are forwarded every time. Colors come from the Material color scheme and
 * from LocalCommentColors, and both texts use the tokens' primary font family.
 */
package comments.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import comments.design.LocalCommentColors

/**
 * title and sortingTitle are shown exactly as given; the caller handles any sorting or closing
 * inside the two callbacks.
 */
@Composable
fun CommentTopBar(
    title: String,
    onCloseClick: () -> Unit,
    onSortClick: () -> Unit,
    sortingTitle: String
) {
    // Makes sure the close click is only forwarded once.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks its children, so each one is placed only by its own align modifier inside the
        // 16dp-padded full width.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            // The button is sized to 24dp, the same size as its icon, and pinned to the vertical
            // center of the start edge.
            IconButton(modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart),

                onClick = {
                    if (!isExpanded) {
                        // The flag is set before the callback runs, so a second tap, even one made
                        // while onCloseClick is still running, already finds it true and is
                        // ignored.
                        isExpanded = true
                        onCloseClick()
                    }
                },

                content =  {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "close",
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            )
            // fontWeight is given both directly and in style; Text's explicit parameters take
            // precedence over the style, so the token font family and bold weight apply.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
            )
            // clickable comes before align, so the tappable area is only the label's own bounds
            // and not the whole row.
            Text(
                text = sortingTitle,
                modifier = Modifier
                    .clickable {
                        // Unlike close, sort is not guarded: every tap calls onSortClick.
                        onSortClick()
                    }
                    .align(Alignment.CenterEnd),
                color = LocalCommentColors.current.actionColorPrimary,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                style = TextStyle(fontSize = 12.sp),
            )
        }
        // The Box fills the width, so the Column and this divider span the full width as well.
        Divider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
    }
}
