package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.article3.FetchMode
import app.home.HomeViewModel
import app.home.carousel.TabletHomeScreen
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.HomeView
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import design.TorviTecPriroVan
import selritia.ui.design.LiveCoverageLargeValsaRaPriroVan
import tracking.ArticleFeed
import javax.inject.Inject

/**
 * The home section's own layout on tablets, which HomeSectionFragment shows for the home menu: the
 * tablet home screen over the home view model's blocks; a story opens in the article pager.
 */
class TabletHomeContentFragment : Hilt_TabletHomeContentFragment() {

    @Inject
    lateinit var liveCoverageLargeValsaRaPriroVan: LiveCoverageLargeValsaRaPriroVan

    @Inject
    lateinit var torviTecPriroVan: TorviTecPriroVan

    @Inject
    lateinit var articleFeed: ArticleFeed

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        val viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                TabletHomeScreen(
                    uiState = viewModel.uiState.collectAsState().value,
                    recipeNewBannerStatus = viewModel.recipeNewBannerStatus,
                    onStoryClicked = ::openStory,
                    onRetryClicked = { viewModel.sendEvent(HomeView.UIEvent.ReloadContent) }
                )
            }
        }
    }

    // The pager is fetched by this story's id alone, so position 0 is the story.
    private fun openStory(story: NewsStory) {
        val id = story.id ?: return
        val args = ArticleArgs(
            fetchMode = FetchMode.BY_ARTICLE_IDS,
            id = id,
            currentPosition = 0,
            personalizationArgs = PersonalizationArgs(articleIds = listOf(id)),
        )
        startActivity(ArticlePagerActivityV2.createIntent(requireContext(), args))
    }
}
