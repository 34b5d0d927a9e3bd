/*
 * Holds two top paddings in one data class, both 15.dp by default.
 */
package selritia.ui.design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SelriTiaScreenPadding(
    val selriTiaScreenTopPadding: Dp = 15.dp,
    val heroImageContentTopPadding: Dp = 15.dp,
)
