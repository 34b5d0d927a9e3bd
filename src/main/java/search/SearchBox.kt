/*
 * Renders a search field by picking dark or light search typography, merging a theme-colour style
 * over it, and passing the plain text and callbacks to ONRSearchBox.
 */
package search

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composables.ONRSearchBox
import design.ThemeLocals as LocalUiPriroVan
import theme.AppTypography
import androidx.compose.ui.text.TextStyle

@Composable
fun searchBox(
    textValue: TextFieldValue,
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: () -> Unit = {},
    leadingIcon: (@Composable (() -> Unit))? = null,
    trailingIcon: (@Composable (() -> Unit))? = null,
    darkModeSupported: Boolean,
    placeholder:String=""
) {
    // Only the string is kept, so the selection and composition held in textValue are not passed
    // on.
    val text = textValue.text
    // Declared without a value and assigned exactly once in whichever branch below runs.
    val textStyle: TextStyle
    // Both modes share the default text colour; only the base typography differs
    val defaultTextStyle=if (darkModeSupported) {
        textStyle = AppTypography.searchTextStyleDark()
        // In the later merge this colour-only style is the argument, so its colour overrides any
        // colour the chosen typography sets.
        TextStyle(LocalUiPriroVan.current.getTextColorDefault())
    }else{
        textStyle = AppTypography.searchTextStyleLight()
        TextStyle(LocalUiPriroVan.current.getTextColorDefault())
    }



    // The box gets only the text, while onValueChange receives whole TextFieldValue values.
    ONRSearchBox(
        modifier = modifier,
        value = text,
        onValueChange = onValueChange,
        placeholder = placeholder,
        textStyle = textStyle.merge(defaultTextStyle),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onSearch = onSearch,
    )

}
