/*
 * Shows a list of sort options in a dropdown menu anchored to the top-right of its parent, with a
 * check mark beside the selected one. The caller owns all state: it decides when the menu is open
 * and which index is selected, and it gets clicks and dismiss requests back as callbacks.
 */
package comments.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavel.comments.R
import designsystem.components.ScalableText
import comments.design.LocalCommentColors

/**
 * Clicking an item only reports its index. The menu does not close or move the check mark by
 * itself, so the caller must update expanded and selectedIndex. A selectedIndex outside the list's
 * range, such as -1, shows no check mark.
 */
@Composable
fun SortingDropDown(
    items: List<String>,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    selectedIndex: Int,
    onClickDropDownItem: (Int) -> Unit,
) {

    // Filling the width and then wrapping content at TopEnd pins the menu to the parent's right
    // edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.TopEnd),
    ) {
        // Whether the menu shows depends only on expanded. A tap outside the menu calls
        // onDismissRequest.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismissRequest() },
            modifier = Modifier
                .wrapContentSize()
                .background(MaterialTheme.colorScheme.surface),
        ) {
            // The reported index is the item's position in items, so duplicate labels stay
            // distinct. Tapping the third item reports 2.
            items.forEachIndexed { index, s ->
                DropdownMenuItem(
                    text = {
                        ScalableText(
                            text = s,
                            modifier = Modifier.padding(start = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Normal,
                            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    },
                    onClick = {
                        onClickDropDownItem(index)
                    },
                    // Check mark shown only next to the currently selected item
                    leadingIcon = {
                        Box(modifier = Modifier
                            .size(20.dp),) {
                            // The 20dp box is kept even when unchecked, so all item labels line
                            // up.
                            if (index == selectedIndex) {
                                Image(
                                    painter = painterResource(id = R.drawable.check_rounded_filled),
                                    contentDescription = "select",
                                    modifier = Modifier.wrapContentSize(),
                                    colorFilter =
                                        ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}
