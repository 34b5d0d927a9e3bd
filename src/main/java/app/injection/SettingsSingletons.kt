package app.injection

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object SettingsSingletons {
    /**
     * The back icon's tint follows the system dark setting, read at composition: white when dark,
     * black otherwise.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = x.a_2.a(w.a_2.a),
            contentDescription = "Back",
            tint = if (isSystemInDarkTheme()) {
                Color.White
            } else {
                Color.Black
            }
        )
    }
}
