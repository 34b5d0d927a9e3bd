/*
 * Renders the My News screen: a header on top, then one body picked from the concrete
 * MyNewsUiState subtype, with an optional dimmed loading overlay on top of both. MyNewsContent is
 * the entry point. Each roadblock composable (anonymous, connect account, non-subscriber,
 * essential) loads a string resource and passes it, with its own action buttons, to
 * PreferenceBreachContent. Most callbacks pass straight down to child composables. Only the
 * connect-account "no thanks" action becomes a MyNewsEvent sent through onEvent.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.article3.FetchMode
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.AnonymousUserState
import com.sylavel.handset.ui.states.ConnectAccountState
import com.sylavel.handset.ui.states.EmptyPreferenceState
import com.sylavel.handset.ui.states.EssentialUserState
import com.sylavel.handset.ui.states.LoggedInNonSubscriberState
import com.sylavel.handset.ui.states.MyNewsEvent
import com.sylavel.handset.ui.states.MyNewsUiState
import com.sylavel.handset.ui.states.PreferenceCacheNotReady
import com.sylavel.handset.ui.states.SubscriberWithPreferenceState
import com.sylavel.heraldsun.R

/**
 * Roadblock for users who are not signed in. It shows the non-subscriber message and places login
 * and subscribe buttons apart with SpaceBetween.
 */
@Composable
fun AnonymousContent(onLoginClick: () -> Unit, onSubscribeClick: () -> Unit) {
    val message = LocalContext.current.getString(R.string.my_news_non_subscriber_message)
    PreferenceBreachContent(
        message,
        Arrangement.SpaceBetween,
        actionContent = {
            AnonymousUserActionButtons(onLoginClick, onSubscribeClick)
        }
    )
}

/**
 * Uses the same message as the anonymous roadblock but passes no arrangement, so
 * PreferenceBreachContent falls back to its default arrangement for this layout.
 */
@Composable
fun ConnectAccountContent(
    onConnectMyAccountClick: () -> Unit, onNoThanksClick: () -> Unit
) {
    val message = LocalContext.current.getString(R.string.my_news_non_subscriber_message)
    PreferenceBreachContent(
        message,
        actionContent = {
            ConnectAccountActionButtons(onConnectMyAccountClick, onNoThanksClick)
        }
    )
}

/**
 * The action slot is an empty lambda, so essential users see only the roadblock message and no
 * buttons.
 */
@Composable
fun LoggedInEssentialUserContent() {
    val message = LocalContext.current.getString(R.string.roadblock_my_news_essential)
    PreferenceBreachContent(
        message,
        Arrangement.SpaceBetween,
        actionContent = {
        }
    )
}

/**
 * Same message as the anonymous roadblock, but only a subscribe button, because the user is
 * already logged in.
 */
@Composable
fun LoggedInNonSubscriberContent(onSubscribeClick: () -> Unit) {
    val message = LocalContext.current.getString(R.string.my_news_non_subscriber_message)
    PreferenceBreachContent(
        message,
        Arrangement.SpaceBetween,
        actionContent = {
            LoggedInNonSubscriberActionButtons(onSubscribeClick)
        }
    )
}

/**
 * Picks the body from uiState through an if/else chain on its subtype. A state that matches none
 * of the listed subtypes gets the header and an empty body. showOverlay is independent of uiState,
 * so the spinner overlay can cover any state, including the subscriber sections.
 */
@Composable
fun MyNewsContent(
    uiState: MyNewsUiState,
    showOverlay: Boolean = false,
    onEvent: (MyNewsEvent) -> Unit,
    onEditClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onAddMyLocationClick: () -> Unit,
    onConnectAccountClick: () -> Unit,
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
    onScoreCardClick: (String, String) -> Unit,
) {
    // statusBarsPadding keeps the header and the overlay below the system status bar.
    Surface(modifier = Modifier.statusBarsPadding(), content = {
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                // Computed once and used both for the header's edit control and for choosing the
                // onboarding branch.
                val isEmptyPreference = uiState is EmptyPreferenceState

                // The edit-topics control appears only for EmptyPreferenceState or
                // SubscriberWithPreferenceState. For example, an AnonymousUserState makes both
                // checks false, so the header is drawn without it.
                val showEdit = isEmptyPreference || uiState is SubscriberWithPreferenceState

                MyNewsHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp), onEditClick,
                    showEditTopics = showEdit
                )

                // Subscribers with saved preferences get their sections, with showMyLocation fixed
                // to true and every item callback forwarded unchanged.
                if (uiState is SubscriberWithPreferenceState) {
                    // Content for subscriber
                    val sections = uiState.sections
                    SectionHolderScreen(
                        sections = sections,
                        showMyLocation = true,
                        onTopStoryItemClicked = onTopStoryItemClicked,
                        onDTTVNewsItemClick = onDTTVNewsItemClick,
                        onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
                        onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
                        onVideoShortItemClick = onVideoShortItemClick,
                        onSeeMoreClicked = onSeeMoreClicked,
                        onTeamsCarousalItemClick = onTeamsCarousalItemClick,
                        onScoreCardClick = onScoreCardClick
                    )
                } else if (isEmptyPreference) {
                    // Content for Onboarding preference
                    if (uiState is EmptyPreferenceState) {
                        // The nested is-check gives this call a uiState typed as
                        // EmptyPreferenceState, because the outer branch tests only the boolean.
                        myNewsOnboardingScreen(uiState, onEvent)
                    }
                } else if (uiState is ConnectAccountState) {
                    // Connecting goes straight to the caller's callback. Declining becomes a
                    // ConnectAccountDenialClicked event, so the state holder decides what follows.
                    ConnectAccountContent(onConnectAccountClick, {
                        onEvent(MyNewsEvent.ConnectAccountDenialClicked)
                    })
                } else if (uiState is LoggedInNonSubscriberState) {
                    LoggedInNonSubscriberContent(onSubscribeClick = onSubscribeClick)
                } else if (uiState is AnonymousUserState) {
                    AnonymousContent(onLoginClick, onSubscribeClick)
                } else if (uiState is PreferenceCacheNotReady) {
                    // While the preference cache is not ready, the body shows only a centred
                    // spinner under the header.
                    PreferenceFetchProgress()
                } else if (uiState is EssentialUserState) {
                    // logged in
                    LoggedInEssentialUserContent()
                } else {
                    // todo error
                }
            }


            // Declared after the Column inside the same Box, so it draws on top of the header and
            // body, dimming them with 30% black and centring a spinner.
            if (showOverlay) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    })
}

/**
 * Fills the space it is given and centres a primary-coloured spinner. Unlike the overlay, it has
 * no dimmed background.
 */
@Composable
fun PreferenceFetchProgress() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}
