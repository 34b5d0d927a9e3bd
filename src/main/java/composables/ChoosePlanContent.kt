/*
 * Renders the choose-your-plan label through DefaultButtonText in the theme's primary color, where
 * the already-subscriber label uses onPrimary.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sylavel.heraldsun.R

@Composable
internal fun RowScope.ChoosePlanContent() {
    DefaultButtonText(
        text = stringResource(id = R.string.choose_your_plan),
        color = MaterialTheme.colorScheme.primary
    )
}
