/*
 * Shows trending topics as a horizontally scrolling row under a heading, in one of two modes. With
 * showImages set, each topic is a remote image under the caller's title, fetched from
 * imageUrlPrefix plus a slug of the topic title. Otherwise each topic is a dark chip with white
 * text, under a fixed string-resource heading that hideTitle can hide. Both rows pass
 * viewPagerModifier to compatibleWithViewPager and send taps to onTopicClick; when that is null,
 * taps do nothing.
 */
package app.article.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.util.compatibleWithViewPager
import com.sylavel.api.article.R
import com.sylavel.commonapi.model.TrendingTopic
import commonui.composables.AsyncImageLoader
import designsystem.components.ScalableText
import theme.AppTypography

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrendingTopicsCarousel(
    title: String? = null,
    imageUrlPrefix: String? = null,
    showImages: Boolean = false,
    topics: List<TrendingTopic>,
    onTopicClick: ((TrendingTopic) -> Unit)? = null,
    hideTitle: Boolean = false,
    viewPagerModifier: ((Boolean) -> Unit)? = null,
    horizontalPadding: Dp = dimensionResource(id = R.dimen.default_horizontal_padding),
    topPadding: Dp = 16.dp,
    spacerHeight: Dp = 16.dp
) {
    // Only start and top padding are set, so there is no end padding, and the space below the row
    // comes from the trailing spacer in each branch.
    Column(
        modifier = Modifier
            .padding(
                start = horizontalPadding,
                top = topPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showImages) {
            // A null title shows as empty text, and hideTitle is not checked in this branch.
            ScalableText(title.orEmpty(), style = AppTypography.titleStyle())
            Spacer(modifier = Modifier.padding(vertical = 8.dp))
            // Each branch keeps its own remembered scroll state, so changing showImages does not
            // carry the scroll position over to the other row.
            val scrollState = rememberLazyListState()
            LazyRow(
                modifier = Modifier.compatibleWithViewPager(viewPagerModifier),
                state = scrollState
            ) {
                items(topics) { topic ->
                    // Image file name is the topic title as a lowercase, dash-separated slug
                    val keyword: String = topic.title.replace(" ", "-").replace("'", "").lowercase()
                    val context = LocalContext.current
                    // The tap handler sits on the image's modifier. Traced through the slug rules,
                    // "Rock 'n' Roll" becomes "Rock-'n'-Roll", then "Rock-n-Roll", then
                    // "rock-n-roll", so the request is for the prefix followed by rock-n-roll.png.
                    AsyncImageLoader(
                        context = context, modifier = Modifier
                            .height(32.dp)
                            .wrapContentWidth()
                            .clickable { onTopicClick?.invoke(topic) },
                        imageUrl = "$imageUrlPrefix$keyword.png"
                    )
                    // The spacer is inside each item, so an 8dp gap also follows the last image.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            // spacerHeight is used only in image mode, while chip mode always ends with 16dp.
            Spacer(modifier = Modifier.height(spacerHeight))
        } else {
            if (!hideTitle) {
                ScalableText(
                    stringResource(R.string.trending_topics),
                    style = AppTypography.titleStyle()
                )
            }

            val scrollState = rememberLazyListState()
            LazyRow(
                modifier = Modifier.compatibleWithViewPager(viewPagerModifier),
                state = scrollState
            ) {
                items(topics) { topic ->
                    Chip(
                        onClick = { onTopicClick?.invoke(topic) },
                        colors = ChipDefaults.chipColors(backgroundColor = Color(0xFF202223))
                    ) {
                        Text(
                            text = topic.title,
                            style = AppTypography.chipStyle().merge(TextStyle(color = Color.White))
                        )
                    }
                    // As in image mode, this gap also follows the final chip.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
