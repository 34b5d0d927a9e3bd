package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import recipe.card.RecipeCardEntity

@Composable
fun RecipeThumbnailBlockContainer(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    indexRecipeItemUiModel: RecipeCardEntity,
    onRecipeItemClicked: (RecipeCardEntity) -> Unit,
) {
    // A null name becomes an empty title and a null isSaved counts as not saved; the other fields
    // pass through unchanged.
    RecipeThumbnailBlock(
        modifier = modifier,
        imageModifier = imageModifier,
        titleModifier = titleModifier,
        isSaved = indexRecipeItemUiModel.isSaved ?: false,
        title = indexRecipeItemUiModel.name ?: "",
        description = indexRecipeItemUiModel.description,
        isNew = indexRecipeItemUiModel.isNew,
        label = indexRecipeItemUiModel.label,
        rating = indexRecipeItemUiModel.rating,
        ratingCount = indexRecipeItemUiModel.ratingCount,
        preparationTime = indexRecipeItemUiModel.prepTime,
        cookingTime = indexRecipeItemUiModel.cookTime,
        onRecipeItemClicked = onRecipeItemClicked,
    )
}
