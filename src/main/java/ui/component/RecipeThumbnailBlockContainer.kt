/*
 * Adapts a stored RecipeCardEntity to the parameters of RecipeThumbnailBlock and turns the item
 * click into a callback that carries the entity.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.recipe.db.RecipeCardEntity

/**
 * The click lambda captures the entity passed to this composition, so the callback gets the same
 * object that supplied the shown fields, while RecipeThumbnailBlock sees only a no-argument
 * action.
 */
@Composable
fun RecipeThumbnailBlockContainer(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    indexRecipeItemUiModel: RecipeCardEntity,
    onRecipeItemClicked: (RecipeCardEntity) -> Unit,
) {
    // A null recipeId becomes an empty string and a null isVideoContent counts as no video; the
    // other fields pass through unchanged.
    RecipeThumbnailBlock(
        modifier = modifier,
        imageModifier = imageModifier,
        showPlayIcon = indexRecipeItemUiModel.isVideoContent ?: false,
        recipeId = indexRecipeItemUiModel.recipeId ?: "",
        imageUrl = indexRecipeItemUiModel.imageUrl,
        isNewRecipe = indexRecipeItemUiModel.isCreatedDateExpired,
        title = indexRecipeItemUiModel.title,
        rating = indexRecipeItemUiModel.rating,
        ratingCount = indexRecipeItemUiModel.ratingCount,
        prepTime = indexRecipeItemUiModel.preparationTime,
        cookTime = indexRecipeItemUiModel.cookTime,
        onRecipeItemClicked = { onRecipeItemClicked(indexRecipeItemUiModel) },
    )
}
