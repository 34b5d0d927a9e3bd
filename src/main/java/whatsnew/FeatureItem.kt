/*
 * Draws one feature row. On the left is a 32 dp icon, loaded asynchronously from the feature's
 * image URL and tinted. A 16 dp gap follows, then a column with the title above the description.
 * The text styles and the tint are parameters with theme or gray defaults, and the caller's
 * modifier applies only to the outer row.
 */
package whatsnew

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import features.FeatureData

@Composable
fun FeatureItem(
    modifier: Modifier = Modifier,
    feature: FeatureData,
    titleStyle: TextStyle = MaterialTheme.typography.headlineSmall,
    descriptionStyle:TextStyle = MaterialTheme.typography.bodySmall,
    iconTint: Color = Color.Gray

) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

        ) {
        Box(contentAlignment = Alignment.Center) {
            // The null contentDescription makes accessibility services treat the icon as
            // decorative. The tint uses the default blend mode, so iconTint replaces the image's
            // colours and keeps its transparency.
            AsyncImage(
                model = feature.iconImageUrl,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(iconTint)
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The column has no weight, so the text gets only the row width left after the icon and
        // the gap.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = feature.title,
                style = titleStyle
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = feature.description,
                style = descriptionStyle
            )
        }


    }

}
