package app.home

import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.IndexView.UIState
import java.util.UUID

internal class IndexStateRefresher(
    private val stories: List<NewsStory>
) {
    /**
     * A fresh UUID makes the state differ even when the stories are equal.
     */
    fun applyNewUuid(state: UIState): UIState = state.copy(stories = stories, uuid = UUID.randomUUID())
}
