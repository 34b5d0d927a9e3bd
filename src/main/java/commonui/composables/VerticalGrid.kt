package commonui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    items: () -> List<@Composable () -> Unit>
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {

        // chunked throws if columns is zero or negative. A short final chunk keeps the leftovers,
        // e.g. 7 items in 3 columns give rows of 3, 3 and 1, the last padded with empty cells.
        items
            .invoke()
            .chunked(columns)
            .forEach { rowItems ->

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {

                    rowItems.forEach { item ->

                        Box(
                            modifier = Modifier.weight(1f),
                        ) {

                            item.invoke()
                        }
                    }
                    repeat(columns - rowItems.size) { Box(modifier = Modifier.weight(1f)) }
                }
            }
    }
}
