/*
 * Draws a full-width search field on BasicTextField, styled from the theme, with optional icons on
 * either side and a dimmed placeholder while the text is empty. The caller owns the text: the
 * field shows `value` and passes each edit to `onValueChange`, so without that callback typing
 * leaves the text unchanged. The keyboard's Done or Search key calls `onSearch`.
 */
package ui.component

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.TextUnit
import design.ThemeLocals

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: String = "",
    annotatedPlaceholder: AnnotatedString? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    value: String = "",
    onValueChange: ((String) -> Unit)? = null,
    onSearch: () -> Unit = {},
    imeAction: ImeAction = ImeAction.Search,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    enabled: Boolean = true,
    fontFamily: FontFamily? = null
) {

    val cursorColor = SolidColor(ThemeLocals.current.colorPrimary)
    val textStyle = LocalTextStyle.current.copy(color =
        ThemeLocals.current.textColorDefault, fontSize = fontSize)
    val keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = imeAction)
    // Only Done and Search have handlers, so an imeAction such as Next does nothing here.
    val keyboardActions =  KeyboardActions(onDone = { onSearch() }, onSearch = { onSearch() })
    // The caller's modifier comes first and fillMaxWidth is applied after it. When singleLine is
    // true, maxLines is forced to 1. For example, singleLine=false with maxLines=3 allows three
    // lines.
    BasicTextField(modifier = modifier
            .testTag("input")
            .background(MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.small).fillMaxWidth(),
        value = value,
        onValueChange = { query ->
            onValueChange?.invoke(query)
        },
        textStyle = textStyle,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = { innerTextField ->
            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) {
                    leadingIcon()
                }

                // Weight 1 gives the text area all width left between the icons. The placeholder
                // and the inner field share this Box, so the placeholder sits behind the cursor.
                Box(modifier = Modifier.weight(1f)){
                    // The placeholder depends only on empty text, not focus, so it stays visible
                    // while focused.
                    if (value.isEmpty()) {
                        // fontFamily is applied to the placeholder only. Typed text keeps the base
                        // style's font.
                        val placeholderStyle = LocalTextStyle.current.copy(
                            color = ThemeLocals.current.textColorDefault.copy(alpha = 0.3f),
                            fontSize = fontSize,
                            fontFamily = fontFamily
                        )
                        // annotatedPlaceholder takes precedence over the plain placeholder string.
                        if(annotatedPlaceholder != null){
                            Text(annotatedPlaceholder, style = placeholderStyle)
                        } else {
                            Text(placeholder, style = placeholderStyle)
                        }
                    }

                    // BasicTextField requires innerTextField to be called exactly once inside the
                    // decoration box.
                    innerTextField()
                }
                if (trailingIcon != null) {
                    trailingIcon()
                }
            }
        },
        enabled = enabled,
        cursorBrush = cursorColor
    )
}
