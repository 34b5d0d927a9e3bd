/*
 * Holds the two pieces the preference save shows: a centred progress spinner that fills the space
 * it is given, and an alert with a single Retry button whose label comes from resources.
 */
package composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sylavel.heraldsun.R

/** Shown over the edit screen while a preference is being saved. */
@Composable
fun PreferenceSaveProgress() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Tells that a save failed; Retry saves again. */
@Composable
fun RetryDialog(
    title: String,
    message: String,
    onRetry: () -> Unit,
) {
    // onDismissRequest does nothing, so an outside tap or a back press leaves the dialog up. Only
    // the caller can remove it, by no longer composing it.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = {
            TextButton(onClick = onRetry) { Text(text = stringResource(id = R.string.retry)) }
        },
    )
}
