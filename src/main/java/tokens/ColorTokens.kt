package tokens

import androidx.compose.ui.graphics.Color

/** On-colours that the comments colour schemes take besides the comment tokens. */
object ColorTokens {
    fun onBackgroundLight(): Color = Color(0xFF1A1A1A)

    fun onBackgroundDark(): Color = Color(0xFFF2F2F2)

    fun onSurfaceVariantLight(): Color = Color(0xFF5F6368)

    fun onSurfaceVariantDark(): Color = Color(0xFFBDC1C6)

    fun onSecondaryLight(): Color = Color(0xFFFFFFFF)

    fun onSecondaryDark(): Color = Color(0xFF1A1A1A)

    /** Grey of the like and reply counts under a comment. */
    val neutral: Color = Color(0xFF757575)
}
