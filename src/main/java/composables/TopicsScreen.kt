/*
 * Shows the Topics tab: a headline title above the sections held by TopicSectionsViewModel, which
 * SectionHolderScreen renders. Sections come from the view model's sectionsFlow, and each new
 * emission recomposes the screen with the latest value. Every click callback from the host is
 * passed untouched to SectionHolderScreen. Navigation is therefore left to the caller, and this
 * screen keeps no state of its own.
 */
package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article3.FetchMode
import app.home.TopicSectionsViewModel
import com.sylavel.api.content.model.NewsStory
import com.sylavel.heraldsun.R

/**
 * Takes the view model and eight click callbacks. None of the callbacks are called here; all are
 * handed down.
 */
@Composable
fun TopicsScreen(
    topicsViewModel: TopicSectionsViewModel,
    onTopStoryItemClicked: (
        item: NewsStory,
        newsSection: String,
        subNavtitle: String,
        currentRoute: String,
        currentAuthorId: String, currentFetchMode: FetchMode, currentDomain: String
    ) -> Unit,
    onDTTVNewsItemClick: (String) -> Unit,
    onRecipeHeaderTitleClicked: (String?, String?) -> Unit,
    onRecipeSeeMoreClicked: (String?, String?) -> Unit,
    onVideoShortItemClick: (String) -> Unit,
    onSeeMoreClicked: (String, String, List<NewsStory>) -> Unit,
    onTeamsCarousalItemClick: (String) -> Unit,
    onScoreCardClick: (String, String) -> Unit
) {
    // collectAsState() with no initial value starts from the StateFlow's current value. Reading
    // .value right away turns sections into a plain snapshot for this composition, and later
    // emissions trigger recomposition.
    val sections = topicsViewModel.sectionsFlow.collectAsState().value
    Surface(modifier = Modifier.statusBarsPadding()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title = stringResource(R.string.bottom_nav_topics)
            val style = MaterialTheme.typography.headlineSmall
            // fillMaxWidth lets the title span the whole row, so the text stays start-aligned even
            // though the parent column centres its children horizontally.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = style
            )
            // sections goes in as the first positional argument, and the callbacks are passed by
            // name, so their order here does not have to match the parameter list.
            SectionHolderScreen(
                sections,
                onTopStoryItemClicked = onTopStoryItemClicked,
                onVideoShortItemClick = onVideoShortItemClick,
                onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
                onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
                onDTTVNewsItemClick = onDTTVNewsItemClick,
                onSeeMoreClicked = onSeeMoreClicked,
                onTeamsCarousalItemClick = onTeamsCarousalItemClick,
                onScoreCardClick = onScoreCardClick
            )
        }
    }

}
