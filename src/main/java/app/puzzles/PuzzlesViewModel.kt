/*
 * Loads the puzzles list for a screen, turns the server's JSON into Puzzle objects, and reports
 * clicks and page views for analytics. Construction calls loadPuzzles, which launches
 * fetchPuzzlesFromApi in viewModelScope. That method pushes Loading and then one of Success, Empty
 * or Error into the single state flow the UI observes. The needsInitialLoad flag and the current
 * state together decide whether a later loadPuzzles call fetches again or reuses what is held. On
 * a click, resolveSlug and getPuzzleOrder map a puzzle's link to a slug and a position, and only
 * puzzles with a nonzero position go to the tracker.
 */
package app.puzzles

import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import analytics.enums.PageViewType
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.PageViewEvent as PuzzleClickEvent
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import events.PageViewEvent as BodyHeaderBlock
import tracking.ArticleFeed as PageViewTracker
import app.content.ContentClient
import timber.log.Timber as Logger2
import app.network.ApiResult
import app.puzzle.Puzzle
import app.subscription2.AuthRepository2
import app.subscription2.ConfigStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Depends on a content client for the HTTP fetch, a base URL and key to build the endpoint, a
 * page-view tracker, a config store for the open-house flag and a subscription repository for the
 * access check.
 */
class PuzzlesViewModel(
    private val contentRepo: ContentClient,
    private val baseUrl: String,
    private val apiKey: String,
    private val app: Application,
    private val trackingContext: PageViewTracker,
    private val localConfigDataStorage: ConfigStore,
    private val subscriptionRepository: AuthRepository2
) : ViewModel() {

    /**
     * Only this class writes the state, and the UI reads it through uiStateFlow; starting at
     * Loading means observers see progress before the first result arrives.
     */
    private val uiState = MutableStateFlow<UiState>(UiState.Loading) // Start loading immediately
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * Goes into the endpoint as the route query parameter.
     */
    private val route = "puzzles"
    /**
     * Shared by the click event and the index page name, so both report under the same site.
     */
    private val site ="dt"  // Site for analytics tracking
    /**
     * Stays true until the first fetch begins; while it is true, loadPuzzles will not skip on a
     * Loading state, which is what lets the call from init through, since the state already starts
     * as Loading.
     */
    private var needsInitialLoad = true

    /**
     * Exactly one state is current at a time. Empty covers both a missing or empty results array
     * and a results array where no item survived parsing. Error carries a title line and a detail
     * line for display.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Success(val puzzles: List<Puzzle>) : UiState()
        data class Error(val primaryMessage: String, val secondaryMessage: String) : UiState()
        object Empty : UiState()
    }

    init {
        Logger2.d("🎮 PuzzlesViewModel: Initialized")
        Logger2.d("🎮 Base URL: $baseUrl")
        // Start fetching immediately when ViewModel is created
        loadPuzzles()
    }

    /**
     * Fetch puzzles from API using HTTP call via the content repository
     */
    private suspend fun fetchPuzzlesFromApi() {
        Logger2.d("🎮 fetchPuzzlesFromApi START")
        // Resetting to Loading here also covers forced refreshes that start from Success or Error,
        // so the UI shows progress on each fetch.
        uiState.value = UiState.Loading
        // Cleared before the request, so a non-forced loadPuzzles call made while this fetch runs
        // sees a non-initial Loading state and is skipped.
        needsInitialLoad = false

        try {
            // Build the full API endpoint URL
            val endpoint = "$baseUrl/wp-json/content/v1/newscorpau_get_content_by_route/" +
                    "?route=$route" +
                    "&spp_api_key=$apiKey"

            Logger2.d("════════════════════════════════════════════════════════")
            Logger2.d("🎮 PuzzlesViewModel: Fetching from API")
            // Logs only the part before the key parameter, which keeps the key out of the log;
            // this works because the key is appended last.
            Logger2.d("Full URL: ${endpoint.substringBefore("&spp_api_key=")}")
            Logger2.d("════════════════════════════════════════════════════════")

            // Make HTTP call and get result using the content repository
            contentRepo.fetchFullUrl(fullUrl = endpoint).collect { result: ApiResult ->
                Logger2.d("🎮 COLLECT CALLED - Result type: ${result.javaClass.simpleName}")

                // Each emission from the flow is handled on its own, and the return@collect calls
                // below end the handling of that one result, not the collection.
                when (result) {
                    is ApiResult.Success -> {
                        Logger2.d("✓ ResultWrapper.Success received")
                        // The success payload is cast to a nullable String; a payload of any other
                        // type throws here and ends in the outer catch as an Error state.
                        val jsonString = result.value as String?

                        if (jsonString == null) {
                            Logger2.e("❌ JSON String is NULL")
                            uiState.value = UiState.Error(
                                primaryMessage = "Error loading puzzles",
                                secondaryMessage = "Response is null"
                            )
                            return@collect
                        }

                        Logger2.d("JSON String length: ${jsonString.length}")

                        // Malformed JSON throws here and is caught by the outer catch, not per
                        // item, so the whole load becomes an Error.
                        val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java)
                        // Null when the key is absent, which is treated the same as an empty array
                        // below.
                        val resultsArray = jsonObject.getAsJsonArray("results")

                        if (resultsArray == null || resultsArray.size() == 0) {
                            Logger2.w("⚠️ No puzzles found")
                            uiState.value = UiState.Empty
                            return@collect
                        }

                        Logger2.d("✓ Found ${resultsArray.size()} puzzle items")

                        // mapNotNull drops any item that throws while parsing or lacks a headline
                        // or link, so one bad entry does not fail the list; for example, three
                        // items where one has an empty link yield two puzzles.
                        val puzzles = resultsArray.mapNotNull { item ->
                            try {
                                val obj = item.asJsonObject

                                // Missing fields default to empty strings, but a field holding
                                // JSON null or an object makes asString throw, which skips the
                                // whole item through the catch below.
                                val id = obj.get("id")?.asString ?: ""
                                val headline = obj.get("headline")?.asString ?: ""
                                val standfirst = obj.get("standfirst")?.asString ?: ""
                                val link = obj.get("link")?.asString ?: ""

                                // Additional fields
                                val collectionId = obj.get("collection_id")?.asString ?: ""
                                val contentType = obj.get("contentType")?.asString ?: "PROMO"
                                // Falls back to the standfirst when no description is sent.
                                val description = obj.get("description")?.asString ?: standfirst
                                val byline = obj.get("byline")?.asString ?: ""
                                val originalSource = obj.get("original_source")?.asString ?: ""

                                // Paid status and comments from API
                                val paidStatus = obj.get("paid_status")?.asString ?: "NON_PREMIUM"
                                // Defaults to true when the field is absent.
                                val commentsAllowed = obj.get("comments_allowed")?.asBoolean ?: true

                                // DEBUG: Log comments_allowed value for each puzzle
                                Logger2.d("🔍 Puzzle: '$headline' | commentsAllowed from API: $commentsAllowed | raw value: ${obj.get("comments_allowed")}")

                                // Date fields (nested objects with "date" field)
                                val dateUpdated = try {
                                    // Wrapped on its own so a malformed date object yields null
                                    // for this field only instead of dropping the puzzle.
                                    obj.getAsJsonObject("date_updated")?.get("date")?.asString
                                } catch (e: Exception) { null }

                                val dateLive = try {
                                    obj.getAsJsonObject("date_live")?.get("date")?.asString
                                } catch (e: Exception) { null }

                                // Extract image URL from nested images object
                                val imageUrl = try {
                                    // The primary link wins over the canvas link; if neither has
                                    // one, or the images structure has an unexpected shape, the
                                    // URL is an empty string.
                                    val imagesObj = obj.getAsJsonObject("images")
                                    val primary = imagesObj?.getAsJsonObject("primary")
                                    val canvas = imagesObj?.getAsJsonObject("canvas")
                                    // Try to get primary image first, fallback to canvas image
                                    primary?.get("link")?.asString ?: canvas?.get("link")?.asString ?: ""
                                } catch (e: Exception) { "" }

                                // Extract difficulty from link or headline
                                val difficulty = when {
                                    // Branch order matters: a Sudoku headline takes the standfirst
                                    // text whatever the link says, and only other puzzles are
                                    // classified from the link.
                                    headline.contains("Sudoku", ignoreCase = true) -> {
                                        // For Sudoku, the difficulty is in the standfirst
                                        standfirst
                                    }
                                    link.contains("easy", ignoreCase = true) -> "Easy"
                                    link.contains("medium", ignoreCase = true) -> "Medium"
                                    // The super-hard test here is case-sensitive: for a link
                                    // containing lowercase super-hard this branch fails and the
                                    // next yields Super Hard, while a link containing medium
                                    // matches Medium first.
                                    link.contains("hard", ignoreCase = true) && !link.contains("super-hard") -> "Hard"
                                    link.contains("super-hard", ignoreCase = true) -> "Super Hard"
                                    else -> ""
                                }

                                Logger2.d("✓ Parsed Puzzle Data: ID='$id', Headline='$headline', Link='$link'")

                                // Only headline and link are required; an empty id is still
                                // accepted.
                                if (headline.isNotEmpty() && link.isNotEmpty()) {
                                    Puzzle(
                                        id = id,
                                        headline = headline,
                                        standfirst = standfirst,
                                        link = link,
                                        imageUrl = imageUrl,
                                        difficulty = difficulty,
                                        collectionId = collectionId,
                                        contentType = contentType,
                                        description = description,
                                        byline = byline,
                                        originalSource = originalSource,
                                        dateUpdated = dateUpdated,
                                        dateLive = dateLive,
                                        paidStatus = paidStatus,
                                        commentsAllowed = commentsAllowed
                                    )
                                } else null
                            } catch (e: Exception) {
                                Logger2.e(e, "Failed to parse puzzle")
                                null
                            }
                        }

                        // Reached when the array had items but every one was rejected or failed to
                        // parse.
                        if (puzzles.isEmpty()) {
                            uiState.value = UiState.Empty
                        } else {
                            Logger2.d("✅ Successfully parsed ${puzzles.size} puzzles")
                            uiState.value = UiState.Success(puzzles)
                        }
                    }
                    is ApiResult.GenericError -> {
                        Logger2.e("❌ GenericError - code=${result.code}, message=${result.error}")
                        // The server's error text becomes the detail line when present.
                        uiState.value = UiState.Error(
                            primaryMessage = "Error loading puzzles",
                            secondaryMessage = result.error ?: "Unknown error"
                        )
                    }
                    is ApiResult.NetworkError -> {
                        Logger2.e("❌ NetworkError")
                        // Network failures get their own wording, separate from server errors, so
                        // the user is told to check the connection.
                        uiState.value = UiState.Error(
                            primaryMessage = "No network connection",
                            secondaryMessage = "Please check your internet connection"
                        )
                        Logger2.d("PuzzlesViewModel: Network error, current state: ${uiState.value}")
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures from building the request, from the flow itself, from JSON parsing
            // and from the String cast, and turns them into a generic Error carrying the exception
            // message.
            Logger2.e(e, "❌ Exception in fetchPuzzlesFromApi")
            uiState.value = UiState.Error(
                primaryMessage = "Error loading puzzles",
                secondaryMessage = e.message ?: "Unknown exception"
            )
        } finally {
            Logger2.d("════════════════════════════════════════════════════════")
            Logger2.d("🎮 fetchPuzzlesFromApi FINISHED - Final state: ${uiState.value}")
            Logger2.d("════════════════════════════════════════════════════════")
        }
    }



    /**
     * Public method to load puzzles - uses fetchPuzzlesFromApi
     * @param forceRefresh if true, always fetch from API. If false, use existing data if available
     */
    fun loadPuzzles(forceRefresh: Boolean = false) {
        Logger2.d("🎮 loadPuzzles called - forceRefresh: $forceRefresh, currentState: ${uiState.value}")

        // If we already have data and don't need initial load, use existing data
        if (!forceRefresh && !needsInitialLoad && uiState.value is UiState.Success) {
            // Reached only for a non-forced call after the first fetch has started and the last
            // result was Success; Empty and Error results are fetched again on any call.
            Logger2.d("🎮 PuzzlesViewModel: Using existing data, skipping fetch")
            return
        }

        // If already loading, don't start another load
        if (uiState.value is UiState.Loading && !forceRefresh && !needsInitialLoad) {
            // Prevents a second launch while a non-initial load is in flight; forceRefresh
            // bypasses this and launches another fetch alongside the running one.
            Logger2.d("🎮 PuzzlesViewModel: Already loading, skipping duplicate call")
            return
        }

        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            fetchPuzzlesFromApi()
        }
    }


    /**
     * Gives each known slug its position for the click event, 1 to 9; any other slug gets 0, which
     * onPuzzleClick treats as untracked.
     */
    private fun getPuzzleOrder(slug: String): Int = when (slug) {
        "shark-quiz" -> 1
        "wordrow" -> 2
        "crossword" -> 3
        "cryptic-crossword" -> 4
        "jigsaw" -> 5
        "sudoku-easy" -> 6
        "sudoku-medium" -> 7
        "sudoku-hard" -> 8
        "sudoku-super-hard" -> 9
        else -> 0
    }

    private fun resolveSlug(puzzle: Puzzle): String {
        // Matched by substring in list order, so slugs that contain shorter ones come first, as
        // with cryptic-crossword before crossword and sudoku-super-hard before sudoku-hard; with
        // the order swapped, a cryptic-crossword link would resolve to crossword.
        val known = listOf(
            "shark-quiz",
            "wordrow",
            "cryptic-crossword",
            "crossword",
            "jigsaw",
            "sudoku-super-hard",
            "sudoku-hard",
            "sudoku-medium",
            "sudoku-easy"
        )

        known.firstOrNull { puzzle.link.contains(it, ignoreCase = true) }?.let { return it }

        // Takes the last non-empty path segment, so a trailing slash is ignored: for a/b/daily/ it
        // is daily.
        val segment = puzzle.link
            .split("/")
            .lastOrNull { it.isNotEmpty() }

        // A Sudoku link not caught above, for example one ending in Expert, becomes sudoku-expert,
        // which has order 0. A link with no non-empty segment gives unknown, or sudoku- for a
        // Sudoku link.
        return when {
            puzzle.link.contains("sudoku", ignoreCase = true) ->
                "sudoku-${segment.orEmpty()}".lowercase()
            else -> segment ?: "unknown"
        }
    }



    private suspend fun isOpenHouseEnabled(): Boolean {
        // Reads only the first value the store emits, suspending until there is one; a null config
        // or a flag that is not true counts as disabled.
        val local = localConfigDataStorage.observe(FirebaseConfig::class.java).first()
        return local?.openHouseCapability == true
    }

    suspend fun hasPuzzleAccess(): Boolean {
        // Checks run in order, config flag, then subscription, then paid access, and stop at the
        // first true; any exception from these calls makes the answer false.
        return try {
            isOpenHouseEnabled() ||
            subscriptionRepository.isSubscribed() ||
            subscriptionRepository.hasPaidAccess()
        } catch (e: Exception) {
            Logger2.e(e, "Error checking puzzles access")
            false
        }
    }

    fun onPuzzleClick(puzzle: Puzzle) {
        Logger2.d("🎯 PuzzlesViewModel.onPuzzleClick called: ${puzzle.headline}")


        val subslug = resolveSlug(puzzle)
        val order = getPuzzleOrder(subslug)

        Logger2.d(
            """
            ╔═══════════════════════════════════════╗
            ║     PUZZLE CLICK TRACKED              ║
            ╠═══════════════════════════════════════╣
            ║ Headline: ${puzzle.headline}
            ║ Puzzle Slug: $subslug
            ║ Order: $order
            ║ Link: ${puzzle.link}
            ║ ID: ${puzzle.id} // <--- Log puzzle ID on click
            ╚═══════════════════════════════════════╝
        """.trimIndent()
        )


        // Only slugs from the known list get a positive order, so only they reach the tracker.
        if (order > 0) {
            val analyticsEvent = AnalyticsEventData.create(
                site = site,
                subslug = subslug,
                order = order
            )

            Logger2.d("📊 Feature Click: ${analyticsEvent.describe()}")

            // PuzzleClickEvent and BodyHeaderBlock are both import aliases of the same event
            // class, so clicks and page views reach the tracker as the same type with different
            // data.
            trackingContext.track(
                PuzzleClickEvent(analyticsEvent)
            )
        } else {
            Logger2.w("⚠️ Unknown puzzle type, not tracked: ${puzzle.headline}")
        }
    }

    fun trackPuzzlesPageView(){
        Logger2.d("🎯 trackPuzzlesPageView() called")
        try {
            val pageName = AnalyticsPayloadFactory.buildPuzzlesIndexPageName(site)
            Logger2.d("🎯 pageName = $pageName")
            Logger2.d("🎯 site = $site")

            // Builds the event data field by field rather than through the create call used for
            // clicks, with pageName and webPageName carrying the same value.
            trackingContext.track(
                BodyHeaderBlock(
                    AnalyticsEventData(
                        eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
                        contentType = ContentTypeResolver.resolveContentType(),
                        pageName = pageName,
                        webPageName = pageName,
                        pageViewType = PageViewType.CUSTOM_PAGE_VIEW.value,
                        pageInfoSection = "puzzles",
                        type = "index"
                    )
                )
            )
            Logger2.d("🎯 trackingContext.track() called successfully")
        } catch (e: Exception) {
            // Failures while building or sending the page view are logged and swallowed, so a
            // tracking failure does not reach the caller.
            Logger2.e(e, "🔴 trackPuzzlesPageView() EXCEPTION: ${e.message}")
        }
    }



}
