/*
 * Holds one composable lambda that draws the edit-preferences top bar heading. It reads the string
 * resource through the current context, centres the text across the full width and applies the
 * title style recoloured white.
 */
package composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.sylavel.heraldsun.R
import theme.AppTypography

/** Holder for composable lambdas. */
object EditPreferenceTopBarSingletons {
    /**
     * fillMaxWidth followed by wrapContentWidth lets the text measure at its natural width and
     * then centre inside a full-width slot, without relying on text alignment.
     */
    val lambda1: @Composable (() -> Unit) = {
        Text(
            text = LocalContext.current.getString(R.string.edit_pref_top_bar_heading),
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
            style = AppTypography.title.merge(TextStyle(color = Color.White))
        )
    }
}
