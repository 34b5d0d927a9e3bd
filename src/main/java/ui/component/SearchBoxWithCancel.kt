/*
 * Builds a search row: a rounded search field with a clear icon, optionally followed by a Cancel
 * text button. The field takes query as its value, and edits are only passed on through
 * onQueryChange; when that is null, edits are dropped here. Both the clear icon and the Cancel
 * button reset the text by calling the caller's clearInput. A keyboard search triggers
 * onKeyBoardSearchAction only when query is non-empty. A separate effect lets the caller drop
 * focus from outside by setting clearFocusOnCancel to true.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.ThemeLocals

/**
 * Both the field and the Cancel button use this height, so they line up in the row.
 */
private val SearchBoxHeight = 48.dp

/**
 * onQueryChange, onFocusChanged and onCancelClick are optional and are skipped when null, while
 * onKeyBoardSearchAction and clearInput are required.
 */
@Composable
fun searchBoxWithCancel(
    modifier: Modifier = Modifier,
    clearFocusOnCancel: Boolean = false,
    onCancel: () -> Unit = {},

    query: String = "",
    onQueryChange: ((String) -> Unit)? = null,
    onKeyBoardSearchAction: (String) -> Unit,

    showCancelButton: Boolean = false,
    placeholder: String = "",
    onFocusChanged: ((FocusState) -> Unit)? = null,

    clearInput: () -> Unit,
    onCancelClick: (() -> Unit)? = null,
) {

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the field all the width the Cancel button leaves, so the field narrows
        // when showCancelButton is true.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            SearchBar(
                value = query,
                onValueChange = { q -> onQueryChange?.invoke(q) },
                placeholder = placeholder,
                onSearch = {
                    keyboardController?.hide()
                    if (query.isNotEmpty()) {
                        // The search reads the query parameter, not the field's own text. An empty
                        // query only hides the keyboard and never reaches the caller.
                        onKeyBoardSearchAction(query)
                    }
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        onFocusChanged?.invoke(focusState)
                    }
                    .background(
                        color = ThemeLocals.current.searchBarBackgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .height(height = SearchBoxHeight)
                    .border(
                        1.dp,
                        color = ThemeLocals.current.surfaceColor,
                        RoundedCornerShape(8.dp)
                    ),
                leadingIcon = SearchBoxWithCancelSingletons.searchIconContent,
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The clear icon shows only while query is non-empty. It calls clearInput
                        // and leaves focus and the keyboard as they are.
                        IconButton(
                            onClick = { clearInput() },
                            content = SearchBoxWithCancelSingletons.cancelIconContent
                        )
                    }
                },
                fontSize = 14.sp,
            )
        }

        if (showCancelButton) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel clears focus, empties the input through clearInput, reports to
                // onCancelClick if one is given, and then hides the keyboard. Unlike the clear
                // icon, it fully leaves the field.
                TextButton(
                    onClick = {
                        focusManager.clearFocus()
                        clearInput()
                        onCancelClick?.invoke()
                        keyboardController?.hide()
                    },
                    modifier = Modifier
                        .height(height = SearchBoxHeight)
                        .padding(start = 8.dp),
                    contentPadding = PaddingValues(0.dp),
                    content = SearchBoxWithCancelSingletons.cancelTextContent
                )
            }
        }
    }


    // Drop focus and notify the caller whenever a cancel is requested.
    LaunchedEffect(clearFocusOnCancel) {
        // The effect restarts whenever its key changes, so a flag that is already true fires on
        // first composition. The caller must set it back to false before another cancel can fire.
        if (clearFocusOnCancel) {
            // This runs in an effect keyed on the flag, so focus is cleared and onCancel fires
            // once each time the flag turns true, not on every recomposition.
            focusManager.clearFocus()
            onCancel()
        }
    }
}
