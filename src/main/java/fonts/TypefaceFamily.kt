package fonts

import androidx.compose.ui.text.font.FontFamily

/** The font family a design token carries; Compose's [FontFamily]. */
typealias TypefaceFamily = FontFamily
