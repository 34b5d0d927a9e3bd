/*
 * Shows a vertical list whose rows the user can drag into a new order after a long press. One
 * remembered reorderable state owns the LazyListState and is shared by the column's reorderable
 * and long-press modifiers and by each ReorderableItem, so all three must use the same instance.
 * Each move is only forwarded to onMove with its from and to positions; the list never reorders
 * anything itself, so rows appear in the new order only once itemsToOrder returns them that way.
 */
package commonui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.sports.model.OrderingListItem
import com.sylavel.commonui.R
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import theme.AppColors

@Composable
fun OrderingList(
    modifier: Modifier = Modifier,
    itemsToOrder: () -> Iterable<OrderingListItem>,
    onMove: (ItemPosition, ItemPosition) -> Unit,
    textStyle: TextStyle = TextStyle.Default,
    icon: Int = R.drawable.ic_handle,
    iconTint: Color = colorResource(id = R.color.color_gray_shade_2),
    backgroundColor: Color = AppColors.defaultColor()
) {
    // The state is remembered across recompositions, so a drag in progress survives the
    // recompositions that each move triggers.
    val reorderableState = rememberReorderableLazyListState(onMove = { fromPos, toPos -> onMove(fromPos, toPos) })
    // Because the long-press detector covers the whole column, a drag can start from anywhere on a
    // row, and a plain swipe still scrolls the list.
    val reorderModifier = modifier
        .reorderable(reorderableState)
        .detectReorderAfterLongPress(reorderableState)

    // The LazyColumn has to use this exact list state so that drag offsets line up with the scroll
    // position.
    val lazyListState = reorderableState.listState

    LazyColumn(modifier = reorderModifier, state = lazyListState) {
        // Items are read again on every composition and copied into a list for indexed access;
        // keys must be unique, since LazyColumn fails on duplicates and ReorderableItem finds rows
        // by key.
        itemsToOrder().toList().let { list ->
            items(
                count = list.count(),
                key = { list[it].key },
            ) { i ->
                val item = list[i]
                // ReorderableItem moves the whole row, background included, with the drag offset.
                ReorderableItem(reorderableState, key = item.key) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor)
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = item.title, style = textStyle)
                    // The handle icon is only a visual cue; it has no gesture handling of its own.
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = "Order icon",
                        tint = iconTint,
                    )
                }
                }
            }
        }
    }
}
