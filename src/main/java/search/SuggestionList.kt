/*
 * Shows loaded suggestion hits as a lazy list, one row each with an icon and bold text, followed
 * by a divider. Tapping the text passes that suggestion's text to onSuggestionClick. The caller
 * owns the scroll state and the paging source.
 */
package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.sylavel.heraldsun.R
import design.ThemeLocals
import suggestions.SuggestionResponse.SuggestionHit
import ui.component.HorizontalDivider

@Composable
fun SuggestionList(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    pagingHits: LazyPagingItems<SuggestionHit>,
    onSuggestionClick: (String) -> Unit
) {

    LazyColumn(modifier = modifier, state = listState) {

        // Rows come from the snapshot of items loaded so far; reading the snapshot, unlike
        // indexing pagingHits, does not prompt Paging to load more.
        items(pagingHits.itemSnapshotList) { hit ->
            hit?.let { suggestion ->

                val modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()

                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    val text = suggestion.text

                    Icon(
                        painter = painterResource(R.drawable.svg_path_2134),
                        contentDescription = null,
                        tint = ThemeLocals.current.searchBarIconsColor
                    )

                    // Only the text is clickable, so taps on the icon or the row's vertical
                    // padding do nothing.
                    Text(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clickable { onSuggestionClick(text) }
                            .fillMaxWidth(),
                        text = text,
                        color = ThemeLocals.current.textColorDefault,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeLocals.current.fontFamilyPrimary
                    )
                }

                // A divider follows every shown row, including the last.
                HorizontalDivider()
            }
        }
    }
}
