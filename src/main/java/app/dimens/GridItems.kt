package app.dimens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lays data out in a LazyColumn as rows of columnCount equal cells; a short last row keeps its
 * cell widths, its free cells left empty.
 */
fun <T> LazyListScope.gridItems(
    data: List<T>,
    columnCount: Int,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable (T) -> Unit
) {
    val rows = data.chunked(columnCount)
    items(rows.size) { rowIndex ->
        Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = verticalArrangement) {
            for (column in 0 until columnCount) {
                val item = rows[rowIndex].getOrNull(column)
                if (item != null) {
                    Box(modifier = Modifier.weight(1f)) { itemContent(item) }
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
