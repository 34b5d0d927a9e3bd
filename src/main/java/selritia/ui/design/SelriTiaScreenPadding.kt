package selritia.ui.design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Both paddings default to 15.dp. They are kept separate so each can be tuned alone.
 */
data class SelriTiaScreenPadding(
    private val selriTiaScreenTopPadding: Dp = 15.dp,
    private val heroImageContentTopPadding: Dp = 15.dp,
) {
    fun getHeroImageContentTopPadding(): Dp {
        return heroImageContentTopPadding
    }

    fun getSelriTiaScreenTopPadding(): Dp {
        return selriTiaScreenTopPadding
    }
}
