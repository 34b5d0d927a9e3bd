/*
 * Drives the roadblock screen state: IntroEvent.LoadPage starts two independent coroutines, one
 * choosing heading and subheading string resources plus visibility flags from the plan type and
 * build config, the other querying product prices and building the pricing and free-trial texts.
 * Construction also loads the login flag and ad background once. Breach events go to two analytics
 * sinks, but only for page 6 and only while channelInfo is set.
 */
package app.roadblock

import androidx.lifecycle.viewModelScope
import appconfig.BuildConfigUtil
import appconfig.ResourceProvider
import audiotracking.AudioAnalyticsTracker
import audiotracking.InfogramBlock
import com.news.receipt.ReceiptService
import com.news.receipt.utils.getBlackFridayOffer
import com.news.receipt.utils.getIntroductoryOffer
import com.news.receipt.utils.getMonthlyPrice
import com.news.receipt.utils.isFreeTrialAvailable
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.taldatia.alvatro.R
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import com.sylavel.taldatia.common.viewmodel.UiStateMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.podcast.toPodcastItem
import receipt.subscription.findPricingPhases
import app.subscription2.AuthRepository2
import tracking.ArticleFeed
import uistate.IntroEvent
import uistate.UIState as IntroUiState

/**
 * ViewModel for the roadblock (subscription prompt) pages.
 *
 * Resolves headings, pricing texts and visibility flags for the given page,
 * and tracks audio breach events on the podcast page.
 */
class RoadblockViewModel(
    private val appResourceProvider: ResourceProvider,
    private val appBuildConfigUtil: BuildConfigUtil,
    private val subscriptionRepository: AuthRepository2,
    private val trackingContextV2: ArticleFeed,
    private val audioAnalyticsTracker: AudioAnalyticsTracker,
    private val receiptService: ReceiptService,

): MviViewModel<IntroUiState, UiStateMarker, UiEventMarker>() {

    /**
     * Read by both tracking methods; when it is null, neither analytics call is made.
     */
    private var channelInfo : ChannelInfo? = null
    init {
        // Runs once per ViewModel, before and independently of any LoadPage event.
        loadSubscriptionState()
    }

    override fun createInitialState() = IntroUiState()

    override fun handleEvent(event: UiStateMarker) {
        // Any UiStateMarker that is not an IntroEvent makes this cast throw ClassCastException.
        handleRoadblockEvent(event as IntroEvent)
    }

    fun  handleRoadblockEvent(event: IntroEvent) {
       when(event) {
            is IntroEvent.LoadPage -> {
                // Both loaders launch their own coroutine and set different state fields, so their
                // completion order does not affect the result.
                loadRoadblockContent(event.page)
                loadPriceState(event.page)
            }
            is IntroEvent.BreachClicked -> {
                trackAudioBreachClick(event.page)
            }
            is IntroEvent.BreachShown -> {
                trackAudioBreachEvent(event.page)
            }

        }
    }

    private fun loadPriceState( page : Int) {
        viewModelScope.launch {
            val productIds =
                withContext(Dispatchers.IO) {
                    // Blank ids are dropped before the price query, so an all-blank list reaches
                    // getPriceDetails as an empty list.
                    appResourceProvider.getProductIds().filter { it.isNotEmpty() }.toList()
                }

            val productDetails =
                withContext(Dispatchers.IO) {
                    receiptService.getPriceDetails(productIds)
                }

            // Stays null when no product details came back, which later turns off every
            // phase-based text.
            val phases =
                productDetails?.let {
                    it.findPricingPhases(
                        appResourceProvider.getPrimaryProductId()
                    )
                }

            // A Black Friday offer on the primary product wins over every other price text.
            val blackFridayOffer =
                if (productDetails != null) {
                    val primaryProduct =
                        productDetails.find {
                            it.productId == appResourceProvider.getPrimaryProductId()
                        }
                    primaryProduct?.offerDetails?.let { getBlackFridayOffer(it) }
                } else {
                    null
                }

            var introPriceData =
                blackFridayOffer?.let {
                    val discountedPrice = it.formattedPrice
                    val billingPeriod = it.billingPeriod
                    appResourceProvider.formatBlackFridayPrice(discountedPrice, billingPeriod)
                }

            // Without a Black Friday offer, the introductory pricing phase is formatted instead,
            // or the value stays null.
            if (introPriceData == null) {
                val introPhase = phases?.let { getIntroductoryOffer(it) }
                val formattedPriceString =
                    introPhase?.formattedPrice?.let { discountedPriceLong ->
                        appResourceProvider.formatIntroPrice(discountedPriceLong)
                    }
                introPriceData = formattedPriceString
            }

            // For example, with no intro or Black Friday text but a phase list that reports a free
            // trial, showFreeTrial is true while freeTrialLabel is null.
            val showFreeTrial =
                introPriceData != null || phases?.let { isFreeTrialAvailable(it) } == true
            val subscription = subscriptionRepository.getPlanType()

            // An essential plan, or a page outside the listed set (such as 3), gives an empty
            // subheading. Otherwise the intro or Black Friday text is used, falling back to the
            // formatted monthly price.
            var subheadingText =
                if (subscription != "essential") {
                    when(page) {
                        0, 6, 1, 2, 5, 4, 8 -> {
                            introPriceData?: run {
                                val firstoffer =
                                    phases?.let { getMonthlyPrice(it) }?.formattedPrice?.let { price ->
                                        appResourceProvider.formatMonthlyPrice(price)
                                    }
                                // An empty string, not null, when no monthly phase or price
                                // exists.
                                firstoffer ?: ""
                            }
                        }
                        else -> {
                            ""
                        }

                    }
                } else {
                    ""
                }
            // freeTrialLabel can be null here, while pricingDetailsForSubHeading is never null.
            setState {
                copy(
                    pricingDetailsForSubHeading = subheadingText,
                    showFreeTrial = showFreeTrial,
                    freeTrialLabel = introPriceData
                )
            }
        }
    }

    private fun loadSubscriptionState() {
        viewModelScope.launch {
            // Login status is read inside the coroutine, so the state shows the initial value
            // until this completes.
            val isLoggedIn = subscriptionRepository.isUserLoggedIn()
            setState {
                copy(
                    mastTheAdBg = appResourceProvider.getMastTheAdBg(),
                    isUserLoggedIn = isLoggedIn
                )
            }
        }
    }

    private fun loadRoadblockContent(page: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // The plan type is compared against the exact string "essential", so any other
                // value counts as non-essential.
                val isEssential = subscriptionRepository.getPlanType() == "essential"
                val isDttv = appBuildConfigUtil.isSubscriptionBlockEnabled()

                // Page 3 differs from the listed pages only for non-essential users, who get the
                // article title. Any unlisted page gets 0, which is not a valid Android resource
                // id.
                val heading = when (page) {
                    0, 1, 2, 4, 5, 6, 8 -> {
                        if (isEssential) R.string.roadblock_dpe_essential
                        else R.string.roadblock_dpe_premium
                    }
                    3 -> {
                        if(isEssential) R.string.roadblock_dpe_essential
                        else  R.string.roadblock_article_title
                    }
                    else -> {
                        0
                    }
                }

                val subHeading = when (page) {
                    0, 1, 2, 4, 5, 6, 8 -> {
                        if(isEssential) R.string.de_roadblock_essential_message
                        else  R.string.de_roadblock_message
                    }
                    3 -> {
                        if(isEssential) R.string.de_roadblock_essential_message
                        else  R.string.roadblock_article_message
                    }
                    else -> {
                        0
                    }
                }

                // Determine UI switches based on state
                val showContentPoints = (page == 3 && isDttv) || (page != 3 && !isEssential)
                // For page 3 with isDttv true, content points show and the subheading is hidden.
                // For page 0 on an essential plan, content points are hidden and the subheading
                // shows.
                val showSubHeading = page != 3 || !isDttv
                // Unlike the other two flags, this one ignores both the page and the build config.
                val showSubscriptionBlock = !isEssential

                // The values are computed on Dispatchers.Default, then the state is written back
                // on the main dispatcher.
                withContext(Dispatchers.Main) {
                    setState { copy(
                        heading = heading,
                        subHeading = subHeading,
                        isDttv = isDttv,
                        showSubHeading = showSubHeading,
                        showContentPoints = showContentPoints,
                        showSubscriptionBlock = showSubscriptionBlock,
                    )
                    }
                }
            }
        }
    }

    /**
     * Sends the "audio_breach_more" event to both InfogramBlock and audioAnalyticsTracker, passing
     * -1 to each.
     */
    private fun trackAudioBreachEvent(page : Int) {
        when(page) {
            6 -> {
                channelInfo?.let {
                    InfogramBlock.trackPodcastEvent("audio_breach_more", it, -1)

                    audioAnalyticsTracker.track("audio_breach_more", it.toPodcastItem(-1))
                }
            }
        }
    }
    /**
     * Reports the same event name and arguments as trackAudioBreachEvent, so a click and a display
     * cannot be told apart in either sink.
     */
    private fun trackAudioBreachClick(page : Int) {
        when(page) {
            6 -> {
                channelInfo?.let {
                    InfogramBlock.trackPodcastEvent("audio_breach_more", it, -1)

                    audioAnalyticsTracker.track("audio_breach_more", it.toPodcastItem(-1))
                }
            }
        }
    }
}
