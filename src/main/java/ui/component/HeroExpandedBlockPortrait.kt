/*
 * Lays out up to five recipe cards in a two-column portrait hero block, drawing each one through
 * RecipeHeroBlockContainer with a shared click callback. Cards at indices 0 and 2 go in a wider
 * left column with tall images and large titles, while indices 1, 3 and 4 stack in a narrower
 * right column. Each slot is looked up with getOrNull, so a shorter list leaves trailing slots out
 * instead of failing, and an empty list draws an empty row.
 */
package ui.component

import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.recipe.mapper.styleTextTitle
import app.recipe.db.RecipeCardEntity

/**
 * The caller's modifier is not applied to the outer Box. It is the base of every card's modifier,
 * so each card drawn receives it with its own padding added after it. showTopPadding only affects
 * the first card in each column (indices 0 and 1), which keeps both column tops level.
 */
@Composable
fun HeroExpandedBlockPortrait(
    indexRecipeItemUiModel: List<RecipeCardEntity>,
    showTopPadding: Boolean,
    modifier: Modifier = Modifier,
    onRecipeItemClicked: (RecipeCardEntity) -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns carry weights, so the row splits its width 0.6 to 0.4, and the padding
            // sits inside those shares. On a 1000dp row the left column is 600dp with 584dp for
            // content and the right is 400dp with 384dp, and the two 16dp paddings make a 32dp gap
            // between them.
            Column(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Index 0 is the lead card. The list is split by index rather than filled column
                // by column, so a three-item list puts items 0 and 2 on the left and only item 1
                // on the right.
                indexRecipeItemUiModel.getOrNull(0)
                    ?.let {
                        RecipeHeroBlockContainer(
                            modifier = modifier.padding(
                                top = if (showTopPadding) 16.dp else 0.dp,
                                bottom = 16.dp
                            ),
                            videoIconModifier = Modifier.size(32.dp, 32.dp),
                            imageModifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .height(((332.dp)))
                                .fillMaxWidth(),
                            indexRecipeItemUiModel = it,
                            textStyle = styleTextTitle(
                                fontSize = 32.sp,
                                lineHeight = 40.sp,
                            ),
                            onRecipeItemClicked = onRecipeItemClicked
                        )
                    }

                // Index 2 always takes a 16dp top padding, because a list long enough to hold it
                // also holds index 0, so this card always sits under another one.
                indexRecipeItemUiModel.getOrNull(2)
                    ?.let {
                        RecipeHeroBlockContainer(
                            modifier = modifier.padding(
                                top = 16.dp,
                                bottom = 16.dp
                            ),
                            videoIconModifier = Modifier.size(32.dp, 32.dp),
                            imageModifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .height(((332.dp)))
                                .fillMaxWidth(),
                            indexRecipeItemUiModel = it,
                            textStyle = styleTextTitle(
                                fontSize = 32.sp,
                                lineHeight = 40.sp,
                            ),
                            onRecipeItemClicked = onRecipeItemClicked
                        )
                    }
            }

            // The columns size independently and are both top-aligned, so three small cards on the
            // right and two large ones on the left can end at different heights.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(0.4f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                indexRecipeItemUiModel.getOrNull(1)
                    ?.let {
                        // The smaller cards here use 221dp images and 18/23 text, unlike the
                        // 332dp, 32/40 cards on the left.
                        RecipeHeroBlockContainer(
                            modifier = modifier.padding(
                                top = if (showTopPadding) 16.dp else 0.dp,
                                bottom = 16.dp
                            ),
                            videoIconModifier = Modifier.size(32.dp, 32.dp),
                            imageModifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .height((((221.dp))))
                                .fillMaxWidth(),
                            indexRecipeItemUiModel = it,
                            textStyle = styleTextTitle(
                                fontSize = 18.sp,
                                lineHeight = 23.sp,
                            ),
                            onRecipeItemClicked = onRecipeItemClicked
                        )
                    }
                // Indices 3 and 4 follow the same rule as index 2: a fixed 16dp top padding,
                // because an earlier card in this column always exists whenever they do.
                indexRecipeItemUiModel.getOrNull(3)
                    ?.let {
                        RecipeHeroBlockContainer(
                            modifier = modifier.padding(
                                top = 16.dp,
                                bottom = 16.dp
                            ),
                            videoIconModifier = Modifier.size(32.dp, 32.dp),
                            imageModifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .height((((221.dp))))
                                .fillMaxWidth(),
                            indexRecipeItemUiModel = it,
                            textStyle = styleTextTitle(
                                fontSize = 18.sp,
                                lineHeight = 23.sp,
                            ),
                            onRecipeItemClicked = onRecipeItemClicked
                        )
                    }
                // Index 4 is the last slot read, and entries from index 5 on are never displayed.
                indexRecipeItemUiModel.getOrNull(4)
                    ?.let {
                        RecipeHeroBlockContainer(
                            modifier = modifier.padding(
                                top = 16.dp,
                                bottom = 16.dp
                            ),
                            videoIconModifier = Modifier.size(32.dp, 32.dp),
                            imageModifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .height((((221.dp))))
                                .fillMaxWidth(),
                            indexRecipeItemUiModel = it,
                            textStyle = styleTextTitle(
                                fontSize = 18.sp,
                                lineHeight = 23.sp,
                            ),
                            onRecipeItemClicked = onRecipeItemClicked
                        )
                    }
            }
        }
    }
}
