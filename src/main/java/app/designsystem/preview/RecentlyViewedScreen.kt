/*
 * Renders a Material 3 screen from a list the caller supplies: a Scaffold whose top bar holds the
 * title and back button, over a lazy column that composes only the visible rows. The composable
 * keeps no state of its own, and clicks go straight to the two callbacks.
 */
package app.designsystem.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import tortevik.RecentlyViewedItem

/**
 * The recently viewed articles, newest first, under a top bar with a back button. A row shows the
 * kicker (or category), the title and the date; tapping it hands the item to [onItemClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentlyViewedScreen(
    items: List<RecentlyViewedItem>,
    onBackClick: () -> Unit,
    onItemClick: (RecentlyViewedItem) -> Unit,
) {
    // The Scaffold's inner padding goes onto the list so the first row starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.recently_viewed_title)) },
                navigationIcon = { IconButton(onClick = onBackClick, content = ComposableSingletons.backIconLambda) },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Keying rows by id lets Compose keep each row's state with its item when the list
            // changes. Two items with the same id make LazyColumn throw.
            items(items, key = { it.id }) { item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    (item.kicker ?: item.category)?.takeIf { it.isNotBlank() }?.let {
                        // The kicker wins whenever it is non-null, even when blank. For example,
                        // kicker " " with category "Sport" shows no label line at all: the blank
                        // kicker is dropped and the category is never tried.
                        Text(it, style = MaterialTheme.typography.labelMedium)
                    }
                    // Long titles stop at two lines and end in an ellipsis.
                    Text(
                        item.title,
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    item.dateTime?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
                // A divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}
