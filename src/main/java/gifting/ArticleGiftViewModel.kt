package gifting

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.sylavel.api.content.model.NewsStory as GiftingArticleContent
import app.home.MviViewModel
import app.home.UiEvent
import app.logging2.Logger2
import analytics.ArticleAnalyticsTracker
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.content.model.NewsStory
import com.sylavel.commonapi.model.gifting.ElraTroRequest
import com.sylavel.commonapi.model.gifting.ElraTroResponse
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.FirebaseLogger
import com.sylavel.heraldsun.R
import gift.GiftValidationStatus
import elratro.ElraTroIntent
import elratro.GiftLoadState
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import data.GiftRepository
import network.NetworkResult
import app.auth.AuthenticationApiHelper

/**
 * Drives the article gift flow: it turns ElraTroIntent events into GiftLoadState changes, fetches
 * the gift allowance and link from GiftRepository, validates a generated gift link, and reports
 * analytics for the story passed in through saved state.
 */
class ArticleGiftViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: GiftRepository,
    private val application: Application,
    private val firebaseCustomLogger: FirebaseLogger,
    private val helper: AuthenticationApiHelper,
    private val articleAnalyticsTracker: ArticleAnalyticsTracker
) : MviViewModel<GiftLoadState, UiEvent>() {

    private val mutableEvents = MutableLiveData<Any>()

    private val events: LiveData<Any>
        get() = mutableEvents
    /**
     * Holds the most recent successful ElraTroResponse; it stays null until the first Success
     * result arrives in fetchElraTro.
     */
    private val mutableLink = MutableStateFlow<ElraTroResponse?>(null)
    val link: StateFlow<ElraTroResponse?>
        get() = mutableLink

    /**
     * Each status passes two flags: the first is true while generateGiftLink is running, and the
     * second reports whether the request succeeded once it ends.
     */
    private val mutableLoading = MutableLiveData<GiftValidationStatus>()
    val loading: LiveData<GiftValidationStatus>
        get() = mutableLoading

    /**
     * Holds an empty string until the init coroutine sets it from the cached AppConfig, so early
     * readers can see "" before the config value or the "10" fallback.
     */
    private val mutableGiftCount = MutableStateFlow<String>("")
    val giftCount: StateFlow<String>
        get() = mutableGiftCount

    private val siteName: String

    val newsStory: NewsStory?
    private val route: String?

    init {
        // Resolved once from resources and sent as the site field of every ElraTroRequest.
        siteName = application.getString(R.string.gifting_site_name)
        // Both values are null when the saved state has no such key; trackEvent and trackView then
        // do nothing.
        newsStory = savedStateHandle.get("arg_news_story")
        route = savedStateHandle.get("arg_route")

        viewModelScope.launch {
            val appConfig: AppConfig? = ConfigManager.getInstance(application)
                .getCachedConfig(AppConfig::class.java) as? AppConfig
            mutableGiftCount.value = appConfig?.giftCount ?: "10"

        }
    }

    override fun handleEvent(event: UiEvent) {
        // Any UiEvent that is not a ElraTroIntent throws ClassCastException here.
        handleEvent(event as ElraTroIntent)
    }

    override fun createInitialState(): GiftLoadState {
        return GiftLoadState.Idle()
    }

    fun handleEvent(event: ElraTroIntent) {
        when (event) {
            is ElraTroIntent.LoadElraTro -> {
                // Without a session manager or an ID token the intent is ignored: no request is
                // sent and the state does not change. Otherwise the state becomes Empty before the
                // fetch starts, so it covers the wait.
                helper.sessionHolder.sessionManager?.getIdToken()?.let {
                    setState { GiftLoadState.Empty }
                    // A null share link is sent as an empty string, and the last request field is
                    // always "mnr".
                    fetchElraTro(
                        request = ElraTroRequest(
                            event.newsShareLink ?: "",
                            siteName,
                            it,
                            "mnr",
                        ), newsStory = event.newsStory
                    )
                }
            }
            // Returns to Idle with no error attached, which is the same as the initial state.
            ElraTroIntent.Retry -> setState { GiftLoadState.Idle() }
            ElraTroIntent.Reset -> setState { GiftLoadState.Failure }
            else -> {}
        }
    }

    /**
     * Returns the launched Job. Every result the repository flow emits is handled in order until
     * the flow completes, so a later emission replaces the state set by an earlier one.
     */
    fun fetchElraTro(
        request: ElraTroRequest,
        newsStory: GiftingArticleContent
    ) = viewModelScope.launch {
        repository.fetchElraTro(request).collect {
            when (it) {
                is NetworkResult.Success -> {
                    // The link is stored before the state changes, so code reacting to the new
                    // state can already read it.
                    mutableLink.value = it.value as ElraTroResponse
                    setState {
                        val pathWithToken = it.value.pathWithToken
                        when {
                            // Only remainingAllowance decides the state: one or more gives
                            // Success, zero with a non-empty pathWithToken gives Loading, and
                            // anything else (zero with no token, or negative) gives Dismissed.
                            it.value.remainingAllowance >= 1 -> GiftLoadState.Success
                            // For example, an allowance of 0 with pathWithToken "x" gives Loading,
                            // and 0 with pathWithToken null gives Dismissed.
                            it.value.remainingAllowance == 0 && !pathWithToken.isNullOrEmpty() -> GiftLoadState.Loading
                            else -> GiftLoadState.Dismissed
                        }
                    }
                }
                is NetworkResult.GenericError -> {
                    // The error is kept in the Idle state, and the Firebase entry depends on
                    // whether the result has an error code.
                    setState { GiftLoadState.Idle(it.error) }
                    if (it.code != null) {
                        firebaseCustomLogger.logError(
                            "Article Gift Generate Link",
                            Exception(it.error.toString())
                        )
                    } else {
                        firebaseCustomLogger.logError("GenericError - Something went wrong")
                    }
                    Logger2.forest.error("Error:" + it.error)
                }
                is NetworkResult.NetworkError -> {
                    // Like GenericError, this returns to Idle with the error, but it always logs
                    // the same fixed Firebase message.
                    setState { GiftLoadState.Idle(it.error) }
                    Logger2.forest.error("Error:" + it.error)
                    firebaseCustomLogger.logError("NetworkError")
                }

                else -> {}
            }

        }
    }

    fun generateGiftLink(
        path: String,
        contentId: String,
        giftId: String,
        session: String,
        blaizeHost: String
    ) = viewModelScope.launch {
        // Set before the repository call, so observers see the in-progress flag while the request
        // runs.
        mutableLoading.value = GiftValidationStatus(true)
        repository.generateGiftLink(
            path,
            contentId,
            giftId,
            session,
            blaizeHost
        )?.catch {
            // An exception in the upstream flow is recorded as a failed, finished request instead
            // of being rethrown to the coroutine.
            mutableLoading.value = GiftValidationStatus(false, false)
        }?.collect {
            if (it.isSuccessful) {
                mutableLoading.value = GiftValidationStatus(false, true)
            } else {
                mutableLoading.value = GiftValidationStatus(false, false)
            }
        }
    }

    /**
     * Converts an ISO-style timestamp with milliseconds into day/month/year. The 'Z' is matched as
     * a literal, so the input and output are both read in the device's default time zone.
     */
    fun formatDate(inputDate: String): String {
        if (inputDate.isEmpty()) return ""

        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        )
        val outputFormat = SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.getDefault()
        )

        // Parsing with a ParsePosition returns null on failure instead of throwing, so input that
        // does not match is returned unchanged.
        val date = inputFormat.parse(inputDate, ParsePosition(0))
        return date?.let { outputFormat.format(it) } ?: inputDate
    }

    companion object

    fun trackEvent(eventName: String) {
        // A missing route is reported as an empty string.
        newsStory?.let {
            articleAnalyticsTracker.trackEvent(
                content = it,
                route = route ?: "",
                action = eventName
            )
        }
    }

    fun trackView() {
        newsStory?.let {
            articleAnalyticsTracker.trackView(
                content = it
            )
        }
    }
}
