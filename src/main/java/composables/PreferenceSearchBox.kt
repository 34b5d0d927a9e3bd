/*
 * Renders a search row: a rounded text field with a white search icon that takes the free width,
 * followed by a Cancel label that animates in while the caller's query is non-empty. Typed text is
 * kept in local state and forwarded to the caller. Cancel clears both the local field and the
 * caller's query, then hides the soft keyboard.
 */
package composables

import androidx.compose.ui.Alignment
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import designsystem.components.ScalableText as AppText
import commonui.composables.RoundedTextField
import com.sylavel.heraldsun.R
import theme.AppTypography

@Composable
fun PreferenceSearchBox(
    onValueChange: (String) -> Unit,
    searchQuery: String,
    searchHintRes: Int = R.string.search_for_topics
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The visible text is held here and starts empty; it is not read from searchQuery. A query
        // changed outside this composable therefore does not update what the field shows.
        var textFieldValue by remember { mutableStateOf(TextFieldValue("")) }
        val keyboardController = LocalSoftwareKeyboardController.current
        val searchBackgroundColor = colorResource(id = R.color.my_news_search_bog_bg_color)
        val searchHint = stringResource(id = searchHintRes)
        val textStyleObj = AppTypography.searchTextStyle().merge(TextStyle(color = Color.White))
        val placeHolderTxtStyleObj = AppTypography.searchTextStyle().merge(TextStyle(color = Color.White))

        // weight(1f) gives the field all the width left over after the Cancel label. Each edit
        // replaces the local value with a new TextFieldValue before notifying the caller.
        RoundedTextField(
            value = textFieldValue,
            backgroundColor = searchBackgroundColor,
            hint = searchHint,
            textStyle = textStyleObj,
            placeholderStyle = placeHolderTxtStyleObj,
            leadingIcon = SearchBoxSingletons2.searchIconLambda,
            textColor = Color.White,
            modifier = Modifier.weight(1f),
            onValueChange = { newText ->
                textFieldValue = TextFieldValue(newText)
                onValueChange(newText)
            },
        )

        // Visibility follows searchQuery, not the local field, so Cancel only disappears once the
        // caller stores the empty string sent through onValueChange.
        AnimatedVisibility(
            visible = searchQuery.isNotEmpty(),
        ) {
            AppText(
                text = LocalContext.current.getString(R.string.cancel),
                modifier = Modifier.padding(start = 16.dp).clickable {
                    textFieldValue = TextFieldValue("")
                    onValueChange("")
                    // The controller can be null, in which case Cancel still clears the text but
                    // leaves the keyboard as it is.
                    keyboardController?.hide()
                },
                style = AppTypography.searchTextStyle().merge(TextStyle(color = Color.White))
            )
        }
    }
}
