/*
 * Shows a tappable "edit comment" row for a Comment and passes that comment's edit data to the
 * caller's callback. CommentEditAction adds the padding and the click handler. EditAction supplies
 * what is drawn: an edit icon followed by a localized label.
 */
package comments.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment
import comments.design.LocalCommentColors
import designsystem.components.ScalableText

@Composable
fun CommentEditAction(item: Comment, onEditClick: (id: String, editableUntil: String, body: String, position: Int, assetId: String) -> Unit,  position: Int) {
    Row(
        modifier = Modifier.wrapContentSize().padding(top = 8.dp, bottom = 16.dp).clickable {
            // Null fields are replaced before the callback runs. A missing editing block gives "0"
            // for editableUntil, and a missing body or asset id becomes an empty string, so
            // onEditClick gets non-null strings in every case.
            onEditClick(item.id, item.editing?.editableUntil ?: "0", item.body ?: "", position, item.asset.id ?: "")
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // EditAction has no layout of its own, so its icon and label are placed directly in this
        // Row, side by side, starting from the left and top-aligned.
        EditAction(item)
    }
}

@Composable
fun EditAction(item: Comment){
    Icon(
        painter = painterResource(id = R.drawable.ic_edit_icon),
        contentDescription = "edit icon",
        modifier = Modifier.padding(top = 2.dp),
        tint = MaterialTheme.colorScheme.onSurface
    )
    // The label's font family comes from LocalCommentColors, so it follows whatever that
    // composition local provides at this point in the tree.
    ScalableText(
        text = stringResource(R.string.edit_comment),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(start = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        fontFamily = LocalCommentColors.current.fontFamilyPrimary
    )
}
