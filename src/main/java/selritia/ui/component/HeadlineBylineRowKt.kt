/*
 * Stacks the headline above the byline in a top-start column, with no spacing between them. The
 * default styles come from the theme's headlineMedium and labelMedium.
 */
package selritia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle

@Composable
fun headlineBylineRow(
    headline: String,
    byline: String,
    headlineStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    bylineStyle: TextStyle = MaterialTheme.typography.labelMedium
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = headline, style = headlineStyle)
        // The byline is drawn even when it is empty, unlike in commentaryHeadlineAndBylineRow.
        Text(text = byline, style = bylineStyle)
    }
}
