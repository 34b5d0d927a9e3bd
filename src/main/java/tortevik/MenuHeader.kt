/*
 * Draws a menu title row with the title at the start and an optional group of actions at the end.
 * Each action appears only when the caller passes its callback, so a header given neither callback
 * shows just the title.
 */
package tortevik

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.palette.MenuSectionTextStyles
import com.sylavel.prirovan.R

/**
 * The menu's title row: the title, then an edit link and a close button, each shown only when its
 * callback is given.
 */
@Composable
fun MenuHeader(
    title: String,
    editClick: (() -> Unit)? = null,
    closeClick: (() -> Unit)? = null
) {
    // SpaceBetween pushes the title to the start and the action group to the end of the full
    // width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, style = MenuSectionTextStyles.menuSectionTitleTextStyle)
        // The nested row keeps the edit text and the close icon together, 16dp apart. When only
        // one of them is present, no gap is added.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (editClick != null) {
                Text(
                    text = stringResource(R.string.edit_topics),
                    modifier = Modifier.clickable { editClick() },
                    style = MenuSectionTextStyles.menuSectionPillActionTextStyle
                )
            }
            if (closeClick != null) {
                // The close icon is fixed at 24dp, and its size is set before clickable, so the
                // tap target is just that 24dp box.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier.size(24.dp).clickable { closeClick() }
                )
            }
        }
    }
}
