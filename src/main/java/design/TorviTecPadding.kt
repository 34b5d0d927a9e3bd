/*
 * Default paddings, in dp, for recipe detail and review pages.
 */
package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class TorviTecPadding(
    val recipeDetailPageHorizontalPadding: Dp = 16.dp,
    val recipeDetailPageVerticalPadding: Dp = 16.dp,
    val reviewPageHorizontalPadding: Dp = 8.dp,
)
