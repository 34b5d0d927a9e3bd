package article.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article.components.AuthorBlock
import app.article.model.ArticleUiModel
import app.article.model2.FollowButtonVisible
import app.article.model2.UnfollowDisabled
import app.article.model2.UnfollowEnabled
import app.article2.ArticleViewModel
import app.selritia.util.toStoryInfo
import com.sylavel.api.config.model.Section
import com.sylavel.handset.SectionActivity
import com.sylavel.taldatia.common.viewmodel.UserFacetViewModel

/**
 * The article header's byline (AuthorBlock). A story with one author id offers its Follow button:
 * the author is followed or unfollowed as an author facet through UserFacetViewModel
 * (SectionActionHandler), and each follow or unfollow is tracked for the story
 * (storyEventFlowCollector). The button is shown when the view model shows it (a premium reader).
 */
@Composable
internal fun ArticleByline(articleModel: ArticleUiModel, articleViewModel: ArticleViewModel) {
    val story = articleModel.story
    // GUESS: no sources are left out of the byline's source line.
    val data = remember(story) { story.toStoryInfo(emptyList()) }
    if (!data.shouldShowByline) return
    // As the article body's author block: the first non-blank author id is the facet followed.
    val authorId = data.authorIdList.firstOrNull()?.takeIf { it.isNotBlank() }
    if (authorId == null) {
        AuthorBlock(data = data)
        return
    }
    val section = remember(authorId, data.authorByline) { Section(data.authorByline, authorId, 0, null, true) }
    val facetViewModel = hiltViewModel<UserFacetViewModel>(key = "UserFacetViewModel_" + story.id + "_" + authorId)
    LaunchedEffect(section) { sectionSelectAction(section, facetViewModel) }
    LaunchedEffect(facetViewModel) { storyEventFlowCollector(facetViewModel, articleViewModel, articleModel) }
    val state by facetViewModel.state.collectAsStateWithLifecycle()
    val followState = (state as? FollowButtonVisible)?.followState
    val context = LocalContext.current
    AuthorBlock(
        data = data.copy(isFollowed = followState == UnfollowEnabled || followState == UnfollowDisabled),
        onAuthorClick = { name, id, _, _ ->
            id?.let { context.startActivity(SectionActivity.newIntent(Section(name, it, 0, null, true), context)) }
        },
        onFollowClick = followState?.let { SectionActionHandler(it, facetViewModel, section) }
    )
}
