package app.menu.navigation

import android.content.Intent
import androidx.navigation.NavController
import app.puzzle.Puzzle
import com.sylavel.handset.PeltaVioActivity
import com.sylavel.handset.utils.PuzzleLauncher

/**
 * Screens the home graph's card adapters open outside the graph, each started from the
 * controller's context.
 */

/** A puzzle card plays its puzzle in the puzzle web view, at the puzzle's own link. */
fun navigateToPuzzleActivity(navController: NavController, puzzle: Puzzle) {
    PuzzleLauncher.launchPuzzleWebView(navController.context, puzzle, puzzle.link)
}

/**
 * A score card opens the match centre of its fixture for [sport]; a card without a fixture id opens
 * nothing. The id goes as a String extra, as the fixtures list sends it.
 */
fun onScoreCardClick(navController: NavController, fixtureId: Int?, sport: String) {
    val id = fixtureId ?: return
    val context = navController.context
    context.startActivity(
        Intent(context, PeltaVioActivity::class.java)
            .putExtra("extra_fixture_id", id.toString())
            .putExtra("extra_sport", sport)
    )
}

/** A cricket score card opens the same match centre, which shows the cricket scorecard tabs. */
fun onCricketScoreCardClick(navController: NavController, fixtureId: Int?, sport: String) {
    onScoreCardClick(navController, fixtureId, sport)
}
