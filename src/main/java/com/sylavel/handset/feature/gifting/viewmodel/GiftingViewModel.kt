/*
 * Drives the gifting UI. View events come in through onEvent and go to handleEvent; a selected
 * gift with a logged-in user triggers an ElraTro request, whose result is published with its story
 * through selectedGift. loadGiftContent fetches gift content separately. It switches loading on
 * and off, posts the gift link to newsEvents, or on a gift-limit error broadcasts a
 * GiftingLimitEvent. On creation the gift count is read from cached remote config, falling back to
 * "10".
 */
package com.sylavel.handset.feature.gifting.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sylavel.api.config.ConfigManager as ConfigProvider
import com.sylavel.commonapi.model.gifting.ElraTroRequest
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.viewmodel.BaseViewModel
import com.sylavel.heraldsun.R
import events.GiftingLimitEvent
import gifting.GiftingEvent
import gifting.GiftingState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import loading.LoadingState
import org.greenrobot.eventbus.EventBus
import repository.GiftingRepository
import session.SessionHelper
import story.NewsStory
import view.ViewEvent

class GiftingViewModel(
        private val repository: GiftingRepository,
        private val application: Application,
        private val firebaseCustomLogger: FirebaseCustomLogger,
        private val helper: SessionHelper
) : BaseViewModel() {
    /**
     * Carries one-off results such as the gift link; postValue lets it be set from any thread.
     */
    private val _newsEvents = MutableLiveData<Any>()
    val newsEvents: LiveData<Any> = _newsEvents

    /**
     * Null until the first Content result arrives; each later Content result replaces the pair.
     */
    private val _selectedGift = MutableStateFlow<Pair<ElraTro?, NewsStory?>?>(null)
    val selectedGift: StateFlow<Pair<ElraTro?, NewsStory?>?> = _selectedGift
    private val _loading = MutableLiveData<LoadingState>()

    val loading: LiveData<LoadingState> = _loading

    /**
     * Collectors see an empty string until the init coroutine has read the config.
     */
    private val _giftCount = MutableStateFlow("")
    val giftCount: StateFlow<String> = _giftCount

    private val siteName = application.getString(R.string.gifting_site_name)

    companion object {
        private const val REMOTE_CONFIG_GIFT_LIMIT_ID = "article.giftinglimit"
    }

    init {
        viewModelScope.launch {
            val remoteConfigMap = ConfigProvider.getInstance(application).getCachedConfig(AppConfig::class.java)
            // The safe cast means a missing or differently typed cached config also takes the "10"
            // fallback.
            val config = remoteConfigMap as? AppConfig
            _giftCount.value = config?.giftCount ?: "10"
        }
    }

    /**
     * Posts to the process-wide default EventBus, carrying the config key rather than a count.
     */
    private fun postGiftingLimitEvent() = EventBus.getDefault().post(GiftingLimitEvent(REMOTE_CONFIG_GIFT_LIMIT_ID))

    /**
     * Only Content results reach selectedGift; any other result is dropped, so a failed load
     * leaves the previous pair in place.
     */
    fun loadElraTro(request: ElraTroRequest, newsStory: NewsStory) = viewModelScope.launch {
        repository.elraTro(request).collect {
            when (it) {
                is Content -> {
                    Pair(it.elraTro, newsStory).let { pairG ->
                        CoroutineScope(Dispatchers.Main).launch {
                            // StateFlow skips a value equal to its current one, so selecting the
                            // same gift for the same story again does not re-notify collectors.
                            _selectedGift.emit(pairG)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    fun loadGiftContent(
        path: String,
        contentId: String,
        giftId: String,
        session: String,
        blaizeHost: String
    ) = viewModelScope.launch {
        // Loading is set before the request, and each branch of catch and collect clears it again.
        _loading.value = LoadingState(true)
        repository.giftContent(
            path,
            contentId,
            giftId,
            session,
            blaizeHost
        )?.catch {
            // catch sees only exceptions from upstream of it, not from the collect block below.
            it.printStackTrace()
            _loading.value = LoadingState(false)
        }?.collect {
            when (it) {
                is Content -> {
                    _newsEvents.postValue(NewsEvent.GiftUrlReady(it.giftContent.link))
                    _loading.value = LoadingState(false)
                }
                // Matched by equality rather than type, unlike Content.
                ErrorGiftLimit -> {
                    _loading.value = LoadingState(false)
                    postGiftingLimitEvent()
                }
                else -> {
                    _loading.value = LoadingState(false)
                }
            }
        }
    }

    /**
     * A timestamp with milliseconds and a trailing Z becomes dd/MM/yyyy. Output uses the default
     * time zone, so the day can differ from the UTC day.
     */
    fun formatDate(inputDate: String): String {
        if (inputDate.isEmpty()) {
            return ""
        }

        // The 'Z' is a quoted literal, so the parser's zone is set to UTC explicitly.
        // Text whose start does not match makes parse throw ParseException.
        val inputSdf: SimpleDateFormat =
                SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault()
                )
        inputSdf.timeZone = TimeZone.getTimeZone("UTC")
        val outputSdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val token: Date? = inputSdf.parse(inputDate)
        // If no Date comes back, the input text is returned unchanged.
        return if (token != null) {
            outputSdf.format(token)
        } else inputDate
    }

    override fun initialState(): GiftingState = GiftingState.Initial()

    /**
     * Only GiftingEvent may reach this view model; any other ViewEvent makes the cast throw
     * ClassCastException.
     */
    override fun onEvent(event: ViewEvent) = handleEvent(event as GiftingEvent)

    internal fun handleEvent(event: GiftingEvent){
        when (event) {
            is GiftingEvent.GiftSelected -> {
                // With no userId nothing happens: no effect is set and no request is made.
                helper.session().userId?.let {
                    setEffect { ViewEffect.ClearSelection }
                    loadElraTro(
                        ElraTroRequest(
                            giftId = event.giftId ?: "",
                            brandName = siteName,
                            loginId = it,
                            tinyGiftUrlPrefix = "mnr"
                        ),
                        newsStory = event.newsStory
                    )
                }
            }
            GiftingEvent.Dismiss -> {
                setEffect { ViewEffect.CloseGifting }
            }
            GiftingEvent.Retry -> {
                setEffect { ViewEffect.RetryGifting }
            }
        }
    }
}
