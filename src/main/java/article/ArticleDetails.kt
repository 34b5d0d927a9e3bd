/*
 * Lays out a live-coverage row as one column with 4 dp between its lines, and leaves out each
 * optional piece when it is empty. Every line is a Text styled from MaterialTheme's typography,
 * and only the category takes a fixed palette colour.
 */
package article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.palette.GenericColor

/**
 * The text column of a live-coverage row: category, headline, the optional location line, the
 * latest timeline entries, then the date; a highlighted row also shows its count beside the date
 * (the blocks pass their show-comments flag here).
 */
@Composable
fun ArticleDetails(
    modifier: Modifier = Modifier,
    articleHeadline: String,
    articleCategory: String,
    dateTime: String,
    location: String? = null,
    timeLine: List<String> = emptyList(),
    viewCount: Int = 0,
    isHighlighted: Boolean = false,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // An empty category drops the label completely, so no blank line takes up a 4 dp gap.
        if (articleCategory.isNotEmpty()) {
            Text(
                text = articleCategory,
                style = MaterialTheme.typography.labelMedium,
                color = GenericColor.swatch4,
            )
        }
        Text(
            text = articleHeadline,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
        // isNullOrEmpty covers both null and an empty string, and it smart-casts location to
        // String inside the branch.
        if (!location.isNullOrEmpty()) {
            Text(text = location, style = MaterialTheme.typography.bodyMedium)
        }
        // Each entry gets a bullet prefix and is cut to two lines with an ellipsis. An empty list
        // adds nothing, and three entries add three lines.
        timeLine.forEach { entry ->
            Text(
                text = "\u2022 $entry",
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The date and the count share one row, 8 dp apart, under the timeline.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = dateTime, style = MaterialTheme.typography.labelSmall)
            // viewCount is printed as its raw integer, so a highlighted row with the default 0
            // shows 0.
            if (isHighlighted) {
                Text(text = viewCount.toString(), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
