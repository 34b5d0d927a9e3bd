package theme

import androidx.compose.ui.graphics.Color

/** The colour of links inside text drawn by a TextView. */
val LinkColor = Color(0xFF0A5AD4)
