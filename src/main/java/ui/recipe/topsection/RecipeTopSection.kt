/*
 * Assembles the top of a recipe detail page from a RecipeDetailModel by reading three sub-models
 * and passing each to its own composable in a column. Title data goes to TitleScreen and lead
 * media to LeadMediaHeaderContent, while the contributor becomes a byline block drawn here. The
 * click callbacks are passed through unchanged, except the image callback, which is adapted.
 */
package ui.recipe.topsection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.LocalTorviTecPadding
import design.ThemeLocals
import recipe.ui.model.RecipeDetailModel

/**
 * The head of a recipe page: prep/cook/serves with the rating (a tap opens the reviews), the lead
 * image or video, and the contributor's byline when there is a name.
 */
@Composable
fun RecipeTopSection(
    header: RecipeDetailModel,
    onCommentClick: () -> Unit,
    onVideoClick: (
        id: String,
        title: String,
        extraParam: String,
        url: String?,
        provider: String,
        keywords: String,
        origin: String
    ) -> Unit,
    onImageClick: (image: String, caption: String) -> Unit
) {
    // The title fields are read from one model and handed to TitleScreen one by one, and the
    // comment callback becomes its review-screen opener.
    val title = header.titleSectionModel.model
    Column(modifier = Modifier.fillMaxWidth()) {
        TitleScreen(
            title = title.recipeTitle,
            rating = title.rating,
            reviewCount = title.ratingCount,
            prepTime = title.prepTime,
            cookTime = title.cookTime,
            servingOrMakingValue = title.servesOrMakes,
            servingOrMakingLabel = title.servingOrMakingLabel,
            openReviewScreen = onCommentClick
        )
        // A null image or caption from the media content is turned into an empty string before it
        // reaches onImageClick, whose parameters are non-null.
        LeadMediaHeaderContent(
            article = header.leadImage.model,
            navigateToVideo = onVideoClick,
            onImageClick = { image, caption -> onImageClick(image ?: "", caption ?: "") }
        )
        val contributor = header.contributor.model
        // A null or blank name skips the whole byline, so the date is dropped too even when one
        // exists.
        if (!contributor.name.isNullOrBlank()) {
            val theme = ThemeLocals.current
            Column(
                modifier = Modifier.padding(
                    horizontal = LocalTorviTecPadding.current.recipeDetailPageHorizontalPadding,
                    vertical = 8.dp
                )
            ) {
                Text(
                    text = contributor.name,
                    color = theme.textColorDefault,
                    fontFamily = theme.fontFamilySecondary,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
                // The date line is added only when the date is non-null and not blank. It is drawn
                // at 12sp in the secondary text colour under the bold 14sp name.
                contributor.date?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        text = it,
                        color = theme.textColorSecondary,
                        fontFamily = theme.fontFamilySecondary,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
