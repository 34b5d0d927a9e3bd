/*
 * Events for loading a story with its titles and optional share link, retrying, or resetting the
 * feature.
 */
package elratro

import com.sylavel.api.content.model.NewsStory as GiftingArticleContent
import app.home.UiEvent

sealed interface ElraTroIntent : UiEvent {
    object Reset : ElraTroIntent
    data class LoadElraTro(
        val newsShareLink: String?,
        val sectionTitle: String,
        val title: String,
        val newsStory: GiftingArticleContent,
    ) : ElraTroIntent

    object Retry : ElraTroIntent

}
