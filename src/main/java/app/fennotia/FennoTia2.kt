/*
 * Draws a Compose carousel section: a clickable header row above a horizontally scrolling row of
 * Lozenges, one per RecipeCard2. The header shows an annotated title, an optional tinted logo and
 * an optional new-recipe tag. The selected position is held in one saveable int state that every
 * Lozenges shares. Each lozenge's click lambda passes that card's content fields, label and
 * position to onContentClick.
 */
package app.fennotia

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.recipe.mapper.buildAnnotatedHeaderTitle
import app.recipe.mapper.compatibleWithViewPager
import app.recipe.mapper.isTablet
import app.recipe.mapper.recipeNewTagText
import d0.a1
import design.ThemeLocals as LocalAppColors
import design.LocalTorviTecFontSizes as LocalAppTypography
import ui.component.Lozenges
import y00.RecipeCard2

/**
 * Both onContentClick and onViewPagerChange may be null; a null onContentClick makes lozenge
 * clicks do nothing here.
 */
@Composable
fun renderCarousel(
    modifier: Modifier = Modifier,
    logoResId: Int?,
    carousalData: List<RecipeCard2>,
    onContentClick: ((String, String, String, String, Int) -> Unit)? = null,
    onRecipeHeaderTitleClicked: () -> Unit,
    showNewRecipeTag: Boolean? = false,
    onViewPagerChange: ((PagerState) -> Unit)? = null,
) {
    // Remembered so the row's scroll position survives recomposition; it is handed to the LazyRow
    // below.
    val listState = rememberLazyListState()
    // rememberSaveable keeps the selection across configuration changes and restored state,
    // starting at position 0. The same state object goes to every lozenge.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }
    // Tablets get 16.dp of top space and other devices 8.dp, before the header box adds its own
    // 8.dp.
    val topPadding = if (isTablet()) 16.dp else 8.dp
    Column(
        modifier = modifier.padding(
            start = 0.dp,
            top = topPadding,
            end = 0.dp,
            bottom = 0.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.padding(top = 8.dp)) {

            // Padding is applied after clickable, so the 8.dp bottom gap is inside the tappable
            // area. Clicks anywhere on the title, logo or tag trigger the header callback.
            Row(
                modifier = Modifier.clickable { onRecipeHeaderTitleClicked() }
                    .padding(bottom = 8.dp),
                verticalAlignment = Alignment.Top,
            ) {

                Text(
                    buildAnnotatedHeaderTitle(),
                    color = a1.a().w(),
                    fontSize = LocalAppTypography.current.fennoTiaFontSize,
                )
                // The logo is tinted with the same colour as the title text, so both follow the
                // theme together.
                if (logoResId != null) Image(
                    painter = painterResource(logoResId),
                    contentDescription = "delicious logo",
                    modifier = Modifier.size(105.dp, 35.dp).align(Alignment.CenterVertically),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(a1.a().w()),
                )
                // A null flag counts as "not true", so the tag is not drawn when showNewRecipeTag
                // is null.
                if (showNewRecipeTag == true) {
                    recipeNewTagText(LocalAppColors.current.newRecipeTagTextBg)
                }
            }
        }
        LazyRow(
            modifier = Modifier.compatibleWithViewPager(onViewPagerChange = onViewPagerChange),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items are keyed by position, so inserting or removing a card shifts every later
            // index, including the saved selection.
            itemsIndexed(carousalData) { index, data ->
                Lozenges(
                    label = data.label ?: "",
                    indexAtCarousel = index,
                    selectedData = selectedIndex,
                ) {
                    // Null content or label becomes an empty string, so the callback never
                    // receives null. A click on the third card passes 2 as the index.
                    onContentClick?.invoke(
                        data.content?.type ?: "",
                        data.content?.value ?: "",
                        data.content?.value ?: "",
                        data.label ?: "",
                        index,
                    )
                }
            }
        }
    }
}
