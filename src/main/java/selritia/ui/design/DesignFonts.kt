package selritia.ui.design

import androidx.compose.ui.text.font.FontFamily
import theme.AppTypography

/** The gift sheet's fonts: headings in the display family, text in the text family. */
object DesignFonts {
    val headingFont: FontFamily = AppTypography.displayFontFamily
    val spartanBold: FontFamily = AppTypography.textFontFamily
}

/** The body text family. */
object DesignTypography {
    fun body(): FontFamily = AppTypography.fontFamily()
}
