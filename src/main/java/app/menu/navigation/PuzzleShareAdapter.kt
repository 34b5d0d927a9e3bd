/*
 * Takes a puzzle and its url and hands both, with the stored context, to
 * PuzzleLauncher.launchPuzzleWebView. The invoke method delegates to a private helper that
 * performs the launch.
 */
package app.menu.navigation

import android.content.Context
import app.puzzle.Puzzle
import com.sylavel.handset.utils.PuzzleLauncher

internal class PuzzleShareAdapter(
    private val context: Context,
) : (
    Puzzle,
    String,
) -> Unit {

    override fun invoke(
        p1: Puzzle,
        p2: String,
    ) {
        sharePuzzle(p1, p2)
    }

    private fun sharePuzzle(
        puzzle: Puzzle,
        puzzleUrl: String,
    ) {
        PuzzleLauncher.launchPuzzleWebView(context, puzzle, puzzleUrl)
    }

}
