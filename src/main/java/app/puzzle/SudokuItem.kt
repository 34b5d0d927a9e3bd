package app.puzzle

import androidx.compose.ui.graphics.Color

/**
 * Sudoku item carrying a [difficulty] tag.
 */
data class SudokuItem(
    val title: String,
    val difficulty: String,
    val iconRes: Int,
    val imageUrl: String?,
    val backgroundColor: Color,
    val onClick: () -> Unit,
)
