/*
 * Shows recipe search results as a loading spinner, an empty screen or a scrollable list of recipe
 * thumbnails. The horizontal screen padding changes with the width size class and with landscape
 * mode. The "delicious" link block is placed by result count. With 1 to 3 results it is the last
 * row of the list. With more than 3 it is pinned over the bottom of the list, and the list
 * reserves 88dp of bottom space for it. The view model is only read for its paging load state, and
 * item clicks send the recipe id, title and list index to the caller.
 */
package app.search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import app.home2.RecipeSearchViewModel
import state.LoadState
import state.SearchUiState
import app.recipe.mapper.getWidthSizeClass
import app.recipe.mapper.isLandscapeMode
import app.recipe.mapper.isTablet
import app.recipe.mapper.recipeBlockImageSize
import app.recipe.mapper.screenHorizontalPadding

import ui.component.BottomDeliciousBlock
import ui.component.EmptyScreen
import ui.component.LoadingScreen
import ui.component.RecipeThumbnailBlockWithTimerBottomAligned

/**
 * 検索結果を表示するメソッド
 *
 * @param[searchResultViewModel] ページング中かどうかの読み込み状態を参照する[RecipeSearchViewModel]
 * @param[uiState] 検索結果画面のUI状態
 * @param[lazyListState] スクロール状態を保持する[LazyListState]
 * @param[onRecipeItemClicked] レシピがクリックされたときに、レシピID・レシピ名・位置を渡して呼ばれる
 * @param[onClickDeliciousLink] おいしいリンクがクリックされたときに呼ばれる
 */
@Composable
fun SearchResultItemScreen(
    searchResultViewModel: RecipeSearchViewModel,
    uiState: SearchUiState,
    lazyListState: LazyListState,
    onRecipeItemClicked: (recipeId: String, recipeName: String, index: Int) -> Unit,
    onClickDeliciousLink: () -> Unit,
) {
    // screenHorizontalPaddingの切り替えに使用
    val configuration = LocalConfiguration.current

    // Padding is applied only horizontally, so the list and the pinned block get the same side
    // margins.
    Box(
        modifier = Modifier.padding(
            horizontal = screenHorizontalPadding(
                getWidthSizeClass(),
                configuration.isLandscapeMode
            ),
            vertical = 0.dp
        )
    ) {

        // isLoading is checked before isEmpty, so when both are true only the spinner is shown.
        if (uiState.isLoading) {
            LoadingScreen()
        } else if (uiState.isEmpty) {
            // 検索結果なし
            EmptyScreen(
                onClickDeliciousLink = onClickDeliciousLink
            )
        } else {
            // This Box fills the screen so the pinned block below can align to BottomCenter of the
            // whole result area.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {

                // With 5 items the list gets 88dp of bottom padding, so its last rows can scroll
                // clear of the pinned block. With 3 or fewer it gets none, because the block is
                // then a list row.
                LazyColumn(
                    // 4件以上の場合は下部に固定表示するブロックの分だけ余白を空ける
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = if (uiState.items.size > 3) 88.dp else 0.dp,
                    ),
                    state = lazyListState
                ) {
                    itemsIndexed(
                        items = uiState.items,
                    ) { index, recipe ->

                        val isVideoContent = recipe.isVideoContent ?: false
                        // Null values fall back to defaults: id to an empty string, both times to
                        // 0 and the video flag to false. Image URL, title and rating values are
                        // passed on unchanged.
                        val recipeId = recipe.id ?: ""
                        val imageUrl = recipe.imageUrl
                        // The expiry flag is passed to the block as showRating, so it decides
                        // whether the rating is drawn.
                        val createdAt = recipe.isCreatedDateExpired
                        val title = recipe.title
                        val rating = recipe.rating
                        val ratingCount = recipe.ratingCount
                        val cookingTime = recipe.cookTime ?: 0
                        val preparationTime = recipe.preparationTime ?: 0
                        // Keyed on callback, recipe and index, so the lambda is rebuilt only when
                        // one of them changes. The String the block passes is ignored, and id and
                        // title are read again from the recipe with empty-string fallbacks.
                        val onPreviewClick = remember(onRecipeItemClicked, recipe, index) {
                            { _: String ->
                                onRecipeItemClicked(recipe.id ?: "", recipe.title ?: "", index)
                            }
                        }

                        // Only the first row gets a 16dp top gap. With 2 items, row 0 gets a 32dp
                        // bottom gap and row 1 gets 0dp, because the inline block follows it. With
                        // 5 items every row gets 32dp.
                        RecipeThumbnailBlockWithTimerBottomAligned(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = if (index == 0) 16.dp else 0.dp,
                                    end = 0.dp,
                                    bottom = if (uiState.items.size in 1..3 && index == uiState.items.lastIndex) 0.dp else 32.dp,
                                )
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            imageModifier = Modifier
                                .size(recipeBlockImageSize(getWidthSizeClass()))
                                .clip(RoundedCornerShape(4.dp)),
                            playIconModifier = Modifier.size(24.dp),
                            showPlayIcon = isVideoContent,
                            recipeId = recipeId,
                            imageUrl = imageUrl,
                            showRating = createdAt,
                            title = title,
                            rating = rating,
                            ratingCount = ratingCount,
                            prepTime = preparationTime,
                            cookTime = cookingTime,
                            onRecipeItemClicked = onPreviewClick
                        )
                    }
                    // This footer row is always added, but it stays empty unless a next page is
                    // loading.
                    item(

                    ) {
                        // The load state is read from the view model, not from uiState, so the
                        // spinner follows paging progress only.
                        if (searchResultViewModel.loadState == LoadState.PAGINATING) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 0.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = 8.dp
                                    ),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                LoadingScreen()
                            }
                        }
                    }

                    // The inline block appears only for 1 to 3 results. A non-empty list uses the
                    // pinned block instead, and a zero-size list that isEmpty did not catch gets
                    // neither.
                    if (uiState.items.size in 1..3) {
                        item {
                            // The bottom margin is 32dp on tablets and 16dp otherwise.
                            BottomDeliciousBlock(
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = if (uiState.items.size > 3) 32.dp else 0.dp,
                                    end = 0.dp,
                                    bottom = if (isTablet()) 32.dp else 16.dp,
                                ),
                                onClickDeliciousLink = onClickDeliciousLink
                            )
                        }
                    }
                }

                // This Column is declared after the LazyColumn, so it is drawn on top of the list
                // inside the Box.
                if (uiState.items.size > 3) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The 32dp top padding adds to the 88dp space that the list reserves for
                        // the pinned block.
                        BottomDeliciousBlock(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = 32.dp,
                                end = 0.dp,
                                bottom = 16.dp
                            ),
                            onClickDeliciousLink = onClickDeliciousLink
                        )
                    }
                }
            }
        }
    }
}
