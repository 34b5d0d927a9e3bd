/*
 * Shows a titled, horizontally scrolling row of circular team images, and shows nothing while the
 * item list is empty. The title sits above a lazily composed row. The row's background depends on
 * whether dark mode is on. Tapping an image passes that item to the optional click callback. The
 * optional layout callback is handed to compatibleWithViewPager on the row.
 */
package composables

import androidx.compose.ui.Alignment
import app.article.composables.TeamCarouselItem
import coil3.compose.AsyncImage
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.util.WindowExtensions
import app.ui.util.compatibleWithViewPager
import designsystem.components.ScalableText
import com.sylavel.api.article.R
import androidx.compose.material3.MaterialTheme

/**
 * When onItemClick is null, each image still carries a clickable modifier, but a tap calls
 * nothing.
 */
@Composable
fun TeamsCarousal(
    items: List<TeamCarouselItem>,
    title: String = "Team List",
    textStyle: TextStyle = MaterialTheme.typography.titleSmall,
    onItemClick: ((TeamCarouselItem) -> Unit)? = null,
    onLayout: ((Boolean) -> Unit)? = null
) {

    // An empty list hides the whole column, title included, and the change is animated whenever
    // the list switches between empty and non-empty.
    AnimatedVisibility(visible = items.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScalableText(
                text = title,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.default_horizontal_padding)),
                style = textStyle.copy(color = colorResource(id = R.color.colorPrimaryDark))
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Keeps the row's scroll position across recompositions of this block.
            val state = rememberLazyListState()

            // Dark mode gives the row a transparent background, and light mode gives it the gray
            // shade.
            val isDarkMode = WindowExtensions.isDarkMode(LocalContext.current)

            // The background is applied before the padding, so the shade also covers the padded
            // area. Only the start edge is inset horizontally.
            LazyRow(
                modifier = Modifier
                    .compatibleWithViewPager(onLayout)
                    .background(color = colorResource(if (isDarkMode) R.color.transparent else R.color.gray_shade))
                    .padding(
                        start = dimensionResource(R.dimen.default_horizontal_padding),
                        top = 16.dp,
                        bottom = 16.dp,
                    ),
                state = state
            ) {
                // Each image is clipped to a circle before the light gray background is drawn, so
                // the gray fill stays circular and shows wherever no image is drawn.
                items(items) { item ->

                    AsyncImage(
                        item.imageLink,
                        item.title,
                        Modifier
                            .height(48.dp)
                            .width(48.dp)
                            .clip(CircleShape)
                            .background(color = Color.LightGray)
                            .clickable(
                                onClick = {
                                    onItemClick?.invoke(item)
                                }
                            )
                    )

                    // This spacer follows every item, the last one included, so the row also ends
                    // with a 12dp gap.
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
    }
}
