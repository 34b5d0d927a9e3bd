/*
 * Converts a NewsStory into a VideoHeroUiModel, uppercasing the section and kicker and stripping
 * HTML from the title and description through WebContentParser.
 */
package app.article.story

import app.article.composables.VideoHeroUiModel
import com.sylavel.api.content.model.NewsStory

class StoryMapper(private val webContentParser: WebContentParser) {

    fun map(input: NewsStory): VideoHeroUiModel {
        return VideoHeroUiModel(
            articleId = input.id!!,
            section = input.primarySection?.caption.orEmpty().uppercase(),
            kicker = input.kicker.orEmpty().uppercase(),
            title = webContentParser.parse(input.title.orEmpty()),
            description = webContentParser.parse(input.description.orEmpty()),
            authorInfo = input.byline.orEmpty().takeIf { it.isNotBlank() }?.let {
                "By ${it.uppercase()}"
            }.orEmpty(),
            videoThumbnail = input.primaryImageForVideoHeroBlock?.link.orEmpty()
        )
    }
}
