/*
 * Runs the startup data loading for the home screen. loadAllSources collects six repository flows
 * in parallel and publishes each emission to its own LiveData. It raises a percent progress value
 * the first time each source reports success. loaded turns true once all six flows have finished,
 * whether they succeeded or not. checkWhatsNew, storeConfig and loadProfileAuthors are independent
 * of that sequence and of each other.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthenticationApiHelper
import app.config.ConfigRepository
import app.content2.ConfigMapper
import app.content2.getAuthorsJsonUrl
import app.content2.getSitemapJsonUrl
import app.content2.getTeamsJsonUrl
import app.syvivo.McContentRepository
import app.subscription2.ConfigStore
import app.whatsnew.LocationRepository
import app.whatsnew.WhatsNewRepository
import com.sylavel.commonapi.model.whatsnew.WhatsNewStatusCheck
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkResult

class StartupViewModel(
    configRepo: ConfigRepository,
    locationRepo: LocationRepository,
    app: Application,
    whatsNewRepository: WhatsNewRepository,
    authenticationApiHelper: AuthenticationApiHelper,
    mcContentRepository: McContentRepository,
    localConfigDataStorage: ConfigStore,
) : ViewModel() {

    private val configRepository = configRepo
    private val locationRepository = locationRepo
    private val application = app
    private val whatsNewRepository = whatsNewRepository
    private val authenticationHelper = authenticationApiHelper
    private val mcContentRepository = mcContentRepository
    private val localConfigStorage = localConfigDataStorage

    /**
     * Starts false; only loadAllSources sets it, after every fetch job has completed.
     */
    private val _loaded = MutableLiveData<Boolean>(false)
    val loaded: LiveData<Boolean> = _loaded
    /**
     * Values run from 0 to 100 in integer steps of completed sources times 100 divided by
     * TOTAL_SOURCES.
     */
    private val _progress = MutableLiveData<Int>(0) // Loading progress in percent
    val progress: LiveData<Int> get() = _progress

    // Private mutable LiveData objects
    private val _sitemap = MutableLiveData<NetworkResult>()
    private val _teams = MutableLiveData<NetworkResult>()
    private val _authors = MutableLiveData<NetworkResult>()
    private val _locations = MutableLiveData<NetworkResult>()
    private val _deliciousTerms = MutableLiveData<NetworkResult>()
    /**
     * Stays null until checkWhatsNew posts a status.
     */
    private val _whatsNew = MutableLiveData<WhatsNewStatusCheck?>(null)
    private val _commonConfig = MutableLiveData<NetworkResult?>(null)

    // Public LiveData (immutable) linked to the private ones
    val sitemap: LiveData<NetworkResult> = _sitemap
    val teams: LiveData<NetworkResult> = _teams
    val authors: LiveData<NetworkResult> = _authors
    val locations: LiveData<NetworkResult> = _locations
    val deliciousTerms: LiveData<NetworkResult> = _deliciousTerms
    val whatsNew: LiveData<WhatsNewStatusCheck?> = _whatsNew
    val commonConfig: LiveData<NetworkResult?> = _commonConfig
    val authHelper: AuthenticationApiHelper get() = authenticationHelper

    /**
     * Counts a source only on a Success emission, so loading or error emissions never move
     * progress. Example: with three sources done, 3 * 100 / 6 gives 50; with four, 400 / 6
     * truncates to 66.
     */
    private fun markSourceComplete(
        sourceName: String,
        result: NetworkResult,
        completedSources: MutableSet<String>
    ) {
        // Only update on success
        if (result !is NetworkResult.Success) return

        // add returns false for a source already counted, so a second Success from the same flow
        // leaves the percentage unchanged.
        if (completedSources.add(sourceName)) {
            val percent = (completedSources.size * 100) / TOTAL_SOURCES
            _progress.postValue(percent)
        }
    }

    private companion object {
        /**
         * Must equal the number of async jobs in loadAllSources, or the percentage will never
         * reach 100 or will exceed it.
         */
        private const val TOTAL_SOURCES = 6

    }

    /**
     * Runs without waiting for a result; the mapping and save happen on Dispatchers.Default, and
     * nothing is reported back to callers.
     */
    fun storeConfig(config: AppConfig) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val firebaseConfig = ConfigMapper.toFirebaseConfig(config)
                localConfigStorage.saveConfig(firebaseConfig)
            }
        }
    }

    fun checkWhatsNew() {
        viewModelScope.launch() {
            // When the version has not changed, posts UNAVAILABLE without any network request.
            if (!AppUtils.hasAppVersionChanged(application)) {
                _whatsNew.postValue(WhatsNewStatusCheck.WHATS_NEW_UNAVAILABLE)
                return@launch
            }

            val jsonUrl = AppUtils.getWhatsNewJsonUrl(application)!!
            // checkStatus returns a deferred result that is awaited here before posting.
            val result = whatsNewRepository.checkStatus(jsonUrl).await()
            _whatsNew.postValue(result)
        }
    }

    /**
     * Returns null when there is no profile or no thinkId; otherwise the caller suspends until the
     * content flow completes. Because it runs in viewModelScope, clearing the ViewModel cancels
     * the wait.
     */
    suspend fun loadProfileAuthors() = viewModelScope.async {
        val profile = authenticationHelper.profileData.value ?: return@async null
        val userId = profile.thinkId ?: return@async null

        val flow = mcContentRepository.fetchContent(userId)

        flow.collect { contactKey ->
            if (!contactKey.isNullOrBlank()) {
                authenticationHelper.sessionHolder.sessionManager?.setContactKey(contactKey)
            }
        }
    }.await()

    fun loadAllSources() {
        viewModelScope.launch() {
            // Uses value rather than postValue because viewModelScope launches on the main
            // dispatcher. Only progress is reset here; loaded keeps its previous value.
            _progress.value = 0 // reset progress
            // Shared by the six child coroutines, which each add their own source name at most
            // once.
            val successfulSources = ConcurrentHashMap.newKeySet<String>()
            val jobs = listOf(
                async {
                    configRepository.fetchSitemap(getSitemapJsonUrl(application)).collect {
                        // Publishes every emission, including non-success ones, before progress is
                        // updated.
                        _sitemap.value = it
                        markSourceComplete("sitemap", it, successfulSources)
                    }
                },
                async {
                    configRepository.fetchTeams(getTeamsJsonUrl(application)).collect {
                        _teams.value = it
                        markSourceComplete("teams", it, successfulSources)
                    }
                },
                async {
                    configRepository.fetchAuthors(getAuthorsJsonUrl(application)).collect {
                        _authors.value = it
                        markSourceComplete("authors", it, successfulSources)
                    }
                },
                async {
                    locationRepository.fetchLocations().collect {
                        _locations.value = it
                        markSourceComplete("locations", it, successfulSources)
                    }
                },
                async {
                    configRepository.fetchDeliciousTerms().collect {
                        _deliciousTerms.value = it
                        markSourceComplete("deliciousTerms", it, successfulSources)
                    }
                },
                async {
                    configRepository.fetchCommonConfig().collect {
                        _commonConfig.value = it
                        markSourceComplete("commonConfig", it, successfulSources)
                    }
                }
            )

            // Waits for all six flows to finish collecting. If any one throws, awaitAll rethrows
            // and loaded is never set.
            jobs.awaitAll()
            _loaded.value = true
        }
    }
}
