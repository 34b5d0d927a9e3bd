/*
 * Composable header line: an HTML-capable label, then an optional arrow on the right, with the
 * whole row clickable to call onSeeMoreClicked. The label uses a fixed 24f size, the bold charter
 * font and the raising_black colour. The arrow is tinted with that same colour.
 */
package app.article.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.sylavel.api.article.R

@Composable
fun RowWithTextsAndArrow(
    header: String,
    onSeeMoreClicked: () -> Unit,
    showArrow: Boolean = true
) {
    val context = LocalContext.current
    // Padding comes before clickable, so the 16dp end and bottom padding sit outside the area that
    // reacts to taps.
    val modifier = Modifier.fillMaxWidth().padding(end = 16.dp, bottom = 16.dp).clickable(onClick = { onSeeMoreClicked() })
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) measures the label after the arrow and gives it all the width that is left,
        // so a long header wraps instead of pushing the arrow off the row.
        LabelTextViewWithHtml(
            modifier = Modifier.weight(1f),
            label = header,
            textSize = 24f,
            color = colorResource(R.color.raising_black),
            typeface = ResourcesCompat.getFont(context, R.font.charter_bold)
        )
        // With showArrow false, only the label is drawn, and the row can still be clicked.
        if (showArrow) {
            Image(
                painter = painterResource(R.drawable.ic_viewmore_right_black),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.raising_black))
            )
        }
    }
}
