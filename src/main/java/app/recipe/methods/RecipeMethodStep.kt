package app.recipe.methods

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import recipe.ui.model.RecipeMethodsSectionModel

/**
 * One method step: its text, then the step's media when it has any. A media item that gives no
 * caption of its own shows the recipe's lead image.
 */
@Composable
fun RecipeMethodStep(
    htmlText: String,
    mediaItem: Any?,
    leadImageUrl: String?,
    modifier: Modifier = Modifier,
    onTimerClick: (RecipeMethodsSectionModel.RecipeMethodsStep?) -> Unit
) {
    Column(modifier = modifier) {
        MethodStepTextView(htmlText = htmlText, onTimerClick = onTimerClick)
        if (mediaItem != null) {
            MediaCaptionOverlay(media = mediaItem, caption = leadImageUrl)
        }
    }
}
