/*
 * Draws the platform's built-in close/cancel menu drawable as an icon with no content description,
 * tinted with the theme's onSurface color.
 */
package comments.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object AuthCloseIconLambda {

    @Composable
    operator fun invoke() {
        Icon(painterResource(id = android.R.drawable.ic_menu_close_clear_cancel), null,
            tint = MaterialTheme.colorScheme.onSurface)
    }

}
