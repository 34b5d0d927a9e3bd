/*
 * Arranges up to five recipe cards from a list into a landscape hero block of three side-by-side
 * columns. The first entry fills a wide left column with a tall image and a large title. Entries 1
 * and 2 stack in the middle column, and entries 3 and 4 stack in the right column, with shorter
 * images and smaller titles. Each slot reads its entry by index and is skipped when the list is
 * too short. Every card gets the same click callback and the caller's modifier, extended with
 * padding for its slot.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.recipe.db.RecipeCardEntity
import app.recipe.mapper.styleTextTitle
import androidx.compose.ui.unit.sp

/**
 * addTopSpacing only changes the top card of each column, adding 16.dp above it. The lower cards
 * in the middle and right columns always get 16.dp on top.
 */
@Composable
fun HeroExpandedBlockLandScape(
    indexRecipeItemUiModel: List<RecipeCardEntity>,
    addTopSpacing: Boolean,
    modifier: Modifier = Modifier,
    onRecipeItemClicked: (RecipeCardEntity) -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 0.50, 0.25 and 0.25 add up to 1, so the row width is split into one half and
            // two quarters: a 1200.dp row gives columns of 600, 300 and 300.dp. Each column's
            // padding is taken from inside its weighted width.
            Column(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(.50f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // getOrNull returns null for an index past the end. With an empty list nothing is
                // drawn here, but the column still keeps its half of the row width.
                indexRecipeItemUiModel.getOrNull(0)?.let {
                    // The caller's modifier is chained with padding here rather than applied to
                    // the Box or Row, so whatever it carries is applied to each card separately.
                    RecipeHeroBlockContainer(
                        modifier = modifier
                            .padding(top = (if (addTopSpacing) 16.dp else 0.dp), bottom = 16.dp),
                        videoIconModifier = Modifier.size(32.dp),
                        imageModifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .height(387.dp)
                            .fillMaxWidth(),
                        indexRecipeItemUiModel = it,
                        textStyle = styleTextTitle(
                            fontSize = 32.sp,
                            lineHeight = 40.sp
                        ),
                        onRecipeItemClicked = onRecipeItemClicked
                    )
                }
            }
            // This column's 16.dp start and end padding, added to the neighbours' 16.dp end and
            // start padding, leaves a 32.dp gap on each side of the middle column.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(.25f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Indexes 1 and 2 share the middle column. A two-item list shows only this card
                // here and leaves the right column empty.
                indexRecipeItemUiModel.getOrNull(1)?.let {
                    RecipeHeroBlockContainer(
                        modifier = modifier
                            .padding(top = (if (addTopSpacing) 16.dp else 0.dp), bottom = 16.dp),
                        videoIconModifier = Modifier.size(32.dp),
                        imageModifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .height(181.dp)
                            .fillMaxWidth(),
                        indexRecipeItemUiModel = it,
                        textStyle = styleTextTitle(fontSize = 18.sp, lineHeight = 23.sp),
                        onRecipeItemClicked = onRecipeItemClicked
                    )
                }

                // As the lower card in its column, it always gets 16.dp top padding to separate it
                // from the card above, whatever addTopSpacing is.
                indexRecipeItemUiModel.getOrNull(2)?.let {
                    RecipeHeroBlockContainer(
                        modifier = modifier
                            .padding(top = 16.dp, bottom = 16.dp),
                        videoIconModifier = Modifier.size(32.dp),
                        imageModifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .height(181.dp)
                            .fillMaxWidth(),
                        indexRecipeItemUiModel = it,
                        textStyle = styleTextTitle(fontSize = 18.sp, lineHeight = 23.sp),
                        onRecipeItemClicked = onRecipeItemClicked
                    )
                }
            }

            // This column has no end padding, so its cards reach the trailing edge of the row.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(.25f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                indexRecipeItemUiModel.getOrNull(3)?.let {
                    RecipeHeroBlockContainer(
                        modifier = modifier
                            .padding(top = (if (addTopSpacing) 16.dp else 0.dp), bottom = 16.dp),
                        videoIconModifier = Modifier.size(32.dp),
                        imageModifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .height(181.dp)
                            .fillMaxWidth(),
                        indexRecipeItemUiModel = it,
                        textStyle = styleTextTitle(fontSize = 18.sp, lineHeight = 23.sp),
                        onRecipeItemClicked = onRecipeItemClicked
                    )
                }

                // Index 4 is the last slot read, so a list of six or more items still shows only
                // its first five.
                indexRecipeItemUiModel.getOrNull(4)?.let {
                    RecipeHeroBlockContainer(
                        modifier = modifier
                            .padding(top = 16.dp, bottom = 16.dp),
                        videoIconModifier = Modifier.size(32.dp),
                        imageModifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .height(181.dp)
                            .fillMaxWidth(),
                        indexRecipeItemUiModel = it,
                        textStyle = styleTextTitle(
                            fontSize = 18.sp,
                            lineHeight = 23.sp
                        ),
                        onRecipeItemClicked = onRecipeItemClicked
                    )
                }
            }
        }
    }
}
