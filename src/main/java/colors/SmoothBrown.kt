package colors

import androidx.compose.ui.graphics.Color

/** The muted brown behind the breaking-news block. */
val SmoothBrown = Color(0xFF6D4C41)
