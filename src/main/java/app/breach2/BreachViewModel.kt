/*
 * Gates the games screen behind a subscription check and reports an analytics page view for the
 * breach screen. A VerifyGamesAccess event runs checkPaywall, which queries the subscription
 * repository on the IO dispatcher. Without a subscription or purchase it emits UserHasNotAccess;
 * otherwise it starts observing the stored FirebaseConfig, whose games entries become the card
 * list in state. OnBreachScreenLoaded tracks the page view and then resets the effect to None.
 */
package app.breach2

import android.content.Context
import androidx.lifecycle.viewModelScope
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import analytics.enums.PageViewType
import events.PageViewEvent
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import app.games.access.GamesAccessState
import app.games.access.GamesCardsUiState
import app.games.access.GamesScreenEvent
import app.section.toSectionItems
import app.subscription2.AuthRepository2
import app.subscription2.ConfigStore
import tracking.ArticleFeed
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.common.viewmodel.UiStateMarker
import com.sylavel.taldatia.games.R
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BreachViewModel(
    private val applicationContext: Context,
    private val trackingContext: ArticleFeed,
    private val localConfigDataStorage: ConfigStore,
    private val subscriptionRepository: AuthRepository2,
) : MviViewModel<GamesCardsUiState, UiStateMarker, GamesAccessState>() {

    override fun handleEvent(event: UiStateMarker) {
        // Only GamesScreenEvent instances may be sent here, since any other UiStateMarker fails
        // this cast.
        processEvent(event as GamesScreenEvent)
    }

    override fun createInitialState(): GamesCardsUiState = GamesCardsUiState()

    fun processEvent(event: GamesScreenEvent) {
        when (event) {
            GamesScreenEvent.OnBreachScreenLoaded -> {
                trackAlvaTroView()
                setEffect { GamesAccessState.None }
            }

            // Verify whether the user has access:
            // with access the game cards are loaded, without it the breach screen is shown
            GamesScreenEvent.VerifyGamesAccess -> {
                checkPaywall()
            }
        }
    }

    private fun startConfigObserver(){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Collection keeps running until viewModelScope is cancelled, so every later
                // config emission replaces the card list again.
                localConfigDataStorage.observe(FirebaseConfig::class.java).collect { config ->
                    updateSectionsFromConfig(config)
                }
            }
        }
    }

    private fun updateSectionsFromConfig(config: FirebaseConfig?) {
        // State is changed on the main dispatcher; a null config, null games or null mapping
        // result leaves the current card list untouched.
        viewModelScope.launch(Dispatchers.Main) {
            config?.games?.toSectionItems()?.let { configSections ->
                setState { copy(gamesCardList = configSections) }
            }
        }
    }

    private fun trackAlvaTroView() {
        val section = "games"
        val pageId = "breach"
        val componentName = "breach_screen"
        // The localized prefix is combined with the section, page id and component name, and the
        // same key is sent as both pageName and webPageName.
        val pageName = AnalyticsPayloadFactory.buildRouteKey(
            applicationContext.getString(R.string.analytics_page_name_prefix),
            section,
            pageId,
            componentName
        )
        val contentType = ContentTypeResolver.resolveContentType()
        val breachType = ContentTypeResolver.resolveBreachType("PREMIUM")
        trackingContext.track(
            PageViewEvent(
                eventData = AnalyticsEventData(
                    eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
                    type = pageId,
                    pageName = pageName,
                    webPageName = pageName,
                    pageViewType = PageViewType.BREACH_PAGE_VIEW.value,
                    pageInfoSection = section,
                    breachType = breachType,
                    contentType = contentType
                )
            )
        )
    }

    private fun checkPaywall() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Access is granted by either an active subscription or a purchase; hasPurchase is
                // only queried when hasSubscription returns false.
                val hasBreachSubscription =
                    subscriptionRepository.hasSubscription() || subscriptionRepository.hasPurchase()
                // Switches back to the main thread before emitting the effect or launching the
                // observer.
                withContext(Dispatchers.Main) {
                    if (!hasBreachSubscription) {
                        // If user has not breach access
                        // Then shows Breach screen
                        setEffect { GamesAccessState.UserHasNotAccess }
                    } else {
                        // Game cards are loaded only on this branch, so users without access never
                        // get a card list.
                        startConfigObserver()
                    }
                }
            }
        }
    }
}
