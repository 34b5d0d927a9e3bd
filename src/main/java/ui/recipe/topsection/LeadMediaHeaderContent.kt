/*
 * Chooses the hero layout for an article's lead media from its media type. Horizontal and vertical
 * videos use the video layout, which receives the navigation callback. Images and any other case
 * use the image layout, which receives the image click callback.
 */
package ui.recipe.topsection

import androidx.compose.runtime.Composable
import app.recipe.mapper.MediaType
import recipe.ui.model.ArticleModel

@Composable
fun LeadMediaHeaderContent(
    article: ArticleModel? = null,
    navigateToVideo: (
        id: String,
        videoTheme: String,
        episodeId: String,
        previewImage: String?,
        duration: String,
        altText: String,
        source: String
    ) -> Unit,
    onImageClick: (String?, String?) -> Unit
) {
    // A null article, a null image and a null media type all fall through to the else branch.
    when (article?.image?.mediaType) {
        MediaType.VIDEO_HORIZONTAL, MediaType.VIDEO_VERTICAL -> {
            // In this branch a non-null enum value matched, so both article and image are non-null
            // and can be passed without null checks.
            HeroONRVideoLayout(
                imageUrl = article.imageUrl,
                caption = article.caption,
                leadMedia = article.image,
                navigateToVideo = navigateToVideo
            )
        }
        MediaType.IMAGE -> {
            HeroImageLayout(
                imageUrl = article.imageUrl,
                caption = article.caption, onImageClick = onImageClick
            )
        }
        else -> {
            // The image layout is given only the click handler, with no URL or caption.
            HeroImageLayout(
                onImageClick = onImageClick
            )
        }
    }

}
