/*
 * Draws one chip of a selectable row whose selection lives in a MutableState<Int> shared by the
 * caller and every chip. Each chip compares its own index with that state to pick selected or
 * plain colors. A click writes the chip's index into the state first, so the caller's callback
 * already sees the new selection.
 */
package ui.component

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.ThemeLocals

@Composable
internal fun Lozenges(
    lozengeItem: String,
    index: Int,
    selectedIndex: MutableState<Int>,
    onLozengesClicked: (String) -> Unit,
) {
    val torviTecPriroVan = ThemeLocals.current
    val fontFamily = torviTecPriroVan.fontFamilySecondary

    // A state value that matches no chip's index, such as -1, leaves every chip unselected.
    val isSelected = selectedIndex.value == index

    ChipItem(
        modifier = Modifier.padding(
            start = 4.dp,
            end = 4.dp
        ),
        backgroundColor = if (isSelected) torviTecPriroVan.getTabBackground() else torviTecPriroVan.onSurfaceColor,
        contentColor = if (isSelected) torviTecPriroVan.lightColor else torviTecPriroVan.textColorDefault,
        label = lozengeItem,
        labelFontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textStyle = fontFamily,
        onChipClicked = {
            selectedIndex.value = index
            onLozengesClicked(lozengeItem)
        }
    )
}
