/*
 * Renders the already-a-subscriber label through DefaultButtonText, in the theme's onPrimary
 * color, as content inside a RowScope.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sylavel.heraldsun.R

@Composable
internal fun RowScope.AlreadySubscriberContent() {
    DefaultButtonText(
        text = stringResource(id = R.string.already_a_subscriber),
        color = MaterialTheme.colorScheme.onPrimary
    )
}
