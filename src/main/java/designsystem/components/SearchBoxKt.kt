/*
 * Provides two Compose search fields plus a default color set for the first. NCASearchBox wraps a
 * Material3 TextField in an elevated Surface and takes its colors from defaultSearchBoxColors
 * unless the caller passes others. NCASearchBoxWithClearButton builds a pill-shaped field from
 * BasicTextField, with optional drawable-resource icons and a separate clear button beside it.
 * Both fields are controlled: the caller owns the query string and must pass every change back in
 * as query, because neither function keeps text state of its own.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * If onQueryChange is null, typed edits are dropped and the field keeps showing query. Modifier is
 * applied to the outer Surface and searchModifier to the TextField inside it.
 */
@Composable
fun NCASearchBox(
    modifier: Modifier = Modifier,
    onQueryChange: ((String) -> Unit)? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeHolderText: String,
    colors: TextFieldColors = defaultSearchBoxColors(),
    leadingIcon: @Composable (() -> Unit)? = {},
    trailingIcon: @Composable (() -> Unit)? = {},
    shadowElevation: Dp = 2.dp,
    query: String = "",
    onSearch: () -> Unit = {},
    searchModifier: Modifier = Modifier,
){
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = shadowElevation,
    ){
        val roundedCornerShape = RoundedCornerShape(32.dp)
        // The Search IME action is the only path that calls onSearch, so the keyboard must be able
        // to show that action for search to start.
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
        val keyboardActions = KeyboardActions(onSearch = { onSearch() })
        // value is always query, so the text changes on screen only after the caller updates query
        // in response to onValueChange.
        TextField(
            value = query,
            onValueChange = {
                onQueryChange?.invoke(it)
            },
            modifier = searchModifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle.merge(TextStyle(textDecoration = TextDecoration.None)),
            placeholder = {
                Text(text = placeHolderText )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = roundedCornerShape,
            colors = colors,
        )
    }
}
/**
 * Each icon is drawn only when its resource id is non-null, so passing null removes both the icon
 * and the spacing that goes with it.
 */
@Composable
fun NCASearchBoxWithClearButton(
    modifier: Modifier = Modifier,
    query: String,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    onQueryChange: (String) -> Unit,
    leadingIconId: Int? = null,
    leadingIconTint: Color = Color.Unspecified,
    leadingIconDescription: String? = null,
    trailingIconId: Int? = null,
    trailingIconTint: Color = Color.Unspecified,
    trailingIconDescription: String? = null,
    placeholderText: String = "Search",
    placeholderStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    clearIconId: Int? = null,
    clearIconTint: Color = Color.Unspecified,
    clearIconDescription: String? = null,
    clearButtonBackground: Color = Color.White,
    searchBackground: Color = Color.White,
    onFocus: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the pill take whatever width the clear button leaves free. The inner
        // Row paints searchBackground over the whole area, so the Surface's white color shows only
        // if searchBackground is transparent.
        Surface (
            modifier = Modifier
                .weight(1f)
                .height(50.dp)
                .shadow(2.dp, CircleShape),
            shape = CircleShape,
            color = Color.White,
        ){
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(searchBackground)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIconId != null) {
                    Icon(
                        painter = painterResource(leadingIconId),
                        contentDescription = leadingIconDescription,
                        tint = leadingIconTint
                    )
                    // This gap exists only together with the leading icon, so the text starts at
                    // the padding edge when there is no icon.
                    Spacer(Modifier.width(8.dp))
                }

                // onQueryChange is wired in directly, so the caller sees every keystroke and also
                // the empty string sent by the clear button.
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged {
                            // The focus callback runs on every focus change, but only gaining
                            // focus calls onFocus; losing focus is not reported.
                            if (it.isFocused) {
                                onFocus?.invoke()
                            }
                        },
                    readOnly = false,
                    textStyle = textStyle,
                    singleLine = true,
                    decorationBox = { inner ->
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The placeholder and the inner field share one top-start Box, so the
                            // placeholder sits under the cursor and disappears as soon as query
                            // holds any character.
                            if (query.isEmpty()) {
                                ScalableText(placeholderText, style = placeholderStyle)
                            }
                            inner()
                        }
                    }
                )

                if (trailingIconId != null) {
                    Icon(
                        painter = painterResource(trailingIconId),
                        contentDescription = trailingIconDescription,
                        tint = trailingIconTint
                    )
                }
            }
        }

        // The clear button needs both a clearIconId and non-empty text. Clicking it sends ""
        // through onQueryChange; once the caller applies that, query is empty and the button goes
        // away.
        if (clearIconId != null && query.isNotEmpty()) {
            Spacer(Modifier.width(12.dp))

            IconButton(
                onClick = { onQueryChange("") },
                modifier = Modifier
                    .size(48.dp)
                    .background(clearButtonBackground, CircleShape)
            ) {
                Icon(
                    painter = painterResource(clearIconId),
                    contentDescription = clearIconDescription,
                    tint = clearIconTint
                )
            }
        }
    }
}
/**
 * Reads MaterialTheme, so it can be called only inside composition, as it is when used as a
 * default parameter. Disabled text is transparent, so a disabled field hides its text, and the
 * container color is the same whether or not the field has focus.
 */
@Composable
fun defaultSearchBoxColors(): TextFieldColors{
    return TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onBackground,
        disabledTextColor = Color.Transparent,
        focusedIndicatorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.onSurfaceVariant,
        focusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
        unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer
    )
}
