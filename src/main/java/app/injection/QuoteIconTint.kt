package app.injection

import androidx.compose.ui.graphics.Color
import app.prirovan.compose.ColorPalette

/** Tint of the opinion blocks' quotation icon: the opinion pink of the opinion kicker. */
val QuoteIconTint: Color = ColorPalette.accentPink
