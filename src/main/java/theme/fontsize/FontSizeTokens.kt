package theme.fontsize

import androidx.compose.ui.unit.sp

/** Font sizes of the story blocks' text roles; the kicker's is AppTypography.kicker()'s. */
object FontSizeTokens {
    val kicker = 12.sp
}
