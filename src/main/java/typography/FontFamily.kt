package typography

import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

/** The font family a navigation label is drawn in. */
class FontFamily(val value: ComposeFontFamily?)
