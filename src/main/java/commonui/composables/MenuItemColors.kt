package commonui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The default background of a menu item: the theme's surface. */
@Composable
fun menuItemBackgroundColor(): Color = MaterialTheme.colorScheme.surface

/** The default text colour of a menu item: the colour on the theme's surface. */
@Composable
fun menuItemTextColor(): Color = MaterialTheme.colorScheme.onSurface
