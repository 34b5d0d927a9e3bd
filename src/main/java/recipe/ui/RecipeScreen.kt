/*
 * Renders a recipe detail screen. While uiState.isLoading is true it shows a loading view;
 * otherwise it shows a scrolling list of recipe sections above a fixed 60dp bottom bar, and a save
 * snackbar can sit on top of either. Data comes from two places: the uiState parameter supplies
 * the sections, the saved flag and the recipe info, while three StateFlows on recipeViewModel
 * supply the header title, the query and the snackbar flag. User actions go back as tracking calls
 * and events on the same view model, or as navigation lambdas from the caller. The caller owns
 * lazyListState, which drives both the list and the progress value in the bottom bar.
 */
package recipe.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.home2.RecipeViewModel
import app.recipe.intro.RecipeIntroText
import app.recipe.mapper.getUiModelId
import app.recipe.mapper.isLastItemVisible
import app.recipe.mapper.isTablet
import app.recipe.methods.RecipeMethodList
import app.ui.allergy.recipeIngredientsList
import com.sylavel.torvitec.R
import design.ThemeLocals
import recipe.notes.RecipeNotes
import app.recipe.state.RecipeUiEvent
import app.recipe.state.RecipeUiState
import recipe.ui.model.RecipeDetailModel
import recipe.ui.model.RecipeIntroTextSectionUiModel
import recipe.ui.model.RecipeMethodsSectionUiModel
import recipe.ui.model.RecipeNotesSectionUiModel
import recipe.ui.model.SectionModel
import ui.component.CustomSnackBarView
import ui.component.LoadingScreen
import ui.component.RecipePageDetailsBottomBar
import ui.recipe.topsection.RecipeTopSection

/**
 * lazyListState is created by the caller, so the scroll position is kept while this function
 * leaves and re-enters the loading branch. Inside the top section, onImageClick(image, caption)
 * calls this parameter.
 */
@Composable
fun RecipeScreen(
    navigateToVideo: (identifier: String, title: String, origin: String) -> Unit,
    uiState: RecipeUiState,
    openReviewScreen: () -> Unit,
    recipeViewModel: RecipeViewModel,
    lazyListState: LazyListState,
    onSnackBarActionClickToNavigateSavedRecipe: () -> Unit,
    onImageClick: (imageUrl: String, caption: String) -> Unit
) {

    // collectAsState starts from each StateFlow's current value, so these three never wait for a
    // first emission, and any later value recomposes this function.
    val recipeTitle by recipeViewModel.recipeFlow.collectAsState()
    val query by recipeViewModel.queryFlow.collectAsState()
    val showSnackBar by recipeViewModel.isRecipeSaveLoading.collectAsState()
    // Height of the Column holding the list, written by onGloballyPositioned. It is 0 until the
    // first layout pass.
    var headerHeight by remember { mutableIntStateOf(0) }
    // Reading LocalConfiguration makes rotation recompose this function, which switches the
    // snackbar's horizontal padding between 128dp and 16dp.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // priroVan provides the font families, text colours and surface colour used below, and fonts
    // provides recipeHeaderTitleFontSize.
    val priroVan = ThemeLocals.current
    val fonts = ThemeLocals.fontSizes.current
    // derivedStateOf re-reads the list's layout info on every scroll, but readers recompose only
    // when the resulting Float changes. The value stays between 0 and 1 and is passed to the
    // bottom bar as progress.
    val scrollPercent by remember {
        derivedStateOf {
            // The empty case returns 0 before the first layout pass. It also means the division
            // branch only runs with at least one item, so totalItemsCount is never 0 there.
            if (lazyListState.layoutInfo.visibleItemsInfo.isEmpty()) 0f
            else if (lazyListState.isLastItemVisible()) 1f
            else {
                // The index counts the untitled header item at position 0. For example, with one
                // header and nine sections (10 items), a first visible index of 3 gives 0.3. The
                // division always stays below 1, so 1 comes only from the last-item branch.
                val visibleIndex = lazyListState.firstVisibleItemIndex.toFloat()
                val itemCount = lazyListState.layoutInfo.totalItemsCount.toFloat()
                visibleIndex / itemCount
            }
        }
    }

    // Each time the screen resumes, the current query is sent again as a RefreshRecipe event.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // query is read when the event fires, so the refresh uses the latest value collected from
        // queryFlow.
        val save = query
        recipeViewModel.onEvent(RecipeUiEvent.RefreshRecipe(save))
    }


    // The snackbar is drawn after the content in this Box, so it appears on top of the list, the
    // bottom bar or the loading view.
    Box {
        // While loading, the list and the bottom bar are not composed at all. Anything remembered
        // inside them is dropped and recreated when loading ends.
        if (uiState.isLoading) {

            LoadingScreen()

        } else {
            Box {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .onGloballyPositioned { headerHeight = it.size.height }

                ) {

                    // The 60dp bottom padding equals the bottom bar's height, so the last section
                    // can scroll fully clear of the bar that overlaps the list.
                    LazyColumn(
                        modifier = Modifier
                            .padding(bottom = 60.dp),
                        state = lazyListState,
                    ) {
                        // This header item has no key and always sits at index 0, so every
                        // section's list index is its index in uiState.sections plus one.
                        item {
                            Text(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .fillMaxWidth(),
                                text = stringResource(id = R.string.recipes),
                                fontFamily = priroVan.fontFamilySecondary,
                                color = priroVan.textColorPrimary,
                                lineHeight = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center,
                            )
                            // This title comes from the collected recipeFlow value. Line height is
                            // 40sp when isTablet() is true and 35sp otherwise.
                            Text(
                                modifier = Modifier
                                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                                    .fillMaxWidth(),
                                text = recipeTitle,
                                fontFamily = priroVan.fontFamilyPrimary,
                                fontWeight = FontWeight.Normal,
                                fontSize = fonts.recipeHeaderTitleFontSize,
                                lineHeight = if (isTablet()) 40.sp else 35.sp,
                                color = priroVan.textColorDefault,
                                textAlign = TextAlign.Center
                            )
                        }

                        // Each key comes from RecipeMappers.getUiModelId and must be unique across
                        // uiState.sections, because LazyColumn throws on duplicate keys. Item types
                        // not matched below still take a keyed slot but draw nothing.
                        items(
                            uiState.sections.size,
                            key = { index ->
                                getUiModelId(uiState.sections[index])
                            }) { index ->
                            when (val item = uiState.sections[index]) {
                                is RecipeDetailModel -> {
                                    // A comment click sends tracking and then opens the review
                                    // screen, with duration 0 when the lead image or its duration
                                    // is null. A video click tracks url, provider and keywords,
                                    // but navigateToVideo receives only id, title and extraParam,
                                    // which fills its origin argument. Video and image clicks set
                                    // canUpdate to false after navigating. The comment click
                                    // leaves canUpdate unchanged.
                                    RecipeTopSection(
                                        header = item,
                                        onCommentClick = {
                                            recipeViewModel.trackFeatureClick(
                                                item.recipeMetaData,
                                                item.titleSectionModel.model.recipeTitle,
                                                item.keywords,
                                                "recipes",
                                                item.recipeContentType,
                                                item.leadImage.model.image?.duration?.toInt() ?: 0
                                            )
                                            openReviewScreen()
                                        },
                                        onVideoClick = { id, title, extraParam, url, provider, keywords, origin ->
                                            recipeViewModel.trackVideoView(
                                                id,
                                                title,
                                                url,
                                                provider,
                                                keywords,
                                                origin,
                                                item.recipeMetaData,
                                                item.recipeContentType
                                            )
                                            navigateToVideo(
                                                id,
                                                title,
                                                extraParam
                                            )
                                            recipeViewModel.canUpdate = false
                                        },
                                        onImageClick = { image, caption ->
                                            onImageClick(image, caption)
                                            recipeViewModel.canUpdate = false
                                        }
                                    )
                                }

                                is SectionModel -> {
                                    // Ingredient sections pass their whole model to
                                    // recipeIngredientsList.
                                    recipeIngredientsList(recipeSections = item.model)
                                }

                                is RecipeMethodsSectionUiModel -> {
                                    RecipeMethodList(
                                        recipeMethodsStep = item.model,
                                        onTimerClick = {}
                                    )
                                }

                                is RecipeNotesSectionUiModel -> {
                                    // A null note becomes "", so the emptiness test here works as
                                    // isEmpty. After trimming, the regex matches "<html>", "< html
                                    // />" and "<html/>", so those are skipped. "<html></html>"
                                    // does not match and is drawn.
                                    val recipeNotes = item.model.recipeNote ?: ""
                                    // Skip notes that are blank or only an empty html tag
                                    if (!recipeNotes.isNullOrEmpty() &&
                                        recipeNotes.trim() != "" &&
                                        !recipeNotes.trim().matches(Regex("^<\\s*html\\s*/?>$"))
                                    ) {
                                        RecipeNotes(
                                            recipeNotes = recipeNotes,
                                        )
                                    }

                                }

                                is RecipeIntroTextSectionUiModel -> {
                                    // Only an empty or null description is skipped. A
                                    // whitespace-only description is still drawn, unlike notes.
                                    // onExpand sends read-more tracking each time the text is
                                    // expanded.
                                    val introTexts = item.model.description ?: ""
                                    if (!introTexts.isNullOrEmpty()) {
                                        RecipeIntroText(
                                            text = introTexts,
                                            onExpand = {
                                                recipeViewModel.trackReadMore(
                                                    item.recipeMetaData,
                                                    item.keywords,
                                                    "recipes",
                                                    item.recipeContentType
                                                )
                                            }
                                        )
                                    }

                                }

                                else -> {

                                }
                            }
                        }
                    }
                }

                // With no recipe loaded, these fall back to empty strings for tracking. This
                // recipeTitle hides the recipeFlow value of the same name inside this Box, so the
                // tracking calls below get the recipe's own title.
                val keywords = uiState.recipeInfo?.keywords ?: ""
                val recipeTitle = uiState.recipeInfo?.recipeTitle ?: ""
                // Aligning to BottomCenter in the surrounding Box places this 60dp bar over the
                // bottom of the list rather than below it. The surface-colour background hides the
                // list rows behind it.
                Column(
                    modifier = Modifier
                        .background(priroVan.surfaceColor)
                        .height(60.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    // The bar receives the saved state and the recipe from uiState, and
                    // scrollPercent as progress. Both tracking calls below send "" for keywords
                    // and title when recipeInfo is null. Sharing also sets canUpdate to false.
                    RecipePageDetailsBottomBar(
                        isSaved = uiState.isSaved,
                        recipe = uiState.recipeInfo,
                        progress = scrollPercent,
                        openReviewScreen = {
                            recipeViewModel.trackCommentingShow(
                                uiState.recipeInfo?.recipeMetaData,
                                keywords,
                                "recipes",
                                recipeTitle
                            )
                            openReviewScreen()
                        },
                        onShareClicked = {
                            recipeViewModel.trackSocialShare(
                                uiState.recipeInfo?.recipeMetaData,
                                keywords,
                                "recipes",
                                recipeTitle
                            )
                            recipeViewModel.canUpdate = false
                        },
                        onSavedRecipeClicked = { saveItem ->
                            if (saveItem) {
                                // The saved entry is identified by the query collected from
                                // queryFlow, read at click time, not by recipeInfo. The outer
                                // recipeFlow title is hidden in this Box, so recipeFlow.value is
                                // read directly below.
                                recipeViewModel.saveFeature(query)
                                // This call sends both the recipeFlow value and the recipe's title.
                                recipeViewModel.trackFeatureSave(
                                    uiState.recipeInfo?.recipeMetaData,
                                    keywords,
                                    "recipes",
                                    recipeViewModel.recipeFlow.value,
                                    recipeTitle
                                )
                            } else {
                                // Removing mirrors the save branch: removeFeature gets the same
                                // query, and trackFeatureRemove gets the same five arguments.
                                recipeViewModel.removeFeature(query)
                                recipeViewModel.trackFeatureRemove(
                                    uiState.recipeInfo?.recipeMetaData,
                                    keywords,
                                    "recipes",
                                    recipeViewModel.recipeFlow.value,
                                    recipeTitle
                                )
                            }
                        }

                    )
                }
            }
        }

        // The snackbar follows isRecipeSaveLoading. It sits outside the loading branch, so it can show
        // over LoadingScreen too. The 68dp vertical padding places it 8dp above the 60dp bottom
        // bar. Dismissing sends Dismiss.
        if (showSnackBar) {
            // Padding is applied before fillMaxWidth, so the snackbar fills the width minus its
            // side padding. For example, on a 400dp-wide portrait screen it is 368dp wide.
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = if (isLandscape) 128.dp else 16.dp,
                        vertical = 68.dp
                    )
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            ) {
                // The action click only calls the caller's navigation lambda and sends no event to
                // the view model. Only the dismiss click sends Dismiss.
                CustomSnackBarView(
                    modifier = Modifier,
                    title = stringResource(R.string.saved_recipes),
                    actionLabel = stringResource(R.string.view),
                    newRecipeDiscoverSnackBarDismissClick = { recipeViewModel.onEvent(RecipeUiEvent.Dismiss) },
                    newRecipeDiscoverSnackBarActionClick = onSnackBarActionClickToNavigateSavedRecipe
                )
            }
        }
    }
}
