/*
 * Renders a lazily composed vertical list of checkable menu rows, each followed by a divider in
 * the given color. A row with a non-empty sub menu gets expanded content, a two-column grid of
 * one-level sub rows. Check and expansion state are read from the supplied data on every
 * composition and are not held here. Check toggles from rows and sub rows go to onCheckedChange,
 * and chevron clicks on top-level rows go to onItemCheckedChange.
 */
package commonui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.sports.model.CheckableMenuData

/**
 * Either callback may be null, in which case its events are dropped.
 */
@Composable
fun ExpandableCheckableMenuList(
    modifier: Modifier = Modifier,
    menuData: List<CheckableMenuData>,
    color: Color = Color.Gray,
    onCheckedChange: ((isChecked: Boolean, data: CheckableMenuData) -> Unit)? = null,
    onItemCheckedChange: ((isChecked: Boolean, data: CheckableMenuData) -> Unit)? = null
) {
    LazyColumn(modifier = modifier) {
        // No keys are given, so rows are identified by position, and the constant contentType puts
        // every row in one content type.
        items(
            count = menuData.size,
            contentType = { null },
        ) { i ->
            val item = menuData[i]
            // Sub-items are only shown when the sub menu has entries
            val subMenu = item.subMenu.takeIf { it.isNotEmpty() }
            ExpandableCheckableMenuItem(
                title = item.title,
                isChecked = item.isChecked,
                isExpanded = item.isExpanded,
                clickActionData = item,
                onCheckedChange = { checked, checkableData ->
                    onCheckedChange?.invoke(checked, checkableData)
                },
                onChevronClick = { checked, checkableData ->
                    onItemCheckedChange?.invoke(checked, checkableData)
                },
                expandedContent = if (subMenu != null) {
                    {
                        VerticalGrid(
                            modifier = Modifier.padding(start = 16.dp),
                            columns = 2
                        ) {
                            // Builds one composable lambda per sub entry, in sub menu order, as
                            // the grid's cells.
                            subMenu.map { sub ->
                                {
                                    // Sub rows get no chevron handler and no expanded content, so
                                    // nesting stops at one level, and their toggles share the
                                    // top-level onCheckedChange.
                                    ExpandableCheckableMenuItem(
                                        title = sub.title,
                                        isChecked = sub.isChecked,
                                        isExpanded = sub.isExpanded,
                                        clickActionData = sub,
                                        onCheckedChange = { checked, checkableData ->
                                            onCheckedChange?.invoke(checked, checkableData)
                                        },
                                    )
                                }
                            }
                        }
                    }
                } else null,
                trailingContent = {
                    Divider(
                        thickness = 0.5.dp,
                        color = color
                    )
                }
            )
        }
    }
}
