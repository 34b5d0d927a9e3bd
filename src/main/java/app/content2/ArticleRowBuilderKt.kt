/*
 * Turns a list of content into the ordered rows of a feed screen, and later refreshes topic
 * carousels that are already in an adapter. buildContentItems may first add a weather row and a
 * byline header. It then hands the content to FeedAssembler.buildFeed and maps each resulting item
 * type to one private helper, and each helper appends its rows to the shared mutable list in feed
 * order. Several helpers cast the content straight to NewsStory, while others keep only NewsStory
 * entries and skip the rest. updateTopicTitles runs on the adapter's items afterwards, pushing a
 * topic list into every ExploreTopicsCarouselRow and notifying the adapter of each change.
 */
package app.content2

import android.content.Context
import app.article.story.DateFormatter
import article.createArticleView
import app.article.story.isLiveCoverageV2
import com.news.weather.model.WeatherToday
import com.sylavel.api.article.component.Row as BaseRow
import com.sylavel.api.article.component.BylineRow
import com.sylavel.api.article.component.CarouselRow
import com.sylavel.api.article.component.DefconSectionRow
import com.sylavel.api.article.component.ExploreTopicsCarouselRow
import com.sylavel.api.article.component.HealthPrimaryContentRow
import com.sylavel.api.article.component.HeroSectionRow
import com.sylavel.api.article.component.RowClickListener
import com.sylavel.api.article.component.RowCommentaryBlock
import com.sylavel.api.article.component.StoryClickListener
import com.sylavel.api.article.component.ThumbnailSectionRow
import com.sylavel.api.article.component.WeatherRow
import com.sylavel.api.config.model.commonconfig.TopicBlock
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.UserUtils
import app.article.composables.LiveCoverageRow
import app.article.composables.VideoHeroRow
import app.feed2.AdInsertingAdapter
import app.feed2.RetryListener
import app.feed2.VisibilityListener
import app.news.ContentAtIndex
import app.news.ContentOnlyItem
import app.news.ContentWithLayouts
import app.news.HomeItem
import app.feed3.FeedAssembler
import video.VideoPlaylist

/**
 * Builds the full row list for one section. Rows come out in a fixed order: an optional weather
 * row, then an optional byline header, then the rows for each assembled feed item in the order
 * FeedAssembler returns them. Callbacks are passed through unchanged to the rows that use them,
 * and a null callback reaches its row as null.
 */
public fun buildContentItems(
    contents: List<Content>,
    isCurationPage: Boolean,
    context: Context,
    appConfig: AppConfig,
    today: WeatherToday?,
    retryListener: RetryListener?,
    onDefconItemClick: RowClickListener,
    onImageSliderItemClickListener: StoryClickListener,
    shouldAddWeatherBar: Boolean,
    anamesp: List<String>?,
    draggingStateChangedListener: VisibilityListener,
    sectionRoute: String,
    onTopicSelectedListener: ((Any?) -> Unit)?,
    onVideoItemSelectedListener: ((Any?) -> Unit)?,
    onTopicSelected: ((Any?) -> Unit)?,
    onPlayClicked: ((Any?) -> Unit)?,
    onLiveCoverageSelected: ((Any?) -> Unit)?,
    onReadClicked: ((NewsStory, List<NewsStory>) -> Unit)?,
    onNavigateToSectionFront: ((List<VideoPlaylist>, String?) -> Unit)?,
): List<BaseRow> {
    // True if the user is subscribed or appConfig.isAdsEnabled is set. Only addStoryCard receives
    // this flag, and it passes it to LiveCoverageRow as the subscribed flag.
    val isUserPremium = UserUtils.isSubscribed(context) || appConfig.isAdsEnabled
    val rows = mutableListOf<BaseRow>()
    // The weather row is added only on curation pages that pass shouldShowDefcon. Nothing has been
    // added to rows yet at this point, so its position is set to 0.
    if (isCurationPage && shouldShowDefcon(contents)) {
        rows.add(
            WeatherRow(context, today, retryListener, BaseApplication.v(), null).also {
                it.position = rows.size
            }
        )
    }
    // A header is built only when the weather bar is requested and the first content is a
    // NewsStory. An empty list or a first item that is not a story gives no header.
    val newsStory =
        if (shouldAddWeatherBar) contents.firstOrNull() as? NewsStory else null
    newsStory?.let { rows.add(createHeader(it, context)) }
    // FeedAssembler gets a mutable copy, so any change it makes to the list leaves the caller's
    // contents untouched.
    val contentList = contents.toMutableList()
    val items = FeedAssembler.buildFeed(
        contentList = contentList,
        appConfig = appConfig,
        anamesp = anamesp,
        sectionName = sectionRoute
    )

    // Each item goes to exactly one helper, chosen by the first matching type branch. Items that
    // match no branch fall to else and add no row.
    items.forEach {
        when (it) {
            is HomeItem.ArticleItem ->
                rows.add(createArticleView(it.article, context))
            is HomeItem.EmptyItem ->
                addDividerItem(
                    rows = rows,
                    context = context,
                    draggingStateChangedListener = draggingStateChangedListener,
                    onLiveCoverageSelected = onLiveCoverageSelected
                )
            is HomeItem.ContentHighlight ->
                addSimpleStory(
                    content = (it as HomeItem.ContentHighlight).content,
                    rows = rows,
                    context = context
                )
            is ContentOnlyItem ->
                addCompactStory(
                    content = (it as ContentOnlyItem).content,
                    rows = rows,
                    context = context
                )
            is HomeItem.ContentFeature ->
                addListStory(
                    content = (it as HomeItem.ContentFeature).content,
                    rows = rows,
                    context = context
                )
            is HomeItem.ContentPromo ->
                addInteractiveStory(
                    content = (it as HomeItem.ContentPromo).content,
                    rows = rows,
                    context = context,
                    onVideoItemSelectedListener = onVideoItemSelectedListener,
                    onTopicSelected = onTopicSelected,
                    onPlayClicked = onPlayClicked
                )
            is HomeItem.ContentCard ->
                addFeaturedStory(
                    content = (it as HomeItem.ContentCard).content,
                    rows = rows,
                    context = context,
                    onImageSliderItemClickListener = onImageSliderItemClickListener
                )
            is ContentAtIndex ->
                addStoryCard(
                    index = (it as ContentAtIndex).index,
                    content = it.content,
                    rows = rows,
                    context = context,
                    isUserSubscribed = isUserPremium,
                    onDefconItemClick = onDefconItemClick
                )
            is HomeItem.TitledNewsItem ->
                addStoryRows(
                    rows = rows,
                    context = context,
                    title = (it as HomeItem.TitledNewsItem).layoutTitle,
                    stories = it.news,
                    onImageSliderItemClickListener = onImageSliderItemClickListener
                )
            is ContentWithLayouts ->
                addContentItem(
                    itemToAdd = (it as ContentWithLayouts).content,
                    rows = rows,
                    context = context,
                    today = today,
                    retryListener = retryListener
                )
            is HomeItem.NewsListItem ->
                addTitledGroup(
                    it as HomeItem.NewsListItem,
                    rows,
                    context,
                    onTopicSelectedListener = onTopicSelectedListener
                )
            is HomeItem.ListTitledItem ->
                addVideoCarousel(
                    it as HomeItem.ListTitledItem,
                    rows,
                    context,
                    draggingStateChangedListener = draggingStateChangedListener,
                    onReadClicked = onReadClicked,
                    onNavigateToSectionFront = onNavigateToSectionFront
                )
            else -> {}
        }
    }
    return rows
}

/**
 * A missing title becomes an empty string, so the commentary block always receives a non-null
 * title.
 */
private fun addTitledGroup(
    item: HomeItem.NewsListItem,
    rows: MutableList<BaseRow>,
    context: Context,
    onTopicSelectedListener: ((Any?) -> Unit)?
) {
    val news = item.news
    val title = item.title
    rows.add(createStoryGroup(news, context, title ?: "", onTopicSelectedListener))
}

private fun addContentItem(
    itemToAdd: Content,
    rows: MutableList<BaseRow>,
    context: Context,
    today: WeatherToday?,
    retryListener: RetryListener?
) {
    // Only a NewsStory gets a DefconSectionRow. Any other content adds no row and raises no error.
    val story = itemToAdd as? NewsStory
    if (story != null) {
        rows.add(DefconSectionRow(context, story, today, retryListener, null, -1))
    }
}

private fun addFeaturedStory(
    content: Content,
    rows: MutableList<BaseRow>,
    context: Context,
    onImageSliderItemClickListener: StoryClickListener
) {
    // The content must be a NewsStory. The as cast throws ClassCastException for any other type.
    rows.add(HeroSectionRow(context, content as NewsStory, null, "", imageSliderItemClickListener = onImageSliderItemClickListener))
}

private fun addStoryRows(
    rows: MutableList<BaseRow>,
    context: Context,
    title: String,
    stories: MutableList<Content>,
    onImageSliderItemClickListener: StoryClickListener
) {
    // The first story becomes a hero row, the rest thumbnails; non-stories are skipped.
    val newRows =
        stories.mapIndexedNotNull { index, content ->
            (content as? NewsStory)?.let {
                // The group title is written into each story object itself, so the shared
                // NewsStory instances carry it after this call.
                it.layoutTitle = title

                // The index counts positions in the original list, including skipped entries. If
                // the first entry is not a NewsStory, no hero row is made. For example,
                // [non-story, story, story] gives two thumbnail rows.
                when (index) {
                    0 -> HeroSectionRow(context, it, null, "", imageSliderItemClickListener = onImageSliderItemClickListener)
                    else -> ThumbnailSectionRow(context, it, null)
                }
            }
        }.toCollection(ArrayList())
    rows.addAll(newRows)
}

private fun addStoryCard(
    index: Int,
    content: Content,
    rows: MutableList<BaseRow>,
    context: Context,
    isUserSubscribed: Boolean,
    onDefconItemClick: RowClickListener
) {
    // The content must be a NewsStory. The fourth argument is true only when ContentAtIndex.index
    // is 0.
    rows.add(
        LiveCoverageRow(
            context,
            content as NewsStory,
            isUserSubscribed,
            index == 0,
            onDefconItemClick
        )
    )
}

private fun addSimpleStory(
    content: Content,
    rows: MutableList<BaseRow>,
    context: Context
) {
    // ContentHighlight items become HealthPrimaryContentRow. The content must be a NewsStory.
    rows.add(HealthPrimaryContentRow(context, content as NewsStory, null))
}

private fun addCompactStory(
    content: Content,
    rows: MutableList<BaseRow>,
    context: Context
) {
    rows.add(ThumbnailSectionRow(context, content as NewsStory, null))
}

/**
 * Builds the same ThumbnailSectionRow as addCompactStory, so ContentFeature and ContentOnlyItem
 * items produce identical rows.
 */
private fun addListStory(
    content: Content,
    rows: MutableList<BaseRow>,
    context: Context
) {
    rows.add(ThumbnailSectionRow(context, content as NewsStory, null))
}

private fun addInteractiveStory(
    content: Content,
    rows: MutableList<BaseRow>,
    context: Context,
    onVideoItemSelectedListener: ((Any?) -> Unit)?,
    onTopicSelected: ((Any?) -> Unit)?,
    onPlayClicked: ((Any?) -> Unit)?
) {
    // The three optional video callbacks go straight into VideoHeroRow, and the content must be a
    // NewsStory.
    rows.add(
        VideoHeroRow(
            context,
            content as NewsStory,
            onVideoItemSelectedListener,
            onTopicSelected,
            onPlayClicked
        )
    )
}

private fun addVideoCarousel(
    item: HomeItem.ListTitledItem,
    rows: MutableList<BaseRow>,
    context: Context,
    draggingStateChangedListener: VisibilityListener,
    onReadClicked: ((NewsStory, List<NewsStory>) -> Unit)?,
    onNavigateToSectionFront: ((List<VideoPlaylist>, String?) -> Unit)?
) {
    val cardDimensions = BaseApplication.v()
    val title = item.title
    // Entries that are not NewsStory are dropped. All remaining stories are wrapped in a single
    // VideoPlaylist, so the carousel receives a list with one playlist in it.
    val videos = item.news.filterIsInstance<NewsStory>()
    val playlist = listOf(VideoPlaylist(videos))

    // Both lambdas forward through ?.invoke. The carousel therefore always gets non-null handlers,
    // and a handler does nothing when its callback is null.
    rows.add(
        CarouselRow(
            context,
            1,
            cardDimensions,
            title,
            visibilityListener = draggingStateChangedListener,
            playlist,
            { story, allVideos ->
                onReadClicked?.invoke(story, allVideos)
            },
            { videoResponse, sectionName ->
                onNavigateToSectionFront?.invoke(videoResponse, sectionName)
            }
        )
    )
}

private fun createStoryGroup(
    list: List<Content>,
    context: Context,
    title: String,
    onTopicSelectedListener: ((Any?) -> Unit)?
): RowCommentaryBlock {
    // Entries that are not NewsStory are dropped. Each remaining story becomes a card model
    // through toStoryCardModel, and the list order is kept.
    val stories = list.filterIsInstance<NewsStory>()
    return RowCommentaryBlock(context, title, stories.map { it.toStoryCardModel() }, onTopicSelectedListener)
}

private fun addDividerItem(
    rows: MutableList<BaseRow>,
    context: Context,
    draggingStateChangedListener: VisibilityListener,
    onLiveCoverageSelected: ((Any?) -> Unit)?
) {
    // Each EmptyItem slot becomes a topic carousel. updateTopicTitles can fill in its topics later
    // by finding these rows by type in the adapter.
    rows.add(ExploreTopicsCarouselRow(context, controller = draggingStateChangedListener, onTopicSelected = onLiveCoverageSelected))
}

// The weather row is shown when there is no defcon story, or when the first one is live coverage.
private fun shouldShowDefcon(storyList: List<Content>): Boolean {
    // Only the first defcon story counts. For example, with [plain, defcon not live, defcon live]
    // the first defcon story is not live coverage, so the result is false and no weather row is
    // added.
    val defconStory = storyList.filterIsInstance<NewsStory>().filter { it.isDefCon }.firstOrNull()
    val isUpdatedDefCon = defconStory?.let {
        it.isLiveCoverageV2
    } ?: false
    return defconStory == null || isUpdatedDefCon
}

/**
 * Fills the byline header from the story. The live date is formatted with DateFormatter.format,
 * and isPremium is true only for PaidStatus.PREMIUM.
 */
private fun createHeader(story: NewsStory, context: Context): BylineRow {
    return BylineRow(
        context,
        byline = story.byline,
        publishTime = DateFormatter.format(story.dateLive),
        originalSource = story.originalSource,
        readTime = story.readingTime,
        authorsProfiles = story.authorsProfiles,
        null,
        isPremium = story.paidStatus == PaidStatus.PREMIUM,
        null
    )
}

/**
 * Returns Unit and does nothing when the adapter is null or the topic list is null or empty.
 * Otherwise every ExploreTopicsCarouselRow in the adapter receives the whole topic list together
 * with the first topic's title.
 */
public fun updateTopicTitles(adapter: AdInsertingAdapter?, topicList: List<TopicBlock>?) =
    if (topicList?.isNotEmpty() == true && adapter != null) {
        val dividers = adapter.items?.filterIsInstance<ExploreTopicsCarouselRow>().orEmpty()
        for (divider: ExploreTopicsCarouselRow in dividers) {
            val firstTopic = topicList.firstOrNull()
            divider.updateTopics(topicList, firstTopic?.title)
            // indexOf looks up the row's current position, so only that item is rebound. The
            // lookup scans the item list once for each divider.
            adapter.notifyItemChanged(adapter.items.indexOf(divider))
        }
    } else {
        Unit
    }
