package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.recipe.db.RecipeCardEntity

/**
 * Maps a RecipeCardEntity onto RecipeHeroBlock parameters. The click callback gets the entity
 * back.
 */
@Composable
internal fun RecipeHeroBlockContainer(
    modifier: Modifier = Modifier, imageModifier: Modifier = Modifier, videoIconModifier: Modifier = Modifier,
    indexRecipeItemUiModel: RecipeCardEntity, textStyle: TextStyle = TextStyle(), onRecipeItemClicked: (RecipeCardEntity) -> Unit,
) {

    // A null recipeId becomes an empty string and a null isVideoContent counts as false. All other
    // entity fields pass through as they are, nulls included.
    RecipeHeroBlock(
        modifier = modifier,
        imageModifier = imageModifier,
        videoIconModifier = videoIconModifier,
        showPlayIcon = indexRecipeItemUiModel.isVideoContent ?: false,
        recipeId = indexRecipeItemUiModel.recipeId ?: "",
        imageUrl = indexRecipeItemUiModel.imageUrl,
        isNew = indexRecipeItemUiModel.isCreatedDateExpired,
        title = indexRecipeItemUiModel.title,
        titleStyle = textStyle,
        rating = indexRecipeItemUiModel.rating,
        ratingCount = indexRecipeItemUiModel.ratingCount,
        prepTime = indexRecipeItemUiModel.preparationTime,
        cookTime = indexRecipeItemUiModel.cookTime,
        onRecipeItemClicked = { onRecipeItemClicked(indexRecipeItemUiModel) },
    )
}
