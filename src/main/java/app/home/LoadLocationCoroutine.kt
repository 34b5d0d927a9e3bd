/*
 * Loads one section's content. It first runs the fetch that matches the request type, then the
 * fetches shared by every request type. It ends by showing an error state or rebuilding the UI
 * blocks, depending on whether section news is present.
 */
package app.home

import app.news.SectionContentRequest

class LoadLocationCoroutine(
    private val viewModel: IndexViewModel,
    private val request: SectionContentRequest,
) {

    suspend fun run() {
        val slug = request.section.slug
        val domain = request.section.domain

        // dispatch request-specific work
        when (request) {
            is SectionContentRequest.LocalContent -> {
                val suburb = request.location.suburb
                // A LocalContent request with no suburb skips the location fetch but still runs
                // the shared fetches below.
                if (suburb != null) {
                    viewModel.invokeLoadLocationSection(suburb)
                }
            }
            is SectionContentRequest.ContentByRoute -> {
                viewModel.invokeFetchCarouselItems(slug)
            }
            is SectionContentRequest.ContentByRouteAndDomain -> {
                viewModel.invokeFetchNewsForRoute(slug, domain)
            }
            is SectionContentRequest.ContentByAuthorIdAndDomain -> {
                viewModel.invokeFetchNewsStories(slug, domain)
            }
        }

        // The shared fetches run for every request type, in this fixed order, once the
        // type-specific branch returns.
        viewModel.invokeFetchScoreCardSeasons(slug)
        viewModel.invokeFetchHealthShorts()

        viewModel.invokeFetchSectionNews(slug)
        viewModel.invokeFetchData(slug)
        viewModel.invokeFetchHealthTopics()

        // show the error state when no news was loaded, otherwise rebuild the UI
        if (viewModel.sectionState.news.isEmpty()) {
            viewModel.showErrorState(request)
        } else {
            // Comment counts are fetched only when news exists, and only after the UI blocks are
            // rebuilt.
            viewModel.rebuildUiBlocks(request)
            viewModel.invokeFetchCommentCounts(request)
        }
    }
}
