/*
 * Turns home-feed data (story lists, home items and scorecard data) into IndexView.UiBlock
 * sequences for the index screen. Most builders collect blocks in a local list, put spacers and
 * dividers between stories, and wrap the result in a CompartmentBlock. The two divider helpers
 * instead append to a list the caller owns. Story input arrives untyped: some builders filter it
 * to NewsStory and drop other elements, while others cast and so expect only stories. The
 * scorecard model takes its fixture list from buildScoreCardResult.
 */
package app.home.blocks

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.article.story.DateFormatter
import app.model.FeaturedCarousalItemModel
import app.news.HomeItem
import app.news.ScorecardData
import app.ui.util.parseColor
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.handset.config.CollectionId
import com.sylavel.handset.ui.states.IndexView
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.handset.utils.toFixtureItems
import com.soldebex.pdf.tools.R
import designsystem.components.ScoreState
import theme.AppColors

/**
 * Appends a divider with 24dp of space on each side; the color defaults to light gray and the
 * thickness is left to Divider's default.
 */
internal fun addDividerWithSpacing(list: MutableList<IndexView.UiBlock>, @ColorRes color: Int = R.color.light_gray) {
    list.add(IndexView.UiBlock.VerticalSpacer(24f.dp))
    list.add(IndexView.UiBlock.Divider(color))
    list.add(IndexView.UiBlock.VerticalSpacer(24f.dp))
}

/**
 * Uses the same 24dp framing but a 4dp purple_red divider, so it stands out from the light
 * dividers; the opinion compartment uses it at its start and end.
 */
internal fun addSectionDivider(list: MutableList<IndexView.UiBlock>) {
    list.add(IndexView.UiBlock.VerticalSpacer(24f.dp))
    list.add(IndexView.UiBlock.Divider(com.sylavel.heraldsun.R.color.purple_red, 4f.dp))
    list.add(IndexView.UiBlock.VerticalSpacer(24f.dp))
}

/**
 * Maps each NewsStory to a carousel item and skips other elements. A missing image link becomes ""
 * and the caption is uppercased. A non-empty byline such as "sport desk" becomes "By SPORT DESK";
 * a null or empty byline becomes "". The story itself is kept as callbackData.
 */
internal fun buildStoryItems(list: List<Any?>): List<FeaturedCarousalItemModel> {
    return list.filterIsInstance<NewsStory>().map { storyItem ->
        FeaturedCarousalItemModel(
            newsId = storyItem.id,
            imageUrl = storyItem.largeImage?.link ?: "",
            kicker = storyItem.kicker,
            caption = storyItem.primarySection?.caption?.uppercase(),
            title = storyItem.title,
            byline = storyItem.byline?.takeIf { it.isNotEmpty() }?.let {
                "By ${it.uppercase()}"
            } ?: "",
            commentsCount = storyItem.commentsCount,
            time = DateFormatter.format(
                storyItem.dateUpdated,
                SectionRow.dateStyle,
                false
            ).orEmpty(),
            kickerTextColor = Color.White,
            kickerBgColor = AppColors.brandColor(),
            captionColor = AppColors.brandColor(),
            callbackData = storyItem
        )
    }
}

/**
 * Reads only the first element, so an empty list gives an empty CompartmentBlock. The author
 * profile is the first one whose name exactly equals the byline.
 */
internal fun buildAuthorCompartment(list: List<Any?>): IndexView.UiBlock {
    val uiBlockList = mutableListOf<IndexView.UiBlock>()
    val storyItem = list.firstOrNull() as NewsStory?
    storyItem?.let { story ->
        val authorProfile = story.authorsProfiles?.firstOrNull { it.name == story.byline }
        // The photo is preferred and the dinkus URL is the fallback; both are null when no profile
        // name matched the byline.
        val imageUrl = authorProfile?.photo ?: authorProfile?.dinkusUrl
        val name = story.byline
        val twitter = authorProfile?.twitter
        uiBlockList.add(IndexView.UiBlock.AuthorInfoBlock(name = name, avatharUrl = imageUrl, twitterHandle = twitter))
        uiBlockList.add(IndexView.UiBlock.VerticalSpacer(height = 24.dp))
    }
    return IndexView.UiBlock.CompartmentBlock(uiBlockList)
}

internal fun buildCommentaryCompartment(item: HomeItem.NewsListItem): IndexView.UiBlock.CompartmentBlock {
    val uiBlockList = mutableListOf<IndexView.UiBlock>()
    uiBlockList.add(IndexView.UiBlock.VerticalSpacer(height = 12.dp))
    // Non-stories are filtered out first, so a list with no stories yields only the leading 12dp
    // spacer and no header.
    item.news.filterIsInstance<NewsStory>().forEachIndexed { storyIndex, story ->
        if (storyIndex == 0) {
            uiBlockList.add(IndexView.UiBlock.SectionHeaderWithHighlightBar(heading = item.title ?: ""))
            uiBlockList.add(IndexView.UiBlock.VerticalSpacer(height = 24.dp))
        }
        uiBlockList.add(IndexView.UiBlock.CommentaryBlock(story))
        // This compares against the index of the filtered story list.
        if (storyIndex != item.news.filterIsInstance<NewsStory>().lastIndex)
        {
            // Separator between consecutive stories (24dp, a 0.5dp gray line, 12dp); it is skipped
            // after the last story.
            uiBlockList.add(IndexView.UiBlock.VerticalSpacer(height = 24.dp))
            uiBlockList.add(IndexView.UiBlock.Divider(R.color.light_gray, 0.5f.dp))
            uiBlockList.add(IndexView.UiBlock.VerticalSpacer(height = 12.dp))
        }
    }
    return IndexView.UiBlock.CompartmentBlock(uiBlockList)
}

/**
 * Lays stories out in a colored box: a medium thumbnail first, then pairs in two-thumbnail rows.
 * An even count also ends with a single medium thumbnail, so no row is left half full. The list
 * must be non-empty, because first() is called in both branches.
 */
internal fun buildColoredNewsCompartment(
    list: List<Any?>,
    collection: CollectionId
): IndexView.UiBlock.CompartmentBlock {
    val uiBlockList = mutableListOf<IndexView.UiBlock>()
    // The copy keeps removeAt from touching the caller's list; every element is used as a
    // NewsStory.
    val newsList = list.toMutableList() as MutableList<NewsStory>
    if (list.size % 2 == 0) {
        val firstStory = newsList.first()
        uiBlockList.add(IndexView.UiBlock.MediumHorizontalThumbnailValsaRa(firstStory))
        if (list.size > 1) {
            addDividerWithSpacing(list = uiBlockList)
        }
        newsList.removeAt(0)
        // For 6 stories, 5 remain after removing the first; take(4) gives rows (2,3) and (4,5),
        // and story 6 is left for the closing medium thumbnail. For 2 stories, take(0) gives no
        // rows.
        val twoThumbnailRowStories = newsList.take(newsList.size - 1).chunked(2)

        twoThumbnailRowStories.forEachIndexed { rowIndex, item ->
            uiBlockList.add(IndexView.UiBlock.TwoThumbnailRowValsaRa(item))
            if (rowIndex != twoThumbnailRowStories.lastIndex)
                addDividerWithSpacing(list = uiBlockList)
        }
        // After the first story is removed, this is still the caller's last story, the one take()
        // left out.
        val lastStory = newsList.last()
        uiBlockList.add(IndexView.UiBlock.MediumHorizontalThumbnailValsaRa(lastStory))
    } else {
        val firstStory = newsList.first()
        uiBlockList.add(IndexView.UiBlock.MediumHorizontalThumbnailValsaRa(firstStory))
        if (list.size > 1) {
            addDividerWithSpacing(list = uiBlockList)
        }
        newsList.removeAt(0)
        // For an odd count the remainder is even, so every row is a full pair; for 1 story it is
        // empty and only the medium thumbnail remains.
        val twoThumbnailRowStories = newsList.chunked(2)

        twoThumbnailRowStories.forEachIndexed { rowIndex, item ->
            uiBlockList.add(IndexView.UiBlock.TwoThumbnailRowValsaRa(item))
            if (rowIndex != twoThumbnailRowStories.lastIndex)
               addDividerWithSpacing(list = uiBlockList)
        }
    }

    // The background comes from the collection's hex color, and the box is followed by a 40dp
    // spacer inside the returned compartment.
    val coloredNewsBlock = IndexView.UiBlock.ColoredNewsBlock(
        elements = uiBlockList,
        backgroundColor = Color.parseColor(collection.hexColor)
    )

    return IndexView.UiBlock.CompartmentBlock(
        listOf(
            coloredNewsBlock,
            IndexView.UiBlock.VerticalSpacer(height = 40.dp)
        )
    )
}

internal fun buildLayoutTitledStories(item: HomeItem.TitledNewsItem): List<IndexView.UiBlock> {
    val base = mutableListOf<IndexView.UiBlock>()
    // Map stories into blocks
    val storyList = item.news.filterIsInstance<NewsStory>()
    // Writes the item's layoutTitle into each story, which changes the shared story objects. The
    // header reads that value back from the first story.
    storyList.forEachIndexed { index, story ->
       story.layoutTitle = item.layoutTitle
        // Only the first story gets the optional header and a medium thumbnail; the rest are small
        // thumbnails. The flat list is returned without a compartment wrapper.
        if (index == 0) {
            if (item.layoutTitle.isNotBlank()) {
                base.add(IndexView.UiBlock.SectionHeader(story.layoutTitle))
            }
            base += IndexView.UiBlock.MediumHorizontalThumbnailValsaRa(story)
        } else {
            base += IndexView.UiBlock.SmallHorizontalThumbnailValsaRa(story)
        }
    }
    return base
}

internal fun buildOpinionCompartment(
    list: List<Any?>,
    section: Section?
): IndexView.UiBlock.CompartmentBlock {
    val uiBlockList = mutableListOf<IndexView.UiBlock>()
    // Opens with the heavy divider and 28dp; an empty list yields only this opening.
    addSectionDivider(list = uiBlockList)

    uiBlockList.add(IndexView.UiBlock.VerticalSpacer(height = 28.dp))

    list.forEachIndexed { index, item ->
        val opinionStory = item as NewsStory
        uiBlockList.add(IndexView.UiBlock.OpinionNewsValsaRa(opinionStory))

        // Light dividers go between opinions and the heavy divider closes after the last one;
        // every item is cast to NewsStory.
        if (index != list.lastIndex)
            addDividerWithSpacing(list = uiBlockList)
        else
            addSectionDivider(list = uiBlockList)
    }
    return IndexView.UiBlock.CompartmentBlock(uiBlockList)
}

/**
 * Yields a model only for a Success response where the current season id and current round are
 * both present; otherwise the result is null. A missing name or sportsType becomes "", and missing
 * rounds become an empty list.
 */
internal fun buildScoreCardModel(scorecard: ScorecardData, context:Context): IndexView.UiBlock.ScoreCardWithHeaderUIModel? {
    val wrapper = scorecard.seasonResponse
    return when (wrapper) {
        is SeasonResponseWrapper.Success -> {
            val round = wrapper.season
                ?.currentSeason
                ?.id
                ?.toInt()?.let {
                    wrapper.season?.currentSeason?.currentRound?.let { currentRound ->
                        IndexView.UiBlock.ScoreCardWithHeaderUIModel(
                            title = wrapper.season?.name ?: "",
                            rounds = wrapper.season?.currentSeason?.rounds ?: emptyList(),
                            currentRound = currentRound,
                            sportsType = wrapper.sportsType ?: "",
                            series = wrapper.series,
                            seasonId = it,
                            scoreListUiState = buildScoreCardResult(
                                scorecard,context
                            ),
                            position = 0
                        )
                    }
                }
           round
        }

        else -> null
    }
}

internal fun buildScoreCardResult(scorecard: ScorecardData, context: Context): ScoreState {
    // Non-Fixture elements are dropped before conversion; an empty result becomes an Error state
    // carrying the scorecard error string.
    val uiModels = scorecard.currentFixtureResults.filterIsInstance<Fixture>().toFixtureItems(context)
    return if (uiModels.isNotEmpty()) {
        ScoreState.Success(uiModels)
    } else {
        ScoreState.Error(context.getString(com.sylavel.heraldsun.R.string.scorecard_error_msg))
    }
}

/**
 * Wraps the one story in a compartment that holds only a VideoHeroSection.
 */
internal fun buildVideoHeroCompartment(news: NewsStory): IndexView.UiBlock.CompartmentBlock {
    val uiBlockList = mutableListOf<IndexView.UiBlock>()
    uiBlockList.add(IndexView.UiBlock.VideoHeroSection(news))
    return IndexView.UiBlock.CompartmentBlock(uiBlockList)
}

internal fun buildVideoShortsCompartment(item: HomeItem.ListTitledItem): IndexView.UiBlock.CompartmentBlock? {
    val storyList = item.news.filterIsInstance<NewsStory>()

    // Returning null when there are no stories lets the caller leave out an empty carousel; a
    // missing title becomes "".
    if (storyList.isEmpty()) return null

    val videoShortsBlock = IndexView.UiBlock.VideoShortsCarousal(storyList, item.title ?: "")

    val uiBlockList = mutableListOf<IndexView.UiBlock>()
    uiBlockList.add(videoShortsBlock)

    return IndexView.UiBlock.CompartmentBlock(uiBlockList)
}
