/*
 * Builds a menu block in two stacked parts: a header row with the title and a "view all" action,
 * and a rounded card below it. The card's content comes from the caller's listItem slot when one
 * is passed. Otherwise it falls back to plain titles read from sections, so sections is ignored
 * whenever listItem is present.
 */
package tortevik

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.palette.MenuSectionTextStyles
import com.sylavel.api.config.model.Section
import com.sylavel.prirovan.R

/**
 * The menu's "Following" row: title with a "view all" pill (inert without onMoreClick), then a card
 * holding listItem when given, else the followed sections' titles.
 */
@Composable
fun FollowingTopicsMenuSection(
    sections: List<Section>,
    rowTitle: String,
    onMoreClick: (() -> Unit)? = null,
    listItem: (@Composable () -> Unit)? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = rowTitle, style = MenuSectionTextStyles.menuSectionTitleTextStyle)
            // The action text is always drawn. With onMoreClick null the clickable is disabled, so
            // taps are ignored but the label still shows. The padding comes after clickable, so
            // the 12dp by 6dp padding is part of the tap target.
            Text(
                text = stringResource(R.string.view_all),
                modifier = Modifier
                    .clickable(enabled = onMoreClick != null) { onMoreClick?.invoke() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                style = MenuSectionTextStyles.menuSectionPillActionTextStyle
            )
        }
        // The card colour follows the system dark-mode setting: black when dark, white otherwise.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            color = if (isSystemInDarkTheme()) Color.Black else Color.White
        ) {
            // Gives 16dp of inner padding and 12dp between the children emitted here, whether they
            // come from listItem or from the section titles.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                if (listItem != null) {
                    listItem()
                } else {
                    sections.forEach {
                        // A section with a null title still gets a row, drawn as an empty string.
                        // An empty sections list with no listItem leaves the card holding only its
                        // padding.
                        Text(text = it.title.orEmpty(), style = MenuSectionTextStyles.menuSectionArticleTitleTextStyle)
                    }
                }
            }
        }
    }
}
