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
import b00.PageViewTracker
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.todayspaper.R
import fz.BreachEffect
import fz.BreachEvent
import fz.BreachState
import h00.TrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BreachViewModel(
    private val applicationContext: Context,
    private val trackingContext: PageViewTracker,
    private val subscriptionRepository: AuthRepository2,
    private val localConfigDataStorage: ConfigStore
) : MviViewModel<BreachEvent, BreachState, BreachEffect>() {

    companion object {}

    init {
        // Dispatched on construction, so the open-house check runs once per view model instance.
        setEvent(BreachEvent.Load)
    }

    private fun trackAlvaTroView() {
        val pageName = applicationContext.getString(R.string.analytics_page_name_prefix)
        val routeName = AnalyticsPayloadFactory.buildRouteKey(
            pageName,
            "digitaledition",
            "breach",
            "breach_screen"
        )

        val eventData = AnalyticsEventData(
            knownItemType = "breach",
            adobeRoutingNames = routeName,
            appLocation = routeName,
            eventTypeName = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
            pageViewTypeName = PageViewType.BREACH_PAGE_VIEW.value,
            primaryTopic = "digitaledition",
            contentType = ContentTypeResolver.toBreachType("PREMIUM"),
            contentKey = ContentTypeResolver.defaultContentKey()
        )

        trackingContext.track(TrackEvent(eventData))
    }

    private fun loadOpenHouseState() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // first() reads the current stored config and stops observing; a null config
                // counts as open house disabled.
                val config: FirebaseConfig? = localConfigDataStorage.observe(FirebaseConfig::class.java).first()
                val openHouseEnabled = config?.openHouseCapability == true
                // A print subscriber is treated the same as a digital one here.
                val isDigitalUser: Boolean = subscriptionRepository.isDigitalSubscriber() || subscriptionRepository.isPrintSubscriber()
                // Effects are emitted on Main, after the IO reads finish.
                withContext(Dispatchers.Main) {
                    // ShowSuccess is emitted only when open house is off and the user holds
                    // neither subscription; otherwise nothing is emitted.
                    if (!openHouseEnabled && !isDigitalUser) {
                        setEffect {
                            BreachEffect.ShowSuccess
                        }
                    }
                }
            }
        }
    }

    override fun createInitialState(): BreachState = BreachState(null)

    override fun handleEvent(event: BreachEvent) {
        when (event) {
            BreachEvent.Load -> {
                loadOpenHouseState()
            }

            BreachEvent.Refresh -> {}

            // The page view is tracked only on this event, never on Load, and ShowBreach follows
            // the tracking call.
            BreachEvent.TrackPageView -> {
                trackAlvaTroView()
                setEffect { BreachEffect.ShowBreach }
            }
        }
    }
}
