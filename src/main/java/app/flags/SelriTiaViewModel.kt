/*
 * Drives a live-coverage article screen. An encoded argument is kept in SavedStateHandle, decoded
 * and parsed with Gson into SelriTiaBasicInfo, and turned into header rows, and the coverage
 * status then decides whether the article body is fetched and whether update polling starts. Every
 * screen row is stored in itemsByPosition under a slot number from SelriTiaRowPosition, and each
 * change rebuilds the whole entry list by flattening that map into the immutable SelriTiaUiState
 * exposed as uiStateFlow. Key highlights and entry paragraphs are also kept as full lists, so
 * collapsing, expanding and paging can rebuild only their slots without refetching. The argument
 * must be saved before ClearSelriTiaArgument is handled, because restoring reads it back from the
 * saved state.
 */
package app.flags

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sylavel.selritia.services.SelriTiaDataSource
import com.sylavel.selritia.ui.rowtypes.SelriTiaRowPosition
import com.sylavel.selritia.ui.uimodels.BylineFullDetailUiModel
import com.sylavel.selritia.ui.uimodels.HeadlineUiModel
import com.sylavel.selritia.ui.uimodels.HeroAnimation
import com.sylavel.selritia.ui.uimodels.HeroAnimationUiModel
import com.sylavel.selritia.ui.uimodels.HeroCodeSportVideoUiModel
import com.sylavel.selritia.ui.uimodels.HeroImage
import com.sylavel.selritia.ui.uimodels.HeroImageUiModel
import com.sylavel.selritia.ui.uimodels.HeroNCAVideoUiModel
import com.sylavel.selritia.ui.uimodels.HeroONRVideoUiModel
import com.sylavel.selritia.ui.uimodels.HeroTausVideoUiModel
import com.sylavel.selritia.ui.uimodels.KeyHighlightEventUiModel
import com.sylavel.selritia.ui.uimodels.KeyHighlightShowMoreLessButtonUiModel
import com.sylavel.selritia.ui.uimodels.SelriTiaBasicInfo
import com.sylavel.selritia.ui.uimodels.SelriTiaEntryHtmlUiModel
import com.sylavel.selritia.ui.uimodels.SelriTiaJoinConversationUiModel
import com.sylavel.selritia.ui.uimodels.LiveKickerUiModel
import com.sylavel.selritia.ui.uimodels.RouteUiModel
import com.sylavel.selritia.ui.uimodels.StandFirstUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import selritia.events.SelriTiaAction
import selritia.events.SelriTiaUiState
import selritia.events.SelriTiaStatus as LiveCoverageStatus
import selritia.models.SelriTiaDataModel
import selritia.models.SelriTiaEntryModel
import selritia.models.Theme2
import selritia.utils.CoverageStatusMapper
import selritia.utils.EntryBuilder
import selritia.utils.ItemFlattener
import selritia.utils.SelriTiaEncoderDecoder
import selritia.utils.PriceFormatter
import selritia.utils.ThemeMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen state holder. Coroutines here run in viewModelScope, whose default dispatcher is the main
 * thread, and flow collectors receive emissions in the collecting coroutine's context, so the
 * fetch and poll callbacks change this state on the main thread together with handleEvent.
 */
class SelriTiaViewModel constructor(
    private val selriTiaRepository: SelriTiaDataSource,
    private val savedStateHandle: SavedStateHandle,
    private val selriTiaEncoderDecoder: SelriTiaEncoderDecoder,
    private val selriTiaRowPosition: SelriTiaRowPosition,
    private val application: Application
) : ViewModel() {

    /**
     * Timer job
     */
    private var scheduledJob: Job? = null

    /**
     * Display content
     */
    private var entryX = arrayListOf<SelriTiaEntryModel>()
    /**
     * Whether the key-highlight list is expanded. ReloadSelriTia flips it, and it is read whenever
     * the highlight group or its show-more button is rebuilt.
     */
    private var keyHighlightShowAll = false
    /**
     * Start index into entryX for loadMoreEntries; resetPaging puts it back to 0.
     */
    private var sliceStart = 0
    /**
     * Exclusive end index into entryX for loadMoreEntries. It starts at 10, resetPaging restores
     * 10, and findOrLoadItemIndex widens it to entryX.size.
     */
    private var entryLimit = 10
    /**
     * Compose state telling the UI whether more entry pages exist. The EntryBuilder paging
     * callbacks write it, and findOrLoadItemIndex clears it.
     */
    var hasMoreEntriesState by mutableStateOf(false)
    /**
     * Compose state set to true after a BackToTopSelriTia reload succeeds; nothing in this class
     * sets it back to false.
     */
    var refreshingState by mutableStateOf(false)
    /**
     * Mutable backing state. Every change goes through update with copy, so collectors of
     * uiStateFlow always receive a new snapshot.
     */
    private val uiState = MutableStateFlow(SelriTiaUiState())

    /**
     * UI state
     */
    val uiStateFlow: StateFlow<SelriTiaUiState> = uiState.asStateFlow()

    /**
     * Badge count
     */
    private var pendingEventCount: Int = 0

    /**
     * Maps a row slot number to that row's content, which is either a single UI model or a list of
     * them. The map persists across calls, so a slot stays until it is replaced or removed, and
     * ItemFlattener.flatten turns the whole map into the uiState entries.
     */
    private val itemsByPosition = linkedMapOf<Int, Any?>()
    /**
     * Full set of key-highlight rows from the last fetch that returned events; the displayed group
     * is built from it by EntryBuilder.keyHighlightGroup.
     */
    private val keyHighlightItems = arrayListOf<UIModel>()
    /**
     * Full set of entry rows; the body slot in itemsByPosition holds the rows currently shown,
     * built from this list.
     */
    private val entryItems = arrayListOf<UIModel>()

    /**
     * Polls for new content every 30 seconds after an initial 30-second wait, and stores the job
     * so onCleared can cancel it. collect suspends until the repository flow completes, so the
     * next wait starts only after a check finishes. Successful non-null results set
     * showUpdateButton, while failures and null values leave it unchanged. With a null id the loop
     * only keeps waiting.
     */
    private fun startUpdatePolling(id: String?) {
        // --- 30sec later, create new timer ---
        scheduledJob = viewModelScope.launch {
            delay(30000)
            while (true) {
                id?.let {
                    selriTiaRepository.checkSelriTiaUpdate(it).collect(object :
                        FlowCollector<Result<Boolean?>> {
                        override suspend fun emit(value: Result<Boolean?>) {
                            if (value.isSuccess) {
                                value.getOrNull()?.let { showUpdate ->
                                    uiState.update {
                                        it.copy(showUpdateButton = showUpdate)
                                    }
                                }
                            }
                        }
                    })
                }
                delay(30000)
            }
        }
    }

    // 1) Initial Screen
    fun handleEvent(event: SelriTiaAction) {
        // Single entry point for screen actions. applySelriTiaInfo also calls back into it to
        // start fetching and polling, so those paths run through the same branches as UI actions.
        when (event) {
            // 2) Live blog info
            is SelriTiaAction.SetSelriTiaArgument -> {
                // Only stores the argument; nothing is decoded or rendered until
                // ClearSelriTiaArgument reads it back.
                saveEncodedInfo(
                    encodedArgument = event.encodeStringArg
                )
            }

            // 3) Restore live blog info from the saved state
            is SelriTiaAction.ClearSelriTiaArgument -> {
                // Does nothing when no argument has been saved. Otherwise the stored string is
                // decoded to JSON text, and Gson parses it into SelriTiaBasicInfo, which drives
                // the header rows and the follow-up fetch.
                getEncodedInfo()?.let {
                    val selriTiaInfo = selriTiaEncoderDecoder.decode(
                        encodedBlogArgument = it
                    )
                    val gson = Gson()
                    applySelriTiaInfo(
                        selriTiaBasicInfo = gson.fromJson(
                            selriTiaInfo,
                            SelriTiaBasicInfo::class.java
                        )
                    )
                }
            }

            // 4) Article ID
            is SelriTiaAction.FetchSelriTiaContent -> {
                // API Call
                loadSelriTiaAsync(
                    articleId = event.articleId,
                )
            }

            // 5) Check Live Blog Update Api
            is SelriTiaAction.ListenSelriTiaContentUpdate -> {
                // API Call
                startUpdatePolling(
                    event.articleId
                )
            }

            is SelriTiaAction.ReloadSelriTia -> {
                // Each ReloadSelriTia flips the highlight list between collapsed (5 items) and
                // expanded.
                keyHighlightShowAll = !keyHighlightShowAll
                // Rebuilds only the highlight slots from the cached keyHighlightItems, so no
                // network call is made.
                val data = buildKeyHighlights()
                uiState.update {
                    it.copy(
                        highlightExpanded = keyHighlightShowAll,
                        entries = data
                    )
                }
            }

            is SelriTiaAction.BackToTopSelriTia -> {
                // Reset the number of badges displayed
                resetEntries()

                // Reload the latest data
                loadSelriTiaAsync(
                    articleId = uiState.value.basicInfo.articleId,
                    refreshOnSuccess = true,
                )

                // Reset the number of data displayed in the article
                resetPaging()
            }

            is SelriTiaAction.ClickShowMoreParagraphButton -> {
                // The flag passed on is the negation of the event's readMoreParagraphExpanded;
                // updateEntryGroup describes what each value lays out.
                updateEntryGroup(
                    groupId = event.id,
                    displayMoreText = !event.readMoreParagraphExpanded
                )
            }

            is SelriTiaAction.LoadMoreLiveBlogsPost -> {
                // Replaces the body slot with the requested page and publishes the re-flattened
                // rows.
                val entries = appendEntryBodyPage(page = event.page)
                uiState.update {
                    it.copy(
                        entries = entries
                    )
                }
            }
        }
    }

    /**
     * Publishes the header rows, theme and coverage state from decoded info, then picks the
     * follow-up. Enabled fetches content and starts polling, Archived fetches once without
     * polling, and any other status shows only the header rows.
     */
    private fun applySelriTiaInfo(selriTiaBasicInfo: SelriTiaBasicInfo) {
        val entries = buildInfoItems(info = selriTiaBasicInfo)

        val selriTiaUiState = CoverageStatusMapper.map(
            selriTiaBasicInfo.liveCoverageStatus
        )
        uiState.update {
            it.copy(
                theme = ThemeMapper.map(selriTiaBasicInfo.liveArticleTheme),
                selriTiaStatus = selriTiaUiState,
                basicInfo = selriTiaBasicInfo,
                entries = entries
            )
        }

        // articleId is read back from uiState, which the update above has just set to this info.
        when (selriTiaUiState) {
            LiveCoverageStatus.Enabled -> {
                handleEvent(
                    SelriTiaAction.FetchSelriTiaContent(
                        articleId = uiState.value.basicInfo.articleId
                    )
                )

                handleEvent(
                    SelriTiaAction.ListenSelriTiaContentUpdate(
                        articleId = uiState.value.basicInfo.articleId
                    )
                )
            }

            LiveCoverageStatus.Archived -> {
                handleEvent(
                    SelriTiaAction.FetchSelriTiaContent(
                        articleId = uiState.value.basicInfo.articleId
                    )
                )
            }

            else -> {
                // Nothing
            }
        }
    }

    /**
     * Save live blog info into SSH
     */
    private fun saveEncodedInfo(encodedArgument: String?) {
        // Kept in SavedStateHandle so the argument survives process recreation and can be restored
        // through ClearSelriTiaArgument.
        savedStateHandle[KEY_ENCODE_LIVE_INFO] = encodedArgument
    }

    /**
     * The same key is used to save the encoded argument and to read it back in getEncodedInfo.
     */
    companion object {
        private const val KEY_ENCODE_LIVE_INFO = "arg_encode_live_info"
    }

    /**
     * Writes the show-more/less button slot on every call, so the slot always exists once
     * highlights are built. The button renders only when there are more than 5 highlight events,
     * and showMore is the inverse of keyHighlightShowAll. For example, 7 events while collapsed
     * give shouldRenderButton true and showMore true, and after expanding showMore becomes false.
     * With 5 or fewer events the slot holds a hidden button.
     */
    private fun updateKeyHighlightShowMore() {
        // Only KeyHighlightEventUiModel items count toward the limit; other row types in
        // keyHighlightItems are ignored.
        val keyHighlight = keyHighlightItems.filterIsInstance<KeyHighlightEventUiModel>()
        if (keyHighlight.size > 5) {
            itemsByPosition[selriTiaRowPosition.keyHighlightShowMoreLessButtonPosition] =
                KeyHighlightShowMoreLessButtonUiModel(
                    shouldRenderButton = true,
                    showMore = keyHighlightShowAll.not(),
                )
        } else {
            itemsByPosition[selriTiaRowPosition.keyHighlightShowMoreLessButtonPosition] =
                KeyHighlightShowMoreLessButtonUiModel(
                    shouldRenderButton = false,
                    showMore = false,
                )
        }
    }

    /**
     * Rebuilds the body slot as the given page of entryItems with page size 10. The builder
     * reports through the callback whether more pages remain, and that value updates
     * hasMoreEntriesState.
     */
    private fun appendEntryBodyPage(page: Int): List<Any> {
        // In a LinkedHashMap, removing before putting makes the re-inserted slot last in iteration
        // order instead of keeping its old place.
        itemsByPosition.remove(selriTiaRowPosition.selriTiaEntryBodyPosition)
        val items =
            EntryBuilder.entryBodyPage(entryItems, page, 10) { hasMoreEntriesState = it }
        itemsByPosition[selriTiaRowPosition.selriTiaEntryBodyPosition] = items
        return ItemFlattener.flatten(itemsByPosition)
    }

    /**
     * Rebuilds the highlight group with maxItems 5 and the current showAll flag, then rebuilds the
     * button slot, and returns the flattened rows.
     */
    private fun buildKeyHighlights(): List<Any> {
        itemsByPosition.remove(selriTiaRowPosition.keyHighlightItemsPosition)
        itemsByPosition.remove(selriTiaRowPosition.keyHighlightShowMoreLessButtonPosition)
        itemsByPosition[selriTiaRowPosition.keyHighlightItemsPosition] =
            EntryBuilder.keyHighlightGroup(
                items = keyHighlightItems,
                showAll = keyHighlightShowAll,
                maxItems = 5
            )
        updateKeyHighlightShowMore()
        return ItemFlattener.flatten(itemsByPosition)
    }

    /**
     * Re-lays out the paragraphs of one entry group without changing how many entry rows are
     * shown. Group members are numbered 1..n in list order. With displayMoreText true, paragraphs
     * 1-3 show their body, paragraph 4 gets showReadMore and showAll with its body hidden, and the
     * rest are hidden. With false, every paragraph shows its body and only the last gets
     * showReadMore. For a 6-paragraph group, true shows 1-3 plus the control on 4, and false shows
     * all 6 with the control on 6. Groups of 3 or fewer get no control when true.
     */
    private fun updateEntryGroup(groupId: Int, displayMoreText: Boolean) {
        // The row count currently in the body slot is kept, so the rebuilt slot shows the same
        // number of rows. If the slot is missing or is not a list, all entry rows are shown.
        val shownCount = (itemsByPosition.remove(selriTiaRowPosition.selriTiaEntryBodyPosition) as? List<*>)?.size
            ?: entryItems.size
        // Needed to tell which member is last when every paragraph is shown.
        val totalOrdinal = entryItems.count { it is SelriTiaEntryHtmlUiModel && it.groupId == groupId }
        var ordinal = 0
        val updated = entryItems.map { item ->
            if (item is SelriTiaEntryHtmlUiModel && item.groupId == groupId) {
                ordinal += 1
                if (displayMoreText) {
                    item.copy(
                        showBody = ordinal <= 3,
                        showReadMore = ordinal == 4,
                        showAll = ordinal == 4
                    )
                } else {
                    item.copy(
                        showBody = true,
                        showReadMore = totalOrdinal == ordinal,
                        showAll = false
                    )
                }
            } else {
                item
            }
        }
        // take keeps the earlier count: for example, 20 shown rows stay 20 even if entryItems
        // holds more.
        itemsByPosition[selriTiaRowPosition.selriTiaEntryBodyPosition] = updated.take(shownCount)
        // entryItems is replaced by the updated copies so that later paging keeps the new
        // paragraph states.
        entryItems.clear()
        entryItems.addAll(updated)
        uiState.update { it.copy(entries = ItemFlattener.flatten(itemsByPosition)) }
    }

    /**
     * Applies a fetched model to the row map. The header and a fresh set of highlight events are
     * stored only when the builder returns them, so a response without events keeps the previous
     * highlights, and the button slot is then refreshed. Entry rows are always replaced with the
     * ones built from the response. The body slot is rebuilt with page size 10 and no page
     * argument, which also updates hasMoreEntriesState through the callback.
     */
    private fun applyKeyHighlightResult(selriTiaDataModel: SelriTiaDataModel?): List<Any> {
        EntryBuilder.keyHighlightHeader(selriTiaDataModel)?.let { keyHighlightHeadline ->
            itemsByPosition[selriTiaRowPosition.keyHighlightHeaderPosition] = keyHighlightHeadline
        }

        EntryBuilder.keyHighlightEvents(selriTiaDataModel)?.let { keyHighlightEvents ->
            keyHighlightItems.clear()
            keyHighlightItems.addAll(keyHighlightEvents)
            itemsByPosition[selriTiaRowPosition.keyHighlightItemsPosition] =
                EntryBuilder.keyHighlightGroup(
                    items = keyHighlightItems,
                    showAll = keyHighlightShowAll,
                    maxItems = 5
                )
        }
        updateKeyHighlightShowMore()

        val newEntryItems = EntryBuilder.entryItems(
            application = application,
            selriTiaDataModel = selriTiaDataModel
        )
        entryItems.clear()
        entryItems.addAll(newEntryItems)
        itemsByPosition[selriTiaRowPosition.selriTiaEntryBodyPosition] = EntryBuilder.entryBodyPage(
            items = entryItems,
            pageSize = 10
        ) { hasMoreEntriesState = it }

        return ItemFlattener.flatten(itemsByPosition)
    }

    /**
     * Finds the row position of the entry matching a highlight id. Each row id is compared by its
     * part before the first '-', and the last match wins. Fewer than two matches returns -1, so a
     * lone match never counts. Example: ids ["a1-h", "b2", "a1-e"] searched for "a1" match at 0
     * and 2 and return 2; with only "a1-h" present the result is -1.
     */
    private fun indexOfItem(id: String): Int {
        var index = -1
        var count = 0
        // Every entry is cast to UIModel, so the published rows are expected to hold only UIModel
        // instances.
        uiState.value.entries.forEachIndexed { idx, uiModel ->

            val uiModelId = (uiModel as UIModel).id.split("-")[0]   //UI model id is sometimes having prefix and suffix blended to id
            if (uiModelId == id) {
                index = idx
                count++
            }
        }
        if (count < 2) { // that mean [First headline, ... , Second Headline ]
            index = -1
        }
        return index
    }


    /**
     * Collects the repository flow for the article, and returns at once for a null id. Each
     * successful emission rebuilds the highlight and entry slots and publishes them with isLoading
     * false, the response theme or Theme2.DefaultTheme, and the current expanded flag. A
     * successful null model goes through the same path. Failures are only logged, which leaves the
     * current state unchanged, including isLoading.
     */
    private suspend fun fetchSelriTia(articleId: String?, refreshOnSuccess: Boolean) {
        val id = articleId ?: return
        selriTiaRepository.getSelriTia(id = id).collect(
            object : FlowCollector<Result<SelriTiaDataModel?>> {
                override suspend fun emit(value: Result<SelriTiaDataModel?>) {
                    if (value.isSuccess) {
                        val selriTiaDataModel = value.getOrNull()
                        val entries = applyKeyHighlightResult(selriTiaDataModel)

                        uiState.update {
                            it.copy(
                                isLoading = false,
                                theme = selriTiaDataModel?.metaData?.theme ?: Theme2.DefaultTheme,
                                highlightExpanded = keyHighlightShowAll,
                                entries = entries
                            )
                        }

                        // Only BackToTopSelriTia passes true here.
                        if (refreshOnSuccess) {
                            // Set only after the new rows are published, so an observer of
                            // refreshingState sees the reloaded list.
                            refreshingState = true
                        }
                    } else if (value.isFailure) {
                        Timber.e(value.exceptionOrNull())
                    }
                }
            }
        )
    }

    /**
     * Fetch the data from [SelriTiaDataSource]
     */
    private fun loadSelriTiaAsync(articleId: String, refreshOnSuccess: Boolean = false) {
        // Runs the fetch in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Callers do not wait for the result, so resetPaging in BackToTopSelriTia runs before the
        // response arrives.
        viewModelScope.launch {
            fetchSelriTia(articleId, refreshOnSuccess)
        }
    }

    /**
     * A null hero still produces a row, with every field null.
     */
    private fun addHeroAnimation(position: Int, heroAnimation: HeroAnimation?) {
        itemsByPosition[position] = HeroAnimationUiModel(
            url = heroAnimation?.imageUrl,
            caption = heroAnimation?.imageCaption,
            imageWidth = heroAnimation?.imageWidth,
            imageHeight = heroAnimation?.imageHeight
        )
    }

    /**
     * As with addHeroAnimation, a null image still writes a row with null fields.
     */
    private fun addHeroImage(position: Int, heroImage: HeroImage?) {
        itemsByPosition[position] = HeroImageUiModel(
            url = heroImage?.imageUrl,
            caption = heroImage?.imageCaption,
            captionCameraIconCode = heroImage?.captionCameraIconCode
        )
    }

    /**
     * Writes the article's header rows: route, live kicker, headline, standfirst and byline, then
     * a hero, a body and an optional join-conversation row. The route row is added only when a
     * route slot is configured and the route is not blank. Slots from earlier calls stay in the
     * map, so calling this again overwrites these slots and leaves the others untouched.
     */
    private fun buildInfoItems(info: SelriTiaBasicInfo): List<Any> {
        if (selriTiaRowPosition.routePosition != -1 && !info.route.isNullOrBlank()) {
            itemsByPosition[selriTiaRowPosition.routePosition] = RouteUiModel(
                route = info.route
            )
        }

        // The kicker is live only for Enabled; Archived and every other status show it as not
        // live.
        val isLive = CoverageStatusMapper.map(info.liveCoverageStatus) ==
            LiveCoverageStatus.Enabled
        itemsByPosition[selriTiaRowPosition.liveKickerPosition] = LiveKickerUiModel(
            isLive = isLive,
            updatedAt = PriceFormatter.format(info.lastUpdateAt),
        )

        // A null headline or description becomes an empty string rather than a missing row.
        itemsByPosition[selriTiaRowPosition.headlinePosition] = HeadlineUiModel(
            headline = info.headline.orEmpty()
        )

        itemsByPosition[selriTiaRowPosition.standFirstPosition] = StandFirstUiModel(
            standFirst = info.description.orEmpty()
        )

        val byline = info.bylineWithFullDetail
        itemsByPosition[selriTiaRowPosition.bylinePosition] = BylineFullDetailUiModel(
            bylines = byline?.bylines,
            authorUrl = byline?.authorUrl,
            twitterId = byline?.twitterId,
            readingTime = byline?.readingTime,
            updateTime = byline?.updateTime,
            articleSource = byline?.articleSource
        )

        // Branches are tested in order, and only the first one with a positive slot runs. For
        // example, heroONRPosition 0 and heroCodeSportsPosition 4 select the CodeSports layout.
        // Hero content type 1 adds an animation, 2 a video model for that layout and 3 an image.
        // Any other value adds no hero row, but the body row is still written. If no slot is
        // positive, no hero or body row is added.
        when {
            selriTiaRowPosition.heroONRPosition > 0 -> {

                when (info.selriTiaHeroContentType) {
                    1 -> addHeroAnimation(position = selriTiaRowPosition.heroONRPosition, heroAnimation = info.heroAnimation)

                    2 -> {
                        val hero = info.heroVideo
                        // The ONR video model carries the full video metadata, including the
                        // sharing, source, CTA and comments fields that the other layouts' video
                        // models do not take.
                        itemsByPosition[selriTiaRowPosition.heroONRPosition] = HeroONRVideoUiModel(
                            caption = hero?.caption,
                            videoDuration = hero?.videoDuration,
                            imageUrl = hero?.imageUrl,
                            videoTitle = hero?.videoTitle,
                            videoDescription = hero?.videoDescription,
                            videoId = hero?.videoId.orEmpty(),
                            videoOrigin = hero?.origin,
                            aspectRatio = hero?.aspectRatio,
                            sharedLink = hero?.sharedLink,
                            originalSource = hero?.originalSource,
                            creditedSource = hero?.creditedSource,
                            contentType = hero?.contentType,
                            mediaFormat = hero?.mediaFormat,
                            contentKeyword = hero?.contentKeyword,
                            ctaRelatedLinkTxt = hero?.ctaRelatedLinkTxt,
                            ctaRelatedLinkURL = hero?.ctaRelatedLinkURL,
                            capiId = hero?.capiId,
                            commentsMetaData = hero?.commentsMetaData
                        )
                    }

                    3 -> addHeroImage(position = selriTiaRowPosition.heroONRPosition, heroImage = info.heroImage)
                }

                itemsByPosition[selriTiaRowPosition.bodyPosition] =
                    EntryBuilder.bodyItem(info = info, rowPosition = selriTiaRowPosition, application = application)

                // Only an explicit true adds the row; null or false leaves the slot as it was.
                if (info.isCommentsAllowed == true) {
                    itemsByPosition[selriTiaRowPosition.selriTiaJoinConversationPosition] =
                        SelriTiaJoinConversationUiModel()
                }
            }

            selriTiaRowPosition.heroCodeSportsPosition > 0 -> {

                when (info.selriTiaHeroContentType) {
                    1 -> addHeroAnimation(position = selriTiaRowPosition.heroCodeSportsPosition, heroAnimation = info.heroAnimation)

                    2 -> {
                        val hero = info.heroVideo
                        itemsByPosition[selriTiaRowPosition.heroCodeSportsPosition] = HeroCodeSportVideoUiModel(
                            caption = hero?.caption,
                            videoDuration = hero?.videoDuration,
                            thumbnailUrl = hero?.imageUrl,
                            videoTitle = hero?.videoTitle,
                            videoId = hero?.videoId.orEmpty(),
                            videoOrigin = hero?.origin,
                            aspectRatio = hero?.aspectRatio
                        )
                    }

                    3 -> addHeroImage(position = selriTiaRowPosition.heroCodeSportsPosition, heroImage = info.heroImage)
                }

                itemsByPosition[selriTiaRowPosition.bodyPosition] =
                    EntryBuilder.bodyItem(info = info, rowPosition = selriTiaRowPosition, application = application)

                if (info.isCommentsAllowed == true) {
                    itemsByPosition[selriTiaRowPosition.selriTiaJoinConversationPosition] =
                        SelriTiaJoinConversationUiModel()
                }
            }

            // This layout never adds the join-conversation row, even when comments are allowed.
            selriTiaRowPosition.heroTausPosition > 0 -> {

                when (info.selriTiaHeroContentType) {
                    1 -> addHeroAnimation(position = selriTiaRowPosition.heroTausPosition, heroAnimation = info.heroAnimation)

                    2 -> {
                        val hero = info.heroVideo
                        itemsByPosition[selriTiaRowPosition.heroTausPosition] = HeroTausVideoUiModel(
                            caption = hero?.caption,
                            videoDuration = hero?.videoDuration,
                            thumbnailUrl = hero?.imageUrl,
                            videoTitle = hero?.videoTitle,
                            videoId = hero?.videoId.orEmpty(),
                            videoOrigin = hero?.origin,
                            aspectRatio = hero?.aspectRatio
                        )
                    }

                    3 -> addHeroImage(position = selriTiaRowPosition.heroTausPosition, heroImage = info.heroImage)
                }

                itemsByPosition[selriTiaRowPosition.bodyPosition] =
                    EntryBuilder.bodyItem(info = info, rowPosition = selriTiaRowPosition, application = application)
            }

            selriTiaRowPosition.heroNCAPosition > 0 -> {

                when (info.selriTiaHeroContentType) {
                    1 -> addHeroAnimation(position = selriTiaRowPosition.heroNCAPosition, heroAnimation = info.heroAnimation)

                    2 -> {
                        val hero = info.heroVideo
                        itemsByPosition[selriTiaRowPosition.heroNCAPosition] = HeroNCAVideoUiModel(
                            caption = hero?.caption,
                            videoDuration = hero?.videoDuration,
                            thumbnailUrl = hero?.imageUrl,
                            videoTitle = hero?.videoTitle,
                            videoId = hero?.videoId.orEmpty(),
                            videoOrigin = hero?.origin,
                            aspectRatio = hero?.aspectRatio
                        )
                    }

                    3 -> addHeroImage(position = selriTiaRowPosition.heroNCAPosition, heroImage = info.heroImage)
                }

                itemsByPosition[selriTiaRowPosition.bodyPosition] =
                    EntryBuilder.bodyItem(info = info, rowPosition = selriTiaRowPosition, application = application)

                if (info.isCommentsAllowed == true) {
                    itemsByPosition[selriTiaRowPosition.selriTiaJoinConversationPosition] =
                        SelriTiaJoinConversationUiModel()
                }
            }
        }

        return ItemFlattener.flatten(itemsByPosition)
    }

    /**
     * Reset the number of badges displayed
     */
    private fun resetEntries() {
        // Clears the pending counter and hides the update button; the poller can show the button
        // again after its next positive check.
        pendingEventCount = 0
        uiState.update {
            it.copy(showUpdateButton = false)
        }
    }

    /**
     * Restores the slice used by loadMoreEntries to entryX indices 0 until 10.
     */
    private fun resetPaging() {
        sliceStart = 0
        entryLimit = 10
    }

    /**
     * Builds entry rows from entryX indices sliceStart until entryLimit, appends them to
     * entryItems, and then puts entryItems itself into the body slot as the same list object, not
     * a page of it. subList throws IndexOutOfBoundsException unless 0 <= sliceStart <= entryLimit
     * <= entryX.size holds.
     */
    private fun loadMoreEntries() {
        val paginatedList = entryX.subList(sliceStart, entryLimit)
        val new = SelriTiaDataModel(entries = paginatedList)
        entryItems += EntryBuilder.entryItems(application = application, selriTiaDataModel = new)
        itemsByPosition.remove(selriTiaRowPosition.selriTiaEntryBodyPosition)
        itemsByPosition[selriTiaRowPosition.selriTiaEntryBodyPosition] = entryItems
        uiState.update {
            it.copy(entries = ItemFlattener.flatten(itemsByPosition))
        }
    }

    /**
     * Fetch the live blog info
     */
    private fun getEncodedInfo() = savedStateHandle.get<String>(KEY_ENCODE_LIVE_INFO)

    /**
     * Returns the row position of a highlighted entry and loads more rows if it is not yet in the
     * list. On a miss, entryLimit is widened to the end of entryX, hasMoreEntriesState is cleared,
     * and loadMoreEntries runs synchronously, so the second lookup sees the new rows. The result
     * can still be -1.
     */
    fun findOrLoadItemIndex(keyHighlightedItemId: String): Int {
        var index = indexOfItem(id = keyHighlightedItemId)
        if (index == -1) {
            entryLimit = entryX.size
            hasMoreEntriesState = false
            loadMoreEntries()
            index = indexOfItem(id = keyHighlightedItemId)
        }
        return index
    }

    /**
     * Returns the position, in the published rows, of the first row in the body slot, or -1 if
     * that row is not in the list. The body slot must hold a non-empty list: a missing slot fails
     * the cast, and an empty one fails the [0] access.
     */
    fun indexOfCurrentEntry(): Int {
        val uiModels = uiState.value.entries
        val entryModels = itemsByPosition[selriTiaRowPosition.selriTiaEntryBodyPosition] as List<*>
        return uiModels.indexOf(entryModels[0])
    }

    var focusedIndex: Int = 0
    var anchorIndex: Int = 0

    /**
     * Cancels the polling loop; viewModelScope is also cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        if (scheduledJob?.isActive == true) {
            scheduledJob?.cancel()
        }
        super.onCleared()
    }

}
