/*
 * A puzzle load is always in one of five states: idle, loading, success with puzzles, error with a
 * message, or empty.
 */
package app.home.blocks2

import app.puzzle.Puzzle as PuzzleProgress

sealed class PuzzlesResult {
    object Idle : PuzzlesResult()

    object Loading : PuzzlesResult()

    data class Success(
        val puzzles: List<PuzzleProgress>,
    ) : PuzzlesResult()

    data class Error(
        val message: String,
    ) : PuzzlesResult()

    object Empty2 : PuzzlesResult()
}
