package fonts

import androidx.compose.ui.text.font.Font
import com.sylavel.heraldsun.R
import typography.FontFamily
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

/** The app's font families for its navigation. */
object AppFonts {
    /** The bottom navigation's labels. */
    fun navLabel(): FontFamily = FontFamily(ComposeFontFamily(Font(R.font.source_sans_pro_regular)))
}
