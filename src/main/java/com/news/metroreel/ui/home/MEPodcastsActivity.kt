/*
 * Runs the podcast section of the home screen. It picks the podcast theater from the app metadata
 * and routes a deep-link or push payload to a channel or category screen. It also sends page-view
 * and player-state analytics, and keeps the favourites and downloads screens in line with events
 * from the event bus. The bus subscription made in onCreate feeds sub-theater events to a
 * screen-showing helper, whose callback runs a breach check before tagging. Favourite and download
 * events rebuild the matching screen's frames from stored preferences. currentScreenMetadata is
 * shared state: it is written when a screen shows and read by recordAnalytics, so player analytics
 * send nothing until some screen has been recorded.
 */
package com.news.metroreel.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.analytics.NielsenManager
import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MECollectionScreen
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.frame.model.MECollectionTheaterMetadata
import com.sylavel.newscomau.app.utils.ScreenShowingCallback
import com.news.metroreel.ui.ScreenShowingCallbackHelper
import com.news.metroreel.ui.breach.BreachManager
import com.news.metroreel.ui.widget.MEHomeHeaderView
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.isSubscribed
import com.news.screens.models.base.App
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newscomau.app.frames.MEDivider
import com.sylavel.newscomau.app.frames.MEDividerFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.AddDownloadEvent
import com.sylavel.newscomau.app.models.AddFavouriteEvent
import com.sylavel.newscomau.app.models.RemoveDownloadEvent
import com.sylavel.newscomau.app.models.RemoveFavouriteEvent
import com.sylavel.newscomau.app.models.StartCommentActivityEvent
import com.sylavel.newscomau.app.ui.collection.PodcastCollectionActivity
import com.sylavel.newscomau.app.ui.collection.PodcastTheaterEvent
import com.sylavel.newscomau.app.ui.collection.SubCategoryCollectionActivityPodcast
import com.sylavel.newscomau.app.ui.collection.TheaterEvent
import com.sylavel.newscomau.app.utils.EpisodeStateEvent
import com.sylavel.newscomau.app.utils.PlayerState
import com.sylavel.newscomau.app.utils.PlayerUtils
import com.sylavel.newscomau.app.utils.PodcastDownloadHelper
import com.sylavel.newscomau.app.utils.PodcastFavouriteHelper
import com.sylavel.newscomau.app.utils.PodcastFrameHelper
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newscomau.app.utils.SharedPreferencesManager
import com.sylavel.newscomau.app.utils.TausAudioFrameListener
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Implements PodcastCollectionActivity so podcast frames can register an audio frame listener and
 * push media into the player, both through podcastFrameHelper.
 */
class MEPodcastsActivity : MEBaseHomeActivity(), PodcastCollectionActivity {
    /**
     * Lazy, so the helper is built with this activity on first access, for example in onResume,
     * loadTheater or frameAction.
     */
    private val podcastFrameHelper: PodcastFrameHelper by lazy {
        PodcastFrameHelper(this)
    }

    private val sharedPreferencesManager: SharedPreferencesManager by lazy {
        SharedPreferencesManager(this)
    }

    /**
     * Set in onTheaterLoaded, where it also receives the channel and category prefixes from the
     * app's matching theater entry. handleIntent reads those prefixes to build push targets.
     */
    private var theaterMetadata: MECollectionTheaterMetadata? = null
    /**
     * Written by both the onScreenShowing override and the sub-theater callback's non-breached
     * path. recordAnalytics uses it as the page context for player events.
     */
    internal var currentScreenMetadata: MECollectionScreenMetadata? = null

    override fun layoutId(): Int = R.layout.activity_podcast

    override fun getBottomTabsContainer(): BottomNavigationView {
        return findViewById(com.sylavel.heraldsun.R.id.bottom_navigation)
    }

    override fun getDefaultBottomItemId(): Int {
        return R.id.section_podcast
    }

    /**
     * Sets the theater id from the app metadata's podcastsTheater before delegating to the base
     * handler. A null podcastsTheater is passed on unchanged.
     */
    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        app as MENewskitApp
        setTheaterId(app.metadata?.podcastsTheater)
        super.onAppLoaded(app, fromExplicitNetworkRequest)
    }

    private val authApi: AuthAPI by lazy { AuthAPI.getInstance(this) }

    /**
     * Starts as "index" and is replaced by the first screen id of the loaded theater. A non-push
     * payload equal to this id causes no navigation.
     */
    private var podcastHomeScreenId: String = DEFAULT_PODCAST_HOME_PAYLOAD

    /**
     * Obtained with the application context rather than the activity.
     */
    val subBreachManager: BreachManager by lazy {
        BreachManager .getInstance(this.applicationContext)
    }

    /**
     * Assigned from every PodcastTheaterEvent before the helper is called, so the breach check and
     * the isFromIndex lookup use the sub theater that sent the latest event. Reading it before any
     * such event throws UninitializedPropertyAccessException.
     */
    lateinit var subTheater: SubCategoryCollectionActivityPodcast

    /**
     * Receives screen-loaded and page-selected notifications forwarded from PodcastTheaterEvent in
     * onCreate. The callback below does the breach check and the Tealium and Nielsen tagging for
     * sub-theater screens.
     */
    private val subScreenShowingCallbackHelper = ScreenShowingCallbackHelper(object : ScreenShowingCallback {

        override fun onScreenShowing(screen: Screen<*>, index: Int) {
            // Runs in lifecycleScope, so pending work is cancelled once the activity is destroyed.
            lifecycleScope.launch {

                val breached = subBreachManager.checkBreach(
                    subTheater,
                    screen,
                    BreachManager.BreachType.CONTENT
                )

                // For a breached screen, no Nielsen or Tealium call is made and
                // currentScreenMetadata keeps its previous value.
                if (!breached) {
                    val metadata = screen.metadata as? MECollectionScreenMetadata

                    if (AppUtils.isNielsenEnabledInConfig(applicationContext) == true) {
                            // Nielsen receives the screen route, or the screen id when the
                            // metadata is missing or has no route.
                            NielsenManager.getInstance(this@MEPodcastsActivity.applicationContext).loadMetadataJson(metadata?.route ?: screen.id)
                    }

                    if (metadata != null) {
                        // Page name for Tealium. When slugs are required, it starts as "audio" and
                        // gains path segments below; otherwise it is the route. Example: a channel
                        // screen with channelTitle "Daily" and channelCategory "News" becomes
                        // "audio/Daily/News". The segments keep their case, while the map values
                        // are lowercased.
                        var section2 = if (metadata.isCategorySlugRequired) "audio" else metadata.route

                        //Audio Tealium tags
                        val additionalData = mutableMapOf<String, String>()
                        additionalData["pageinfo.section"] = "audio"
                        // Types other than category, channel and episode carry only
                        // pageinfo.section.
                        when (metadata.type) {
                            "category" -> {
                                metadata.name?.let {
                                    additionalData["pageinfo.section2"] = it.lowercase(Locale.US)
                                }
                            }
                            "channel", "episode" -> {
                                metadata.channelTitle?.let {
                                    additionalData["audio.channel"] = it.lowercase(Locale.US)
                                    if (metadata.isCategorySlugRequired) {
                                        // The channel title is appended only when it is non-null,
                                        // because this sits inside its let.
                                        section2 = "$section2/${metadata.channelTitle}"
                                    }
                                }

                                //Podcast category tags
                                metadata.channelCategory?.let {
                                    additionalData["audio.category"] =
                                        it.lowercase(Locale.US)
                                    // Set to "index" when the sub theater was opened with
                                    // isFromIndex true; otherwise set to the lowercased category.
                                    // For category screens it is the lowercased name instead.
                                    additionalData["pageinfo.section2"] =
                                        if (subTheater.intent.getBooleanExtra("isFromIndex", false)) {
                                            "index"
                                        } else {
                                            it.lowercase(Locale.US)
                                        }
                                }

                                if (metadata.type == "episode") {
                                    metadata.episodeId?.let {
                                        additionalData["audio.ep.id"] =
                                            it.lowercase(Locale.US)
                                    }

                                    metadata.episodeTitle?.let {
                                        additionalData["audio.ep.name"] =
                                            it.lowercase(Locale.US)
                                    }
                                    if (metadata.isCategorySlugRequired) {
                                        // Episode pages end with the episode title after the
                                        // channel. Channel pages, below, end with the category
                                        // instead.
                                        section2 = "$section2/${metadata.episodeTitle}"
                                    }
                                } else if (metadata.type == "channel") {
                                    if (metadata.isCategorySlugRequired) {
                                        section2 = "$section2/${metadata.channelCategory}"
                                    }
                                }
                            }
                        }

                        // Stored only for non-breached screens whose metadata is
                        // MECollectionScreenMetadata. Player analytics then use this screen as
                        // context.
                        currentScreenMetadata = metadata

                        TealiumManager.trackPageView(
                            section2, "index", additionalData, false
                        )
                        //End - Audio Tealium tags
                    }
                }
            }
        }

    })

    /**
     * Handles screens of this activity's own theater. It records the metadata for player analytics
     * but does no breach check or tagging here.
     */
    override fun onScreenShowing(screen: Screen<*>, index: Int) {
        super.onScreenShowing(screen, index)

        val metadata = screen.metadata as MECollectionScreenMetadata
        currentScreenMetadata = metadata
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        // A theater whose metadata is not MECollectionTheaterMetadata leaves theaterMetadata null,
        // so the prefix copy below does nothing.
        theaterMetadata = theater.metadata as? MECollectionTheaterMetadata
        // Looks up the app's own entry for the same theater id, which supplies the prefixes and
        // tab titles.
        val podcastTheater = app.theaters?.firstOrNull { theater.id == it.id }
        val podcastTheaterMetadata = podcastTheater?.metadata as? MECollectionTheaterMetadata
        // The let runs even when no matching entry exists. In that case both prefixes are
        // overwritten with null.
        podcastTheaterMetadata.let {
            theaterMetadata?.podcastCategoryPrefix = it?.podcastCategoryPrefix
            theaterMetadata?.podcastChannelPrefix = it?.podcastChannelPrefix
        }

        // An empty screen list keeps the previous home id, which is "index" on first load.
        if (theater.screensIds.isNotEmpty()) {
            podcastHomeScreenId = theater.screensIds[0]
        }

        // Called after the prefixes and home screen id are assigned, because handleIntent reads
        // both.
        handleIntent(intent)

        super.onTheaterLoaded(app, theater, startWithNetwork)

        // Tabs are set up only when the layout contains the tab view and the app's theater entry
        // has tab titles. The style uses the tab currently selected.
        val collectionTabLayout: TabLayoutStyleableText? = findViewById(R.id.collection_tab_layout)
        val tabsTitles = podcastTheaterMetadata?.tabsTitles
        if (collectionTabLayout != null && tabsTitles != null) {
            collectionTabLayout.setupWithTitles(
                tabsTitles
            )
            collectionTabLayout.setupTabTextStyle(
                getBarStyleManager(app),
                colorStyleHelper,
                tabsTitles,
                colorStyles,
                collectionTabLayout.selectedTabPosition
            )
        }
    }

    /**
     * Sets the header title, stores the current subscription status for podcast code, and
     * subscribes to the event bus. The subscription is kept in disposable and released in
     * onDestroy.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<MEHomeHeaderView>(R.id.headerView).title = getString(R.string.main_tab_podcasts)
        (application as MEApp).component.inject(this)
        PodcastSharePreferenceManager(this).setSubscriptionStatus(authApi.isSubscribed())
        // Only the event types listed below are handled; any other event is ignored.
        disposable = eventBus.observable().subscribe { event ->
            when (event) {
                is PodcastTheaterEvent -> {
                    subTheater = event.theater
                    if (event.theaterEvent == TheaterEvent.OnScreenLoaded) {
                        // An OnScreenLoaded event must carry a screen, because the !! throws on
                        // null. Other theater events only update subTheater.
                        subScreenShowingCallbackHelper.onScreenLoaded(event.position, event.screen!!)
                    } else if (event.theaterEvent == TheaterEvent.OnPageSelected) {
                        subScreenShowingCallbackHelper.onPageSelected(event.position)
                    }
                }
                is StartCommentActivityEvent -> {
                    // Opens the comments screen, passing its id both as the single screen id and
                    // as the target, under the "comments" label.
                    router.goToScreen(
                        this,
                        listOf(event.commentsScreenId),
                        colorStyles,
                        event.commentsScreenId,
                        event.commentsTheaterId,
                        "comments",
                        null,
                        null
                    )
                }
                is EpisodeStateEvent -> {
                    // Player state changes go to recordAnalytics, which depends on
                    // currentScreenMetadata already being set.
                    recordAnalytics(event)
                }
                is AddFavouriteEvent -> {
                    addFavouriteElement(event)
                }

                is RemoveFavouriteEvent -> {
                    removeFavouriteElement(event)
                }

                is AddDownloadEvent -> {
                    addDownloadElement(event)
                }

                is RemoveDownloadEvent -> {
                    removeDownloadElement(event)
                }
            }
        }
    }

    /**
     * Last player state that was tagged. It is updated only when screen metadata exists, so a
     * state dropped for missing metadata can still be sent later.
     */
    private var currentState : PlayerState?= null
    /**
     * Sends one Tealium event per change of player state, tagged with the current screen and the
     * media in the event. Example: PLAY, PLAY, PAUSE sends audio.start once and then audio.pause.
     */
    private fun recordAnalytics(event: EpisodeStateEvent) {

        if (event.playerState == currentState) {
            return
        }

        val metadata = currentScreenMetadata

        if (metadata != null) {

            // Built the same way as the page-view name. Example: with slugs required, channel
            // "Daily" and category "News" give "audio/Daily/News".
            var screenName = if (metadata.isCategorySlugRequired) "audio" else metadata.route
            val additionalData = mutableMapOf<String, String>()
            val media = event.params?.media as? MEMedia

            // Fall back to the media's values when the screen metadata has none
            val podcastCategory = metadata.channelCategory ?: media?.podcastCategory

            // Screen metadata takes priority. The media's podcast title text is used only when the
            // screen has no channel title.
            val podcastChannel = metadata.channelTitle ?: media?.podcastTitle?.text

            additionalData["pageinfo.section"] = "audio"
            additionalData["audio.type"] = "podcast"

            event.params?.title?.let {
                additionalData["audio.ep.name"] = it.lowercase(Locale.US)
            }

            media?.episodeType?.let {
                additionalData["audio.ep.type"] = it.lowercase(Locale.US)
            }

            event.params?.media?.id?.let {
                additionalData["audio.ep.id"] = it.lowercase(Locale.US)
            }

            event.params?.media?.duration?.let {
                // The duration is sent as its string form.
                additionalData["audio.length"] = it.toString().lowercase(Locale.US)
            }

            podcastChannel?.let {
                additionalData["audio.channel"] = it.lowercase(Locale.US)
                if (metadata.isCategorySlugRequired) {
                    screenName = "$screenName/$it"
                }
            }

            podcastCategory?.let {
                additionalData["audio.category"] = it.lowercase(Locale.US)
                // Unlike the page view, pageinfo.section2 here is always the category and never
                // "index".
                additionalData["pageinfo.section2"] = it.lowercase(Locale.US)
                if (metadata.isCategorySlugRequired) {
                    screenName = "$screenName/$it"
                }
            }

            // States outside the listed cases send nothing, but they still become currentState
            // below.
            when (event.playerState) {
                PlayerState.PLAY -> {
                    TealiumManager.trackEvent(
                        screenName, "audio.start", "index", additionalData
                    )
                }
                PlayerState.PAUSE -> {
                    TealiumManager.trackEvent(
                        screenName, "audio.pause", "index", additionalData
                    )
                }
                PlayerState.COMPLETED -> {
                    TealiumManager.trackEvent(
                        screenName, "audio.end", "index", additionalData
                    )
                }
                PlayerState.BUFFERING -> {
                    TealiumManager.trackEvent(
                        screenName, "audio.download", "index", additionalData
                    )
                }
                PlayerState.ERROR -> {
                    TealiumManager.trackEvent(
                        screenName, "audio.error${event.errorMessage.orEmpty()}", "index", additionalData
                    )
                }
                PlayerState.SAVE -> {
                    TealiumManager.trackEvent(
                        screenName, "audio.save", "index", additionalData
                    )
                }
                else -> {}
            }

            currentState = event.playerState
        }

    }

    private var disposable: Disposable? = null
    /**
     * Disposing the bus subscription stops event handlers from running after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Each resume resyncs the player and refreshes the stored login and subscriber flags. It
     * clears the playing-media flag when the audio service is not running and sends a fixed
     * "audio/index" page view.
     */
    override fun onResume() {
        super.onResume()
        podcastFrameHelper.syncPlayer()
        sharedPreferencesManager.setIsLoggedIn(authApi.isAuthenticated())
        sharedPreferencesManager.setIsSubscriber(authApi.isSubscriber())
        if(!PlayerUtils.isAudioServiceRunning(application)) {
            podcastFrameHelper.sharedPreferencesManager.setIsPlayingMedia(false)
        }
        TealiumManager.trackPageView("audio/index", "index")
    }

    /**
     * The listener is owned by podcastFrameHelper; this activity only forwards it.
     */
    override fun setAudioFrameListener(listener: TausAudioFrameListener) {
        podcastFrameHelper.attachAudioFrameListener(listener)
    }

    /**
     * Acts only on MEMedia values; any other value is ignored. The player is shown before the
     * media and state are applied.
     */
    override fun <T : Any?> frameAction(value: T, playerState: PlayerState) {
        if (value is MEMedia)  {
            podcastFrameHelper.showPodcastPlayer()
            podcastFrameHelper.applyMediaToPlayer(value, playerState)
        }
    }

    /**
     * The base theater load runs first, then the helper's own theater load.
     */
    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        super.loadTheater(app, startWithNetwork)
        podcastFrameHelper.loadTheater()
    }

    /**
     * For each adapter screen with id "favourites", reads the stored favourites frame and merges
     * the event's frames with the stored ones. If there is no stored frame, no divider template or
     * no container, the screen is left as it is. The work runs in lifecycleScope.
     */
    private fun addFavouriteElement(event: AddFavouriteEvent) {
        this.theaterAdapter?.screens?.run {
            forEach {
                if ((it.screen as? MECollectionScreen)?.id == "favourites") {
                    lifecycleScope.launch {
                        PodcastSharePreferenceManager(this@MEPodcastsActivity).getFavouriteListFrame()?.let { podcastsFrame ->

                            // View Container of screen
                            val viewContainerContext = it.container

                            // Combine element from preference with one comes from event
                            val divider = podcastsFrame.templateDividerFrame ?: return@launch
                            // The current favourites come from the stored frame through the
                            // helper, not from the frames already on screen.
                            val frames = PodcastFavouriteHelper.getCurrentFavouriteFrameList(this@MEPodcastsActivity, podcastsFrame)
                            val updatedList = combineFrameList(frames, event.favouriteFrameList, divider)
                            // Replaces the screen's whole frame list with the merged list.
                            viewContainerContext?.updateFrames(updatedList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the favourites screen from the stored list without the frame whose articleId
     * matches the event. A divider follows each remaining frame. Example: stored [A, B, C] with B
     * removed gives [A, divider, C, divider].
     */
    private fun removeFavouriteElement(event: RemoveFavouriteEvent) {
        this.theaterAdapter?.screens?.run {
            forEach {
                if ((it.screen as? MECollectionScreen)?.id == "favourites") {
                    lifecycleScope.launch {
                        PodcastSharePreferenceManager(this@MEPodcastsActivity).getFavouriteListFrame()?.let { podcastsFrame ->

                            // View Container of screen
                            val viewContainerContext = it.container

                            val divider = podcastsFrame.templateDividerFrame ?: return@launch

                            // Retrieve element from pref and remove item from the list
                            val currentList =
                                PodcastFavouriteHelper.getCurrentFavouriteFrameList(
                                    this@MEPodcastsActivity, podcastsFrame
                                ).filter { frameParams ->
                                    frameParams.articleId != event.articleId
                                }

                            //Adding divider
                            val updatedList = mutableListOf<FrameParams>()
                            // Each divider here is a new MEDividerFrameParams, unlike
                            // combineFrameList, which reuses one instance.
                            currentList.forEach { frameParam ->
                                updatedList.addAll(
                                    listOf(
                                        frameParam,
                                        MEDividerFrameParams(
                                            divider
                                        )
                                    )
                                )
                            }

                            //Update frame's list
                            viewContainerContext?.updateFrames(updatedList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the new frames ahead of the current ones, drops duplicates and adds a divider after
     * each frame. Example: current [A, B] and new [C, A] give [C, A, A, B], which toSet reduces to
     * [C, A, B] in first-seen order, so the result is [C, d, A, d, B, d]. Duplicates are found by
     * the frames' equals. The same divider instance is used at every position.
     */
    private fun combineFrameList(currentFrameList: List<FrameParams>?, newFrameList: List<FrameParams>, templateDivider: MEDivider): MutableList<FrameParams> {
        val updatedList: MutableList<FrameParams>
        val divider = MEDividerFrameParams(
            templateDivider
        )
        // With no current frames, only the new list is deduplicated and given dividers.
        if (currentFrameList.isNullOrEmpty()) {
            val previousFavourites = mutableListOf<FrameParams>()
            newFrameList.toSet().forEach { favouriteFrame ->
                previousFavourites.addAll(
                    listOf(
                        favouriteFrame,
                        divider
                    )
                )
            }
            updatedList = previousFavourites
        } else {
            val previousFavourites = newFrameList.filterNot { currentFrameList.contains(it) }
            // New frames come first, so they appear at the top.
            val currentList = newFrameList + currentFrameList
            updatedList = mutableListOf()
            currentList.toSet().forEach { favouriteFrame ->
                updatedList.addAll(listOf(favouriteFrame, divider))
            }
        }
        return updatedList
    }

    /**
     * Same flow as addFavouriteElement, applied to the "downloads" screen with the stored download
     * frame and the download helper.
     */
    private fun addDownloadElement(event: AddDownloadEvent) {
        this.theaterAdapter?.screens?.run {
            forEach {
                if ((it.screen as? MECollectionScreen)?.id == "downloads") {
                    lifecycleScope.launch {
                        PodcastSharePreferenceManager(this@MEPodcastsActivity).getDownloadListFrame()?.let { podcastsFrame ->

                            // View Container of screen
                            val viewContainerContext = it.container

                            // Combine element from preference with one comes from event
                            val divider = podcastsFrame.templateDividerFrame ?: return@launch
                            val frames = PodcastDownloadHelper.getCurrentDownloadFrameList(this@MEPodcastsActivity, podcastsFrame)
                            val updatedList = combineFrameList(frames, event.downloadFrameList, divider)
                            viewContainerContext?.updateFrames(updatedList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the downloads screen from the stored list without frames whose media contentUrl
     * equals the event's. A divider follows each remaining frame.
     */
    private fun removeDownloadElement(event: RemoveDownloadEvent) {
        this.theaterAdapter?.screens?.run {
            forEach {
                if ((it.screen as? MECollectionScreen)?.id == "downloads") {
                    lifecycleScope.launch {
                        PodcastSharePreferenceManager(this@MEPodcastsActivity).getDownloadListFrame()?.let { podcastsFrame ->

                            // View Container of screen
                            val viewContainerContext = it.container

                            val divider = podcastsFrame.templateDividerFrame ?: return@launch

                            // Retrieve element from pref and remove item from the list
                            val currentList =
                                PodcastDownloadHelper.getCurrentDownloadFrameList(
                                    this@MEPodcastsActivity, podcastsFrame
                                ).filter { frameParams ->
                                    frameParams.media?.contentUrl != event.contentUrl
                                }

                            //Adding divider
                            val updatedList = mutableListOf<FrameParams>()
                            currentList.forEach { frameParam ->
                                updatedList.addAll(
                                    listOf(
                                        frameParam,
                                        MEDividerFrameParams(
                                            divider
                                        )
                                    )
                                )
                            }

                            //Update frame's list
                            viewContainerContext?.updateFrames(updatedList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the given id as the only screen, and also as the target, using the fixed strings
     * "podcasts" and "subCategoryCollectionTheaterPodcast".
     */
    private fun gotoChannelOrCategory(articleId: String) {
        router.goToScreen(
            this,
            listOf(articleId),
            colorStyles,
            articleId,
            "podcasts",
            "subCategoryCollectionTheaterPodcast",
            null,
            null
        )
    }

    /**
     * Does nothing without a payload. For a push on a host that is not local demo, a "podcast_id"
     * push opens the channel prefix plus the payload, and a "podcasts" push opens the category
     * prefix plus the payload. Any other push type, or a missing type, opens nothing. In every
     * other case, including local demo, the payload is opened as given unless it equals the home
     * screen id. Example: prefix "ch-" and payload "123" open "ch-123".
     */
    private fun handleIntent(intent: Intent) {
        intent.getStringExtra(KEY_PODCAST_PAYLOAD)?.let { payload ->
            if (intent.getBooleanExtra("IS_COMING_FROM_PUSH", false)) {
                if(!AppUtils.isCurrentHostLocalDemo()){
                    intent.getStringExtra("KEY_PODCAST_PUSH_TYPE")
                        ?.let { pushType ->
                            when (pushType) {
                                "podcast_id" -> {
                                    gotoChannelOrCategory(
                                        theaterMetadata?.podcastChannelPrefix +
                                                payload
                                    )
                                }
                                "podcasts" -> {
                                    // Compares against the fixed "index", not the loaded home
                                    // screen id, so a "podcasts" push with "index" stays on the
                                    // home screen.
                                    if (payload != DEFAULT_PODCAST_HOME_PAYLOAD) {
                                        gotoChannelOrCategory(
                                            theaterMetadata?.podcastCategoryPrefix +
                                                    payload
                                        )
                                    }
                                }
                            }
                        }
                } else {
                    // On local demo a push payload is treated like a normal deep link, with no
                    // prefix added.
                    if (payload != podcastHomeScreenId) {
                        gotoChannelOrCategory(payload)
                    }
                }

            } else if (payload != podcastHomeScreenId) {
                gotoChannelOrCategory(payload)
            }
        }
    }

    companion object {
        /**
         * Name of the string extra that holds the payload read by handleIntent. It is public so
         * callers can build matching intents.
         */
        const val KEY_PODCAST_PAYLOAD = "KEY_PODCAST_PAYLOAD"
        /**
         * Starting home screen id, and also the "podcasts" push payload that means staying on the
         * home screen.
         */
        private const val DEFAULT_PODCAST_HOME_PAYLOAD = "index"
    }
}
