/*
 * Reads the puzzle list state from PuzzlesViewModel and shows one of four views for it: a spinner
 * while loading, the puzzle list on success, two messages and a retry button on error, and
 * messages from string resources when empty. PuzzleScreen collects uiStateFlow, logs each state
 * change and passes the current state to PuzzleContent, with or without a PuzzleTitleBar above it.
 * On success, PuzzleListContent splits the puzzles into Sudoku and other puzzles, wraps each one
 * in an item with its colour and click callback, and hands both lists to puzzleListScreen. The
 * retry button calls viewModel.loadPuzzles().
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.logging2.Logger2
import app.puzzle.Puzzle
import app.puzzle.PuzzleItem
import app.puzzle.SudokuItem
import app.puzzles.PuzzlesViewModel
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.puzzles.R
import taldatia.theme.TaldaTiaTheme
import ui.theme.TextStyles

/**
 * A common UI component that displays puzzle lists.
 * Handles all puzzle loading states and composition internally.
 *
 * @param modifier Modifier for the container
 * @param section Optional section, currently unused
 * @param viewModel The ViewModel providing puzzle data
 * @param onPuzzleClick Callback for when a puzzle is clicked
 * @param onBackClick Callback for when the back button is clicked
 * @param showBackButton Whether to show the back button in the top bar
 */
@Composable
fun PuzzleScreen(
    modifier: Modifier = Modifier,
    section: Section? = null,
    gamesTitle : String,
    viewModel : PuzzlesViewModel = viewModel(),
    onPuzzleClick: (Puzzle) -> Unit,
    onBackClick: () -> Unit,
    showTitleBar : Boolean =true,
    getColorForPuzzle: (String) -> Color,
    showBackButton: Boolean = true
) {
    // collectAsState turns the StateFlow into Compose state, so each new emission recomposes this
    // function and gives the effect below a new key.
    val puzzlesState by viewModel.uiStateFlow.collectAsState()


    // The effect is keyed on the state value, so it runs again only when the state changes by
    // equals. It only writes log lines and does not change what is shown.
    LaunchedEffect(puzzlesState) {
        Logger2.debug("════════════════════════════════════════════════════════")
        Logger2.debug("UI State Changed: ${puzzlesState.javaClass.simpleName}")
        when (puzzlesState) {
            is PuzzlesViewModel.UiState.Loading -> {
                Logger2.debug("State: Loading")
            }
            is PuzzlesViewModel.UiState.Success -> {
                // puzzlesState is a delegated property, so the when branch cannot smart-cast it,
                // and the explicit cast is needed to read the list size.
                Logger2.debug("State: Success with ${(puzzlesState as PuzzlesViewModel.UiState.Success).puzzles.size} puzzles")
            }
            is PuzzlesViewModel.UiState.Error -> {
                Logger2.debug("State: Error - ${(puzzlesState as PuzzlesViewModel.UiState.Error).primaryMessage}")
            }
            is PuzzlesViewModel.UiState.Empty -> {
                Logger2.debug("State: Empty")
            }
        }
        Logger2.debug("════════════════════════════════════════════════════════")
    }
    TaldaTiaTheme {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,



        ) {

            // With the title bar, the bar and the content are stacked in a Column. Without it, the
            // content goes straight into the Box, which is why the same PuzzleContent call appears
            // in both branches.
            if (showTitleBar) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                    // The back icon is shown only when showBackButton is true. The bar still
                    // receives onBackClick either way.
                    PuzzleTitleBar(
                        title = gamesTitle,
                        onBackClick = onBackClick,
                        showBackIcon = showBackButton,
                    )
                    // Content
                    PuzzleContent(
                        state = puzzlesState,
                        onPuzzleClick = onPuzzleClick,
                        onRetry = { viewModel.loadPuzzles() },
                        getColorForPuzzle = getColorForPuzzle
                    )
                }
            } else {
                // Same state, callbacks and retry as the titled branch, so both layouts behave the
                // same apart from the bar.
                PuzzleContent(
                    state = puzzlesState,
                    onPuzzleClick = onPuzzleClick,
                    onRetry = { viewModel.loadPuzzles() },
                    getColorForPuzzle = getColorForPuzzle
                )
            }
        }
    }
}

@Composable
private fun PuzzleContent(
    state: PuzzlesViewModel.UiState,
    onPuzzleClick: (Puzzle) -> Unit,
    onRetry: () -> Unit,
    getColorForPuzzle: (String) -> Color
) {
    // Here state is a plain parameter, so each branch smart-casts it and can read puzzles
    // directly. Each of the four UiState types maps to exactly one view.
    when (state) {
        is PuzzlesViewModel.UiState.Loading -> LoadingScreen()
        is PuzzlesViewModel.UiState.Success -> PuzzleListContent(
            puzzles = state.puzzles,
            onPuzzleClick = { puzzle -> onPuzzleClick(puzzle) },
            getColorForPuzzle = getColorForPuzzle
        )
        is PuzzlesViewModel.UiState.Error -> ErrorScreen(
            state = state,
            onRetry = onRetry
        )
        is PuzzlesViewModel.UiState.Empty -> EmptyScreen()
    }
}
/**
 * partition keeps the input order in both lists, and the headline check ignores case. For example,
 * the headlines [Crossword, SUDOKU, sudoku, Quiz] give two SudokuItems and two PuzzleItems, in the
 * order Crossword, Quiz. An empty list gives two empty lists.
 */
@Composable
private fun PuzzleListContent(
    puzzles: List<Puzzle>,
    onPuzzleClick: (Puzzle) -> Unit,
    getColorForPuzzle: (String) -> Color
) {
    // Separate SUDOKU puzzles from other puzzles
    val (sudokuPuzzles, otherPuzzles) = puzzles.partition { puzzle ->
        puzzle.headline.equals("Sudoku", ignoreCase = true)
    }

    // Each onClick lambda captures its own Puzzle, so a tap reports the original model to
    // onPuzzleClick rather than the item built from it.
    val puzzleItems = otherPuzzles.map { puzzle ->
        PuzzleItem(
            title = puzzle.headline,
            description = puzzle.description,
            iconRes = 0,
            imageUrl = puzzle.imageUrl,
            backgroundColor = getColorForPuzzle(puzzle.headline),
            standfirst = puzzle.standfirst,
            onClick = { onPuzzleClick(puzzle) }
        )
    }

    // Create SudokuItems from SUDOKU puzzles
    val sudokuItems = sudokuPuzzles.map { puzzle ->
        SudokuItem(
            title = "Sudoku",
            difficulty = puzzle.difficulty,
            iconRes = 0,
            imageUrl = puzzle.imageUrl,
            backgroundColor = getColorForPuzzle(puzzle.headline),
            onClick = { onPuzzleClick(puzzle) }
        )
    }

    Logger2.debug("Created ${puzzleItems.size} PuzzleItems and ${sudokuItems.size} SudokuItems")

    // The section title for the Sudoku items and both font families are fixed here rather than
    // passed in by the caller.
    puzzleListScreen(
        puzzles = puzzleItems,
        sudokuSectionTitle = "Sudokus",
        sudokuPuzzles = sudokuItems,
        charterFontFamily = TextStyles.charterFamily,
        sourceSansFontFamily = TextStyles.sourceSansProFamily
    )
}

@Composable
private fun LoadingScreen() {
    // Filling the available size lets the spinner sit in the centre of the area below any title
    // bar.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun ErrorScreen(
    state: PuzzlesViewModel.UiState.Error,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both messages come from the Error state itself, so the view model decides the
            // wording shown here.
            Text(
                text = state.primaryMessage,
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = state.secondaryMessage,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            // onRetry is the lambda built in PuzzleScreen, which calls viewModel.loadPuzzles().
            // What is shown next depends on the states that call emits.
            Button(onClick = onRetry) {

                Text("Retry")
            }
        }
    }
}

@Composable
private fun EmptyScreen() {
    // The layout matches ErrorScreen, but the text comes from string resources and there is no
    // retry button, so the user has no reload action from this view.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.puzzles_empty_title),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.puzzles_empty_message),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }
    }
}
