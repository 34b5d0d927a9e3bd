/*
 * Shows search results as a header naming the query, a full-width divider and a lazily scrolled
 * list of story rows read from a paging source. Each loaded SearchResult is mapped to the display
 * fields of SearchStoryItem. Its type, link URL and video type go to the optional click callback.
 * The window size class is computed once per composition and sets the side padding and the top
 * padding of each row.
 */
package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.sylavel.handset.app.ui.util.isNotUnspecified
import app.ui.util.timeAgo
import com.sylavel.handset.app.ui.util.toActivity
import commonui.composables.DefaultColors
import com.sylavel.handset.search.SearchResponse
import com.sylavel.handset.search.thumbnailUrl
import theme.AppTypography
import com.sylavel.heraldsun.R
import java.util.Locale

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun NewsSearchResultList(
    modifier: Modifier = Modifier,
    pagingHits: LazyPagingItems<SearchResponse.SearchResult>,
    onClick: ((type: String, link: String, videoType: String?) -> Unit)? = null,
    text: String
) {
    val context = LocalContext.current
    val windowSize = calculateWindowSizeClass(context.toActivity())
    // Side padding is 32.dp when isNotUnspecified() returns true, otherwise 16.dp. The same test
    // picks each row's top padding below.
    val horizontalPadding = when (windowSize.isNotUnspecified()) {
        true -> 32.dp
        false -> 16.dp
    }

    // Remembered, so the list keeps its scroll position when this composable recomposes.
    val state = rememberLazyListState()

    Column(verticalArrangement = Arrangement.Top) {
        SectionHeader(text)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = DefaultColors.dividerColor
        )
        LazyColumn(
            modifier = modifier,
            state = state
        ) {
            // There is one slot per item count reported by the pager. Reading pagingHits[index]
            // also tells the pager which index is on screen, so further pages load as the user
            // scrolls.
            items(pagingHits.itemCount) { index ->
                val it = pagingHits[index]
                // A null entry is a placeholder that has not loaded yet. Its slot emits nothing
                // rather than a blank row.
                if (it == null)
                    return@items
                // Missing fields become empty strings. If timeAgo returns "3h", the label is "3h
                // ago". An author of "jo lee" gives "By JO LEE", and an empty author gives "".
                // Locale.ROOT keeps the uppercasing the same on every device locale. Only type
                // "video" shows the badge.
                SearchStoryItem(
                    modifier = Modifier
                        .clickable {
                            // With no callback the row is still clickable but does nothing. The
                            // video type is null for results without a video.
                            onClick?.invoke(
                                it.type,
                                it.link.url,
                                it.video?.type
                            )
                        }
                        .padding(
                            top = when (windowSize.isNotUnspecified()) {
                                true -> 32.dp
                                false -> 16.dp
                            },
                            start = horizontalPadding,
                            end = horizontalPadding,
                            bottom = 16.dp
                        ),
                    headline = it.headline ?: "",
                    label = it.publishedDate?.let { timeAgo(it) }?.let { date ->
                        "$date ago"
                    } ?: "",
                    showBadge = it.type == "video",
                    imageUrl = it.thumbnailUrl(),
                    minHeight = 90.dp,
                    subtitle = it.author?.let { sequence ->
                        if (sequence.isEmpty()) return@let ""
                        "By ${sequence.toString().uppercase(Locale.ROOT)}"
                    } ?: ""
                )
            }
        }
    }
}

/**
 * Builds one line of text: the localized prefix in normal weight, then the query in bold, both at
 * 16.sp in the primary font family. These span styles override bodyLarge's size and weight.
 */
@Composable
private fun SectionHeader(text: String) {
    Text(
        text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTypography.primaryFontFamily
                )
            ) {
                // The space is added inside the normal span, so the gap before the query is not
                // bold.
                append(stringResource(R.string.search_result_for))
                append(" ")
            }
            // The query is tagged with itself so it can be looked up in the annotated text
            pushStringAnnotation(tag = text, annotation = text)
            withStyle(
                SpanStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.primaryFontFamily
                )
            ) {
                append(text)
            }
            // Closes the annotation pushed above, so it covers only the query characters.
            pop()
        },
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                top = 24.dp, bottom = 16.dp
            ),
        style = MaterialTheme.typography.bodyLarge
    )
}
