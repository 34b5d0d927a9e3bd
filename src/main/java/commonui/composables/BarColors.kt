package commonui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The default background of the preference save bar: the theme's surface, as the menu items have. */
@Composable
fun defaultBackgroundColor(): Color = MaterialTheme.colorScheme.surface
