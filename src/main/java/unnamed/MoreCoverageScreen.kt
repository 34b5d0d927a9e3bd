/*
 * Draws a "More Coverage" heading, then one clickable entry per coverage item, in list order. Each
 * entry shows the item's title and, when it has one, a thumbnail that Coil loads asynchronously.
 * Tapping an entry hands the item's link to onArticleClicked, so the caller decides what happens
 * next.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sylavel.api.article.R
import com.sylavel.api.content.model.MoreCoverage
import designsystem.components.ScalableText
import containers.ContentContainer
import theme.AppTypography

@Composable
fun MoreCoverageScreen(
    coverages: List<MoreCoverage>?,
    onArticleClicked: (url: String) -> Unit,
) {
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    val context = LocalContext.current
    val isPreview = context is AppCompatActivity

    Column(verticalArrangement = Arrangement.Top) {
        ScalableText(
            "More Coverage",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp, 16.dp, 16.dp, 16.dp),
            colorResource(id = R.color.onSurfaceVariant),
            style = AppTypography.headline()
        )
        ContentContainer {
            // The list must not be null, because a null value throws NullPointerException at this
            // point; an empty list draws only the heading.
            coverages!!.forEach { item ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 8.dp, 16.dp, 8.dp)
                        .clickable { onArticleClicked(item.link) }
                ) {
                    // In a Row, weighted children split the leftover width in proportion to their
                    // weights. With a thumbnail, the title gets .75 / (.75 + .25), which is three
                    // quarters of the width. Without one, the title is the only weighted child and
                    // takes all of the width.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start
                    ) {

                        Text(
                            text = item.title,
                            modifier =
                            Modifier
                                .weight(.75f)
                                .padding(top = 0.dp, end = 8.dp),
                            color = colorResource(id = R.color.onSurfaceVariant),
                            style = AppTypography.title(),
                        )
                        // A null or empty thumbnail string makes takeIf return null, so no image
                        // slot is laid out for that item.
                        item.thumbnail.takeIf { it?.isNotEmpty() == true }?.let {
                            // The same background drawable serves as both placeholder and error
                            // image, so a slow load and a failed load look the same. Crop fills
                            // the rounded 80dp box without distorting the picture.
                            AsyncImage(
                                model = item.thumbnail,
                                contentDescription = null,
                                modifier = Modifier
                                    .weight(.25f)
                                    .clip(RoundedCornerShape(8.dp))
                                    .size(80.dp),
                                placeholder = painterResource(id = R.drawable.background_temp),
                                error = painterResource(id = R.drawable.background_temp),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
            }
        }
    }
}
