package commonui.composables

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The primary text colour of [DefaultColors] for the current light/dark setting. */
@Composable
fun getDefaultTextColor(): Color =
    if (isSystemInDarkTheme()) DefaultColors.darkPrimaryText() else DefaultColors.lightPrimaryText()
