/*
 * Renders a single-line, sentence-capitalised search field on BasicTextField, with optional icons
 * on either side and a faded placeholder shown while the text is empty. The caller owns the text:
 * it passes the current string in as value and gets each edit back through onValueChange. Pressing
 * the keyboard's Done or Search action calls onSearch. defaultSearchBoxColors supplies the default
 * for the colors parameter.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import design.ThemeLocals

/**
 * Edits come back wrapped as TextFieldValue(it), which holds only the new text with the
 * constructor's default selection. If onValueChange is null, edits are dropped and the field keeps
 * showing value.
 */
@Composable
internal fun ONRSearchBox(
    modifier: Modifier = Modifier,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: String = "",
    colors: TextFieldColors = defaultSearchBoxColors(),
    leadingIcon: @Composable (() -> Unit)? = { },
    trailingIcon: @Composable (() -> Unit)? = {},
    borderWidth: Dp = 2.dp,
    value: String = "",
    onSearch: () -> Unit = {},
    imeAction: ImeAction = ImeAction.Search,
    annotatedPlaceholder: AnnotatedString? = null,
) {
    
    // testTag and the surface background with the medium shape are applied after whatever the
    // caller's modifier already holds, then the field fills the available width.
    val fillMaxWidth = modifier
        .testTag("input")
        .background(
            MaterialTheme.colorScheme.surface,
            MaterialTheme.shapes.medium
        )
        .fillMaxWidth()

    // Both Done and Search call onSearch, so either imeAction runs the search. Other actions, such
    // as Go, trigger nothing.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange?.invoke(TextFieldValue(it)) },
        modifier = fillMaxWidth,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = { onSearch()},
            onSearch = { onSearch()}
        ),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(ThemeLocals.current.colorPrimary),
        decorationBox = { innerTextField ->
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                leadingIcon?.invoke()
                // weight(1f) gives the text area whatever width is left after the leading and
                // trailing icons.
                Box(Modifier.weight(1f)) {
                    // The placeholder appears only while value is empty. It is drawn before
                    // innerTextField, so it sits beneath the cursor in the same Box.
                    // annotatedPlaceholder takes precedence over the plain placeholder, and both
                    // are shown at 0.3 alpha of the default text colour.
                    if (value.isEmpty()) {
                        if (annotatedPlaceholder != null) {
                            Text(
                                annotatedPlaceholder, style = LocalTextStyle.current.copy(
                                    ThemeLocals.current.textColorDefault.copy(.3f)
                                )
                            )
                        } else {
                            Text(
                                placeholder, style = LocalTextStyle.current.copy(
                                    ThemeLocals.current.textColorDefault.copy(.3f)
                                )
                            )
                        }
                    }
                    // BasicTextField's decorationBox must call innerTextField exactly once, or the
                    // editable text is not shown.
                    innerTextField()
                }
                trailingIcon?.invoke()
            }
        }
    )
}

/**
 * The container is surface and the indicator is outline whether or not the field is focused.
 * Disabled text is transparent, so a disabled field hides its content.
 */
@Composable
fun defaultSearchBoxColors(): TextFieldColors {
    return TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onSurface,
        disabledTextColor = Color.Transparent,
        focusedContainerColor = MaterialTheme.colorScheme.surface,
        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
        focusedIndicatorColor = MaterialTheme.colorScheme.outline,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.outline,
    )
}
