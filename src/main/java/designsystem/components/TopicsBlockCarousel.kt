/*
 * Renders a horizontally scrolling carousel of topic images under a one-line title, with one row
 * of topics on compact windows and two rows otherwise. TopicsBlockRowCarousal splits the list into
 * rows and hands each row to TopicsBlockRow. TopicsBlockRow sizes every item as a share of the
 * screen width and draws it with TopicsBlockItem. All rows share one remembered
 * MultipleEventsCutter, and each click passes through it before onTopicClick receives a
 * TopicsConfigData.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import coil.compose.AsyncImage
import app.designsystem.theme.MultipleEventsCutter
import app.designsystem.theme.WindowSizeChecks
import app.designsystem.theme.create
import app.designsystem.theme.scrollListener
import app.ui.extensions.findActivity
import app.model.TopicsConfigData
import app.model.TopicsItemData
import kotlin.math.ceil

/**
 * Draws a gray box with 6dp rounded corners and, when a URL is given, loads the image into it with
 * Coil, scaled to the box width.
 */
@Composable
fun TopicsBlockItem(
    modifier: Modifier,
    imageUrl: String,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.Gray)
    ) {
        // A blank or whitespace-only URL skips loading, so only the gray background shows.
        if (imageUrl.isNotBlank()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun TopicsBlockRow(
    topicsData: List<TopicsItemData>,
    multipleEventsCutter: MultipleEventsCutter,
    onTopicClick: ((TopicsConfigData) -> Unit)? = null,
) {
    val windowSizeClass = calculateWindowSizeClass(LocalContext.current.findActivity())
    // Item width is a share of screen width: 27% on compact windows and 42% otherwise, so wider
    // windows get larger tiles.
    val extraSpace = if (!WindowSizeChecks.isCompact(windowSizeClass)) {
        0.42f
    } else {

        0.27f
    }
    // For example, a 400dp compact screen gives 400 × 0.27 = 108dp per item, and an 800dp
    // non-compact screen gives 336dp.
    val columnWidthDp: Dp = LocalConfiguration.current.screenWidthDp.dp * extraSpace
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        topicsData.forEach {
            TopicsBlockItem(
                modifier = Modifier
                    .clickable {
                        // The click goes through the shared cutter first, and onTopicClick is
                        // invoked only from inside processEvent; a null callback makes the click
                        // do nothing.
                        multipleEventsCutter.processEvent {
                            // The route is null when the item has no content, and the title is
                            // passed through unchanged.
                            onTopicClick?.invoke(
                                TopicsConfigData(
                                    route = it.content?.value,
                                    title = it.title
                                )
                            )
                        }
                    }
                    .width(columnWidthDp)
                    .wrapContentHeight(),
                imageUrl = it.image_url,
            )
        }
    }
}


/**
 * fraction sets how much of the full width the content column takes, and the column is centered
 * inside a full-width box.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun TopicsBlockRowCarousal(
    topicsData: List<TopicsItemData>,
    onTopicClick: ((TopicsConfigData) -> Unit)? = null,
    fraction: Float = 0.95f,
    title: String = "",
    onScrolled: ((Int) -> Unit)? = null,
    textStyle: TextStyle = MaterialTheme.typography.headlineMedium,
) {
    val windowSizeClass = calculateWindowSizeClass(LocalContext.current.findActivity())
    // Compact windows get a single row, and any other window size gets two.
    val totalRows = if (WindowSizeChecks.isCompact(windowSizeClass)) 1 else 2

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            ScalableText(
                text = title,
                modifier = Modifier.wrapContentWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .width(10.dp)
            )
            // Remembered once, so every row and item in this carousel shares the same cutter
            // across recompositions.
            val multipleEventsCutter =
                remember { MultipleEventsCutter.create() }

            // All rows sit in one horizontally scrolling column, so they scroll together, and
            // rememberScrollState keeps the position across recompositions.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .scrollListener(onScrolled)
                    .horizontalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Split the topics into at most totalRows rows; never chunk by zero
                val chunkedList =
                    topicsData.chunked(
                        ceil(topicsData.size.toFloat() / totalRows).toInt().coerceAtLeast(1)
                    )
                // With 5 topics and two rows, the chunk size is ceil(2.5) = 3, giving rows of 3
                // and 2. An empty list becomes chunked(1) on nothing, so no rows are drawn.
                chunkedList.forEachIndexed { index, data ->
                    TopicsBlockRow(
                        topicsData = data,
                        multipleEventsCutter = multipleEventsCutter,
                        onTopicClick = onTopicClick
                    )
                    // The 16dp gap goes only between rows, never after the last one.
                    if (index != chunkedList.lastIndex) {
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                        )
                    }
                }

            }
        }
    }
}
