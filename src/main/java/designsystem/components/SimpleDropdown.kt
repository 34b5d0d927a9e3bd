/*
 * Renders a read-only dropdown: a row with the selected option's label and an arrow, plus a menu
 * that lists every option. The selection is held as an index into options, seeded from
 * selectedValue through indexOfOption and replaced when a menu item is clicked. That click also
 * closes the menu and reports the option through onOptionSelected. The expanded flag drives both
 * whether the menu shows and the arrow's rotation.
 */
package designsystem.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.model.DropdownItemData
import theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun SimpleDropdown(
    modifier: Modifier = Modifier,
    options: List<DropdownItemData>,
    arrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null
        )
    },
    textStyle: TextStyle = LocalTextStyle.current,
    menuTextStyle: TextStyle = LocalTextStyle.current,
    selectedValue: String? = null,
    backgroundColor: Color = AppTheme.colors.surface,
    onOptionSelected: ((DropdownItemData) -> Unit)? = null,
) {
    // Keyed on selectedValue, so a new selectedValue moves the selection; a pick from the menu
    // holds until then.
    var selectedIndex by remember(selectedValue) {
        // Not keyed on options, so a changed list keeps the old index until selectedValue changes.
        mutableStateOf(indexOfOption(options, selectedValue))
    }
    var expanded by remember { mutableStateOf(false) }
    val arrowRotation = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()

    // Reruns on each flip of expanded, turning the arrow to 180 degrees when open and back to 0
    // when closed over 300 ms; a new animateTo interrupts a running one, so a quick toggle turns
    // back from the current angle.
    LaunchedEffect(expanded) {
        coroutineScope.launch {
            arrowRotation.animateTo(
                targetValue = if (expanded) 180f else 0f,
                animationSpec = tween(durationMillis = 300),
            )
        }
    }

    // Tapping the anchor toggles expanded, while dismissing the menu only ever sets it to false.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // getOrNull covers an empty options list, where the fallback index 0 is out of range,
            // and shows an empty label; the no-op onValueChange with readOnly leaves selection as
            // the only way to change the text.
            BasicTextField(
                value = options.getOrNull(selectedIndex)?.label ?: "",
                onValueChange = { },
                readOnly = true,
                textStyle = textStyle,
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The rotation wraps whatever arrowIcon draws, so a custom icon turns too.
            Box(
                modifier = Modifier.rotate(arrowRotation.value)
            ) {
                arrowIcon()
            }
        }
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(backgroundColor)
        ) {
            // The index is looked up again by value, so with values a, b, a a click on the third
            // item selects index 0, though the callback still receives the clicked third option.
            options.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        selectedIndex = indexOfOption(options, option.value)
                        expanded = false
                        onOptionSelected?.invoke(option)
                    }
                ) {
                    Text(
                        text = option.label,
                        style = menuTextStyle,
                    )
                }
            }
        }
    }
}

// Index of the first option whose value matches, or 0 when none does.
private fun indexOfOption(options: List<DropdownItemData>, value: String?): Int {
    val match = options.firstOrNull { it.value == value }
    // indexOf finds the same element firstOrNull returned, so the result is the first match's
    // position.
    return if (match != null) options.indexOf(match) else 0
}
