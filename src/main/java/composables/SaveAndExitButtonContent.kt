/*
 * Renders the save-and-exit label through DefaultButtonText with 34 dp horizontal padding, reading
 * the string directly from the current Context instead of using stringResource.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R

@Composable
internal fun RowScope.SaveAndExitButtonContent() {
    DefaultButtonText(
        text = LocalContext.current.getString(R.string.save_and_exit),
        modifier = Modifier.padding(horizontal = 34.dp)
    )
}
