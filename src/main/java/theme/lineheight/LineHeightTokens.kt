package theme.lineheight

import androidx.compose.ui.unit.sp

/** Line heights of the story blocks' text roles; the kicker's is AppTypography.kicker()'s. */
object LineHeightTokens {
    val kicker = 16.sp
}
