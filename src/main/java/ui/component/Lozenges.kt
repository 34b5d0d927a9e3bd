package ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.ThemeLocals
import m2.v_2
import z1.b0_2

@Composable
internal fun Lozenges(
    lozengeItem: String,
    index: Int,
    selectedIndex: MutableState<Int>,
    onLozengesClicked: (String) -> Unit,
) {
    val torviTecPriroVan = ThemeLocals.LocalTorviTecPriroVan.current
    val fontFamily = torviTecPriroVan.fontFamilySecondary

    // The selection lives in the shared state rather than in this chip, so every chip that shares
    // the same state and is compared by index has at most one selected at a time.
    val isSelected = selectedIndex.value == index

    ChipItem(
        modifier = Modifier.padding(
            start = 4.dp,
            end = 4.dp
        ),
        backgroundColor = if (isSelected) torviTecPriroVan.tabBackground else torviTecPriroVan.onSurfaceColor,
        contentColor = if (isSelected) torviTecPriroVan.lightColor else torviTecPriroVan.textColorDefault,
        text = lozengeItem,
        fontSize = v_2.g(14),
        fontWeight = b0_2.e.h(),
        fontStyle = fontFamily,
        onClick = {
            selectedIndex.value = index
            onLozengesClicked(lozengeItem)
        }
    )
}
