/*
 * Connects the MyNews view model to MyNewsContent by observing its UI state, collecting its
 * one-off effects for navigation, and turning user actions into view-model events or direct
 * activity launches. Item-click callbacks from the caller pass through unchanged.
 */
package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.MyNewsViewModel2
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.MyLocalEditActivity
import app.article3.FetchMode
import com.sylavel.handset.subscription.MEConnectActivity
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.MyNewsEvent
import com.sylavel.handset.utils.openActivity

@Composable
fun MyNewsScreen(
  myNewsViewModel: MyNewsViewModel2,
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
  onSeeMoreClicked :(String, String, List<NewsStory>) -> Unit,
  onTeamsCarousalItemClick : (String) -> Unit,
  onScoreCardClick: (String, String) -> Unit,
  ) {
  val context = LocalContext.current
  // Collection pauses while the lifecycle is below STARTED, so state updates stop while the screen
  // is not visible.
  val uiState = myNewsViewModel.uiState.collectAsStateWithLifecycle()
  val state = uiState.value

  // Keyed on Unit, collection starts once on entering composition and is cancelled on leaving it;
  // recomposition does not restart it.
  LaunchedEffect(Unit) {
    myNewsViewModel.effect.collect(
      MyNewsEffectCollector(context),
    )
  }

  // Inside this block, myNewsUiState and isLoading are read from the current state snapshot, and
  // isLoading drives the overlay.
  with(state) {
    MyNewsContent(
      uiState = myNewsUiState,
      showOverlay = isLoading,
      onEvent = myNewsViewModel::setEvent,
      onEditClick = { myNewsViewModel.setEvent(MyNewsEvent.EditTopicsClicked) },
      onLoginClick = { context.openActivity(LoginActivity::class) },
      onSubscribeClick = { context.openActivity(MESubscribeActivity::class) },
      onAddMyLocationClick = { context.openActivity(MyLocalEditActivity::class) },
      onConnectAccountClick = { context.openActivity(MEConnectActivity::class) },
      onTopStoryItemClicked = onTopStoryItemClicked,
      onDTTVNewsItemClick = onDTTVNewsItemClick,
      onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
      onRecipeSeeMoreClicked= onRecipeSeeMoreClicked,
      onVideoShortItemClick= onVideoShortItemClick,
      onSeeMoreClicked = onSeeMoreClicked,
      onTeamsCarousalItemClick = onTeamsCarousalItemClick,
      onScoreCardClick = onScoreCardClick,
    )
  }
}
