/*
 * Draws a small clickable label with a down arrow that opens a menu of options, and reports the
 * picked option with its position before closing the menu. The only state kept here is whether the
 * menu is open; the label text and the selected index both come from the caller. The shown label
 * therefore changes only when the caller recomposes with a new selectedValue. Each menu row is
 * drawn by renderItem, which puts a check mark beside the row whose index equals selectedIndex.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import model.DropdownOption
import design.ThemeLocals

@Composable
fun Dropdown(
    options: List<DropdownOption>?,
    onDropDownOptionChange: (DropdownOption, Int) -> Unit,
    selectedIndex: Int,
    selectedValue: String = ""
) {
    // Remembered so the menu stays open while the parent recomposes; the header click sets it
    // true, and both dismissal and item clicks set it false.
    val expanded = remember { mutableStateOf(false) }

    Box(
        contentAlignment = Alignment.Center
    ) {
        // Clicking anywhere on the label or the arrow opens the menu; the row is pinned to the end
        // of the Box.
        Row(
            modifier = Modifier
                .clickable { expanded.value = true }
                .align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Shows selectedValue exactly as passed and is not derived from selectedIndex, so with
            // the default empty string only the arrow is visible.
            Text(
                text = selectedValue,
                modifier = Modifier.padding(start = 4.dp),
                color = ThemeLocals.current.textColorDefault,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ThemeLocals.current.fontFamilySecondary,
                textAlign = TextAlign.Start
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrowdown),
                contentDescription = "Options",
                modifier = Modifier.padding(start = 8.dp),
                tint = ThemeLocals.current.textColorDefault
            )
        }

        // Tapping outside or pressing back only closes the menu and does not call
        // onDropDownOptionChange, so the selection stays unchanged.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surface)
        ) {
            // A null list yields an empty menu; the index sent to the callback is the position in
            // this list, so picking the third option passes 2.
            options?.forEachIndexed { index, option ->
                DropdownMenuItem(
                    onClick = {
                        onDropDownOptionChange(option, index)
                        expanded.value = false
                    },
                    contentPadding = PaddingValues(
                        start = 8.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 0.dp
                    )
                ) {
                    // Receives the list position and the caller's selectedIndex so the row can
                    // decide on its own whether it is the selected one.
                    renderItem(option, index, selectedIndex)
                }
                // Divider between items, none after the last one
                if (index != options.size - 1) {
                    // With three options, dividers follow the items at index 0 and 1 only.
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * The selected row shows a check icon and then its label; other rows have no icon and use a 24dp
 * start padding instead. A selectedIndex outside the list, such as -1, leaves every row unchecked,
 * and a null label is shown as empty text.
 */
@Composable
private fun RowScope.renderItem(
    option: DropdownOption,
    index: Int,
    selectedIndex: Int
) {
    if (index == selectedIndex) {
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
            tint = ThemeLocals.current.textColorDefault
        )
        Text(
            text = option.label ?: "",
            modifier = Modifier.padding(end = 24.dp),
            color = ThemeLocals.current.dropDownSelectedTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
            textAlign = TextAlign.Start
        )
    } else {
        Text(
            text = option.label ?: "",
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = ThemeLocals.current.textColorDefault,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
            textAlign = TextAlign.Start
        )
    }
}
