/*
 * Renders a full-screen error state: a title centred in the available space, with a text button
 * beneath it that calls onRetryClicked when tapped. The title and button label default to string
 * resources, so callers only have to supply the retry callback.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.sylavel.prirovan.R

/**
 * The string and typography defaults are read during composition, so they follow the current
 * locale and theme.
 */
@Composable
fun GenericErrorScreen(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.unable_to_load_web_content),
    buttonLabel: String = stringResource(R.string.tap_to_try_again),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    onRetryClicked: () -> Unit,
    ) {
    Box(
        modifier = modifier.fillMaxSize(),
        ) {
        // Each child sets align(CenterHorizontally), which overrides the column's Start alignment,
        // so both items stay centred.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            ) {
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                style = textStyle,
                )

            TextButton(
                onClick = onRetryClicked,
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                    // The label always uses labelMedium; textStyle applies only to the title.
                    Text(
                        text = buttonLabel,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
        }
    }

}
