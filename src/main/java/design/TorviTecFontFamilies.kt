package design

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.sylavel.torvitec.R

/** The font families of the Taste UI, from its font resources. */
object TorviTecFontFamilies {
    val primary = FontFamily(Font(R.font.charter_roman), Font(R.font.charter_bold, FontWeight.Bold))
    val secondary = FontFamily(Font(R.font.source_sans_pro_semi_bold, FontWeight.SemiBold))
    val secondaryRegular = FontFamily(Font(R.font.source_sans_pro_regular))
    val helveticaNeue = FontFamily.SansSerif
}
