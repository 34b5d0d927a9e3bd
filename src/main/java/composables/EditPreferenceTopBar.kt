/*
 * Builds the editor's top bar on CupertinoTopBar, with its background from a shared lambda and a
 * tappable text at the trailing end that hands the tap to onEditOrderClicked. The label comes from
 * a string resource, and its style is the body type in the theme's primary text colour.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import commonui.composables.CupertinoTopBar
import theme.AppTheme
import theme.AppTypography

/** The My News editor's top bar: the centred heading, and at its end the action that opens the order screen. */
@Composable
fun EditPreferenceTopBar(onEditOrderClicked: () -> Unit) {
    // Because clickable comes before padding, the 8dp padding is part of the trailing text's tap
    // area.
    CupertinoTopBar(
        modifier = Modifier.fillMaxWidth(),
        background = EditPreferenceTopBarSingletons.lambda1,
        trailing = {
            Text(
                text = LocalContext.current.getString(R.string.ordering_title),
                modifier = Modifier.clickable { onEditOrderClicked() }.padding(8.dp),
                style = AppTypography.body.merge(TextStyle(color = AppTheme.colors.primaryText)),
            )
        },
    )
}
