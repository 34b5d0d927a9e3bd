package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import model.RecipeCardEntity

/**
 * Maps a RecipeCardEntity onto RecipeHeroBlock parameters. The click callback is passed through
 * unchanged.
 */
@Composable
internal fun RecipeHeroBlockContainer(
    modifier: Modifier = Modifier, imageModifier: Modifier = Modifier, textModifier: Modifier = Modifier,
    indexRecipeItemUiModel: RecipeCardEntity, textStyle: TextStyle = TextStyle(), onRecipeItemClicked: (RecipeCardEntity) -> Unit,
    isSelected: Boolean = false,
) {

    // A null showHeroContent counts as false and a null heading becomes an empty string. All other
    // entity fields pass through as they are, nulls included.
    RecipeHeroBlock(
        modifier = modifier,
        textModifier = textModifier,
        imageModifier = imageModifier,
        showHeroContent = indexRecipeItemUiModel.showHeroContent ?: false,
        heading = indexRecipeItemUiModel.heading ?: "",
        author = indexRecipeItemUiModel.author,
        headline = indexRecipeItemUiModel.headline,
        dateCreated = indexRecipeItemUiModel.dateCreated,
        textStyle = textStyle,
        contentTextSize = indexRecipeItemUiModel.contentTextSize,
        contentTextOverflow = indexRecipeItemUiModel.contentTextOverflow,
        contentTextStyle = indexRecipeItemUiModel.contentTextStyle,
        brandName = indexRecipeItemUiModel.brandName,
        onCardClicked = onRecipeItemClicked,
        isSelected = isSelected,
    )
}
