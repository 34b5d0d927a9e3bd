package theme

import androidx.compose.ui.graphics.Color
import app.prirovan.compose.ColorPalette

/** Background behind an author's round avatar while (or when) the photo does not fill it. */
val AvatarBackgroundColor: Color = ColorPalette.lightGrey
