package app.menu.navigation

import androidx.navigation.NavHostController
import app.puzzle.PuzzleCardUIModel

/**
 * Adapts navigateToPuzzleActivity to a (PuzzleCardUIModel) -> Unit card click callback.
 */
internal class PuzzleNavAdapter(
    private val navController: NavHostController,
) : (PuzzleCardUIModel) -> Unit {

    override fun invoke(puzzle: PuzzleCardUIModel) {
        navigateToPuzzleActivity(navController, puzzle)
    }

}
