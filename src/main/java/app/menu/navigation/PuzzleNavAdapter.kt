package app.menu.navigation

import androidx.navigation.NavHostController
import app.puzzle.Puzzle

/**
 * Adapts navigateToPuzzleActivity to a (Puzzle) -> Unit card click callback.
 */
internal class PuzzleNavAdapter(
    private val navController: NavHostController,
) : (Puzzle) -> Unit {

    override fun invoke(puzzle: Puzzle) {
        navigateToPuzzleActivity(navController, puzzle)
    }

}
