package selritia.ui.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the home blocks that are not theme tokens.
 */
object DesignColors {
    /** The breaking-news heading sits on the block's dark brown (SmoothBrown), so it is white. */
    @Composable
    fun breakingNewsTextColor(): Color = Color.White
}
