package recipe.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import design.ThemeLocals as LocalTorviTecColors
import design.TorviTecColors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import recipe.reviews.ReviewsScreen
import app.recipe.state.RecipeUiEvent
import app.recipe.mapper.findActivity
import app.home2.RecipeViewModel
import app.home2.RecipeWebViewModel
import ui.component.TopAppBar

/**
 * Composes the recipe screen and its reviews sheet. It starts loading the recipe, then asks the
 * web view model for the recipe's web view. It also drives the status bar colours and routes the
 * back button between the sheet and the caller's onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeScreenContainer(
    recipeWebViewModel: RecipeWebViewModel = viewModel(),
    recipeViewModel: RecipeViewModel = viewModel(),
    recipeId: String,
    navigateToVideo: (String, String, String) -> Unit,
    onBack: () -> Unit,
    onSnackBarActionClickToNavigateSavedRecipe: () -> Unit,
    onImageClick: (imageUrl: String, caption: String) -> Unit
) {
    val context = LocalContext.current
    // This activity is passed to getRecipeWebView. The window used for status bar styling comes
    // from LocalView's context instead.
    val activity = context.findActivity()
    val recipeViewModelState by recipeViewModel.uiState.collectAsState()
    val title by recipeViewModel.recipeFlow.collectAsState()
    val uriHandler = LocalUriHandler.current
    val localView = LocalView.current
    val window = (localView.context as Activity).window
    val isDarkTheme = isSystemInDarkTheme()

    val lazyColumnState = rememberLazyListState()

    // rememberSaveable keeps whether the reviews sheet is open across configuration changes, so a
    // rotation does not close it.
    var showReviewsBottomSheet by rememberSaveable { mutableStateOf(false) }

    // skipPartiallyExpanded makes show() go straight to full height. The confirmValueChange check
    // refuses any move to Hidden that it is asked to approve, so closing relies on this screen's
    // own callbacks clearing showReviewsBottomSheet.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden },
    )

    val rememberScope = rememberCoroutineScope()

    // hide() suspends until the slide-out animation finishes, and only then is the flag cleared.
    // Clearing it first would drop the sheet from composition with no exit animation.
    val hideBottomSheet = {
        rememberScope.launch {
            bottomSheetState.hide()
            showReviewsBottomSheet = false
        }
    }
    // Flipping the flag from false to true puts the ModalBottomSheet into composition, and show()
    // then animates it up.
    val toggleBottomSheet = {
        rememberScope.launch {
            showReviewsBottomSheet = !showReviewsBottomSheet
            bottomSheetState.show()
        }
    }

    // While the sheet is visible, back closes it instead of leaving the screen.
    BackHandler(enabled = bottomSheetState.isVisible) { hideBottomSheet() }

    // Runs once when the screen enters composition. The web view is requested once the recipe
    // metadata has loaded, so it is made with the recipe's content type.
    LaunchedEffect(Unit) {
        // first() suspends until a state with non-null recipeInfo arrives. If the recipe never
        // loads, the web view is never requested, and the wait ends only when the effect leaves
        // composition. The empty-slug fallback covers a loaded recipe whose content type is null.
        recipeViewModel.onEvent(RecipeUiEvent.LoadRecipe(recipeId))
        val recipeInfo = recipeViewModel.uiState.first { it.recipeInfo != null }.recipeInfo
        recipeWebViewModel.getRecipeWebView(
            activity = activity,
            recipeId = recipeId,
            recipeSlug = recipeInfo?.recipeContentType ?: "",
            versionNumber = null
        )
    }

    // This handler and the one above have opposite enabled conditions, so only one of them handles
    // each back press.
    BackHandler(enabled = !bottomSheetState.isVisible, onBack = onBack)

    // derivedStateOf means readers recompose only when the boolean flips, not on every scroll
    // offset change. With the first visible item at index 0 the title is hidden; at index 3 it is
    // shown.
    val showTopBar by remember {
        derivedStateOf {
            lazyColumnState.firstVisibleItemIndex > 0
        }
    }

    /* Sets the status bar color and the status bar text color. */
    SideEffect {
        // SideEffect runs after every successful recomposition, so the colours follow theme
        // changes. In dark theme the bar is black with light icons, and in light theme it is white
        // with dark icons.
        window.statusBarColor = if(isDarkTheme) Color.Black.toArgb() else Color.White.toArgb()
        // Make status bar icons dark or light
        WindowInsetsControllerCompat(window, localView)
            .isAppearanceLightStatusBars = !isDarkTheme
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                onBack = onBack,
                showTitle = showTopBar
            )
        }
    ) { paddings ->
        Surface(
            modifier = Modifier.padding(paddings)
        ) {
            // The toggle is wrapped in a lambda because toggleBottomSheet returns the launched
            // Job. RecipeScreen expects a callback that returns Unit.
            RecipeScreen(
                navigateToVideo,
                recipeViewModelState,
                { toggleBottomSheet() },
                recipeViewModel,
                lazyColumnState,
                onSnackBarActionClickToNavigateSavedRecipe,
                onImageClick
            )

            // Bottom Sheets and Dialogs
            if (showReviewsBottomSheet) {
                // A dismiss request only clears the flag, with no hide() call, so the sheet leaves
                // composition directly.
                ModalBottomSheet(
                    onDismissRequest = { showReviewsBottomSheet = false },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 16.dp),
                    sheetState = bottomSheetState,
                    shape = RoundedCornerShape(16.dp),
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent,
                    dragHandle = {}
                ) {
                    // The sheet is transparent and fills the screen, so this Box supplies the
                    // themed background. It also pads below the status bar so the content is not
                    // drawn under it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .background(LocalTorviTecColors.current.getBackgroundColor())
                    ) {
                        // Empty strings stand in for the id and content type until recipeInfo has
                        // loaded. The last two callbacks open external pages through the platform
                        // URI handler.
                        ReviewsScreen(
                            recipeViewModelState.recipeInfo?.recipeId ?: "",
                            recipeViewModelState.recipeInfo?.recipeContentType ?: "",
                            recipeWebViewModel,
                            { hideBottomSheet() },
                            { uriHandler.openUri("https://publisher.example/commenting-guidelines") },
                            { uriHandler.openUri("https://publisher.example/tandcs/tcs_tc.html") }
                        )
                    }
                }
            }
        }
    }
}
