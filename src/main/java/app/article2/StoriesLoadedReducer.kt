/*
 * Ignores the incoming state and builds ArticleListLoaded from the stories mapped through the view
 * model, with index as the selected position.
 */
package app.article2

import com.sylavel.api.content.model.NewsStory

/**
 * Reducer for updating state with loaded stories.
 */
internal class StoriesLoadedReducer(
    private val viewModel: ArticleViewModel,
    private val stories: List<NewsStory>,
    private val index: Int
) : StateReducer {
    override fun reduce(state: ArticleState): ArticleState {
        return ArticleState.ArticleListLoaded(
            viewModel.mapStoriesToUiFor(stories),
            index
        )
    }
}
