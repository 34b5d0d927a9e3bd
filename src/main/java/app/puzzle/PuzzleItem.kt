package app.puzzle

import androidx.compose.ui.graphics.Color

/**
 * Item describing a puzzle entry.
 */
data class PuzzleItem(
    val title: String,
    val description: String,
    val iconRes: Int,
    val imageUrl: String?,
    val backgroundColor: Color,
    val onClick: () -> Unit,
    val standfirst: String,
)
