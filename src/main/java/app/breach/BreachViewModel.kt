/*
 * Drives the breach screen: on creation it checks remote config and the user's subscriptions and
 * may emit NavigateToAlvaTro, and on a TrackPageView event it records a breach page view before
 * emitting the same effect. Events arrive through handleEvent, which dispatches to the private
 * helpers, and every outcome reaches the UI as an effect while the state stays as
 * createInitialState built it. The config store and subscription repository are read on the IO
 * dispatcher, and the effect is set back on Main.
 */
package app.breach

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import app.subscription2.AuthRepository2
import app.subscription2.ConfigStore
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import analytics.enums.PageViewType
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.todayspaper.R
import events.PageViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.ArticleFeed
import ui.todayspaper.TodaysPaperEffect as BreachEffect
import ui.todayspaper.TodaysPaperEvent as BreachEvent
import ui.todayspaper.TodaysPaperUiState as BreachState

class BreachViewModel(
    private val applicationContext: Context,
    private val trackingContext: ArticleFeed,
    private val subscriptionRepository: AuthRepository2,
    private val localConfigDataStorage: ConfigStore
) : MviViewModel<BreachState, BreachEvent, BreachEffect>() {

    companion object {}

    init {
        // Queuing Load here is what starts the open-house check, since Load is the only event that
        // calls loadOpenHouseState.
        setEvent(BreachEvent.Load)
    }

    private fun trackAlvaTroView() {
        val pageName = applicationContext.getString(R.string.analytics_page_name_prefix)
        // The route key is built from the localized prefix plus three fixed segments and is used
        // as both pageName and webPageName below.
        val routeName = AnalyticsPayloadFactory.buildRouteKey(
            pageName,
            "digitaledition",
            "breach",
            "breach_screen"
        )

        val eventData = AnalyticsEventData(
            type = "breach",
            pageName = routeName,
            webPageName = routeName,
            eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
            pageViewType = PageViewType.BREACH_PAGE_VIEW.value,
            pageInfoSection = "digitaledition",
            breachType = ContentTypeResolver.resolveBreachType("PREMIUM"),
            contentType = ContentTypeResolver.resolveContentType()
        )

        trackingContext.track(PageViewEvent(eventData))
    }

    private fun loadOpenHouseState() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // first() suspends until the store emits once and takes only that value, so later
                // config changes are not seen; a null config leaves open house off.
                val config: FirebaseConfig? = localConfigDataStorage.observe(FirebaseConfig::class.java).first()
                val openHouseEnabled = config?.openHouseCapability == true
                // Holding either a digital or a print subscription counts as subscribed.
                val isDigitalUser: Boolean = subscriptionRepository.isDigitalSubscriber() || subscriptionRepository.isPrintSubscriber()
                withContext(Dispatchers.Main) {
                    // NavigateToAlvaTro is emitted only when open house is off and the user holds
                    // neither subscription; otherwise nothing is emitted.
                    if (!openHouseEnabled && !isDigitalUser) {
                        setEffect {
                            BreachEffect.NavigateToAlvaTro
                        }
                    }
                }
            }
        }
    }

    /**
     * The state holds null from the start, and no event handled here replaces it.
     */
    override fun createInitialState(): BreachState = BreachState(null)

    override fun handleEvent(event: BreachEvent) {
        when (event) {
            BreachEvent.Load -> {
                loadOpenHouseState()
            }

            // These events are accepted but change nothing.
            BreachEvent.Refresh, BreachEvent.EffectHandled -> {}

            // The page view is tracked only on this event, never on Load, and NavigateToAlvaTro follows
            // the tracking call.
            BreachEvent.TrackPageView -> {
                trackAlvaTroView()
                setEffect { BreachEffect.NavigateToAlvaTro }
            }
        }
    }
}
