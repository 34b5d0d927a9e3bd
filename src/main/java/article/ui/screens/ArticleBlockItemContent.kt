/*
 * Renders one article block inside a lazy list by looking up the block at the given index and
 * choosing a composable from its runtime type. The constructor carries every view model, callback,
 * list state and shared map the block renderers need, so each item only supplies its index. Author
 * bylines build a follow view model on demand and feed its state back into the byline. Embedded
 * web content is fetched from view models, and its height and load callbacks scroll the list back
 * to its current first visible position. Ad blocks read and write a shared map of ad states.
 */
package ex

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.article.model.AiSummaryUiModel
import app.article.model.ArticleQuasaRelUiModel
import app.article.model.ArticleBlock
import app.article.model.ArticleHeroContentUiModel
import app.article.model.ArticleUiModel
import app.article.model.AuthorUiModel
import app.article.model.BlockQuoteUiModel
import app.article.model.BodyAdvertisementUiModel
import app.article.model.BodyAnimation
import app.article.model.BodyButton
import app.article.model.BodyCarousel
import app.article.model.BodyImage
import app.article.model.BodyInfogramData
import app.article.model.BodyKeyLine
import app.article.model.BodyPromo
import app.article.model.BodyText
import app.article.model.BodyTweet
import app.article.model.BodyVideo
import app.article.model.BodyWebData
import app.article.model.BodyYoutube
import app.article.model.LongFormOrRealEstateArticleUIModel
import app.article.model.RelatedListBlock
import com.google.android.gms.ads.AdView
import com.sylavel.api.config.model.Section
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIconFactory
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState
import com.sylavel.taldatia.article.R
import com.sylavel.taldatia.common.viewmodel.AdCacheViewModel
import com.sylavel.taldatia.common.viewmodel.FollowUnFollowViewModel
import d0.AppTheme
import accordion.Accordion
import app.article.components.ArticleQuasaRelPlayerBlock
import app.article.components.ArticleHeroComponent
import app.article.components.ArticleVideoBodySnippet
import app.article.components.AuthorBlock
import app.article.components.BodyCarouselBlock
import app.article.components.BodyImageBlock
import app.article.components.BodyPromoBlock
import app.article.components.BodyTextBlock
import app.article.components.BodyVideoBlock
import app.article.components.CustomWebViewWithCallback
import app.article.components.MoreCoverageBlock
import app.article2.ArticleViewModel
import app.article2.ArticleWebViewViewModel
import app.article2.BodyPlayerViewModel
import app.article2.TwitterWebViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.videos.viewmodel.VideoPlayerViewModel
import ralmero.ArticleTwitterWebView
import ralmero.TikTokWebView
import ralmero.YoutubeVideo
import designsystem.components.findActivity
import app.article.model2.FollowButtonVisible
import app.article.model2.FollowInProgress
import app.article.model2.Followed
import app.ads.MrecAdvertiserView
import sx.StoryActionHandler
import app.prirovan.compose.ColorPalette
import app.logging2.Logger
import app.webutil.ArticleHtmlUtils
import ui.theme.appFontFamily
import yw.MrStringUtils
import z1.b0_2
import app.ui.dimens.SpaceValues

/**
 * Collects all dependencies for block rendering so one instance can be invoked for any item; the
 * adStates map is mutated from inside ad callbacks and read again on later compositions, so every
 * item that holds this instance sees the same entries.
 */
class ArticleBlockItemContent(
    private val blocks: List<ArticleBlock>,
    private val bodyPlayerViewModel: BodyPlayerViewModel,
    private val isDarkTheme: Boolean,
    private val spacing: SpaceValues,
    private val isFlagged: Boolean,
    private val onAdLoaded: () -> Unit,
    private val onAdFailed: () -> Unit,
    private val videoPlayerViewModel: VideoPlayerViewModel,
    private val onBodyClick: (Section, String, String, Boolean) -> Unit,
    private val onVideoBlock: (ArticleUiModel, String) -> Unit,
    private val articleUiModel: ArticleUiModel,
    private val articleViewModel: ArticleViewModel,
    private val onSectionClick: (String, String) -> Unit,
    private val onFollowClick: (String) -> Unit,
    private val webViewViewModel: ArticleWebViewViewModel,
    private val story: StoryActionHandler?,
    private val twitterViewModel: TwitterWebViewViewModel,
    private val adCacheViewModel: AdCacheViewModel,
    private val activity: Activity,
    private val adStates: MutableMap<String, Boolean>,
    private val lazyStateHolder: q1_2,
    private val context: Context,
    private val onBlockAction: (ArticleUiModel, Boolean) -> Unit,
    private val snapshotState: r_2,
    private val stateHolder: q1_2,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) {

    /**
     * Precondition: index must lie within blocks, since blocks[index] throws
     * IndexOutOfBoundsException otherwise.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val currentBlock = (blocks[index])
        // Only the very first item gets the app bar spacer above its block content, so later items
        // start directly with their own block.
        if (index == 0) {
            AppBarSpacer(lazyStateHolder)
        }
        // Dispatch is by runtime type; any type without a branch, and the BlockQuoteUiModel,
        // BodyKeyLine and BodyButton branches, produce no UI at all.
        when (currentBlock) {
            is AuthorUiModel -> {
                // Only the first author id is considered, and a blank one counts as missing; for
                // authorIds ["", "a1"] firstOrNull gives "", takeIf rejects it, and authorId is
                // null, so no Section and no follow view model are created.
                val authorId = currentBlock.authorBylineData.authorIds.firstOrNull()?.takeIf {
                    it.isNotBlank()
                }
                val authorName = currentBlock.authorBylineData.name
                val authorUri = currentBlock.authorBylineData.uri
                // Keyed on id, name and uri so the same Section instance survives recompositions;
                // a new instance on every pass would restart the LaunchedEffect keyed on section
                // below.
                val section = remember(authorId, authorName, authorUri) {
                    if (authorId != null) {
                        Section(
                            currentBlock.authorBylineData.name,
                            authorId,
                            0,
                            currentBlock.authorBylineData.uri,
                            true
                        )
                    } else {
                        null
                    }
                }
                // The author can only be followed when the view model allows it
                val followSection = section?.takeIf {
                    articleViewModel.isNotProductionBuild()
                }
                // Obtained only when following is allowed; the key combines story id and section
                // slug, so each article and author pair gets its own view model instance rather
                // than sharing one.
                val followViewModel = if (followSection == null) {
                    null
                } else {
                    hiltViewModel<FollowUnFollowViewModel>(
                        key = "FollowUnFollowViewModel_" + articleUiModel.newsStory.id + "_" + followSection.slug
                    )
                }
                val followStateFlow = followViewModel?.followState
                // Flow collection happens only when a view model exists, leaving followState null
                // for bylines that cannot be followed.
                val followStateHolder = if (followStateFlow == null) {
                    null
                } else {
                    followStateFlow.collectAsState()
                }
                val followState = followStateHolder?.value
                // Reloads follow status each time the remembered section changes; with no view
                // model the call is skipped.
                LaunchedEffect(section) {
                    section?.let { followViewModel?.loadFollowStatus(it) }
                }
                // Binds the follow view model to the article view model and article once per view
                // model instance.
                LaunchedEffect(followViewModel) {
                    followViewModel?.bind(articleViewModel, articleUiModel)
                }
                // Any state other than FollowButtonVisible yields a null button state, which hides
                // the follow action further down.
                val buttonState = (followState as? FollowButtonVisible)?.buttonState
                val modifier = Modifier.padding(
                    start = spacing.large,
                    top = spacing.large,
                    end = spacing.large
                )
                // An in-progress follow is already shown as following, so the byline does not flip
                // back while the request runs.
                val authorBylineData = currentBlock.authorBylineData.copy(
                    isFollowing = buttonState is Followed || buttonState is FollowInProgress
                )
                // Remembered so AuthorBlock receives the same lambda instance until onBodyClick
                // changes.
                val onTapped: (Section, String, String, Boolean) -> Unit = remember(onBodyClick) {
                    { tappedSection, link, title, followed -> onBodyClick(tappedSection, link, title, followed) }
                }

                // The fourth argument finishes the host activity; the follow callback exists only
                // with a button state, and a non-null button state implies the view model and
                // section exist, so toggleFollow is reached in that case.
                AuthorBlock(
                    modifier,
                    authorBylineData,
                    onTapped,
                    { activity.finish() },
                    if (buttonState != null) {
                        { followViewModel?.toggleFollow(buttonState, section) }
                    } else {
                        null
                    }
                )
            }

            is ArticleHeroContentUiModel -> {
                Logger.d("ArticleContentScreen, HeroUIModel")
                // The four hero feature switches are read from the article view model on each
                // composition of this item.
                ArticleHeroComponent(
                    isFlagged,
                    onAdLoaded,
                    onAdFailed,
                    currentBlock,
                    isDarkTheme,
                    onVideoBlock,
                    { story?.openComments(articleUiModel) },
                    articleUiModel.metaData,
                    videoPlayerViewModel,
                    bodyPlayerViewModel,
                    articleViewModel.isHeroCaptionEnabled(),
                    articleViewModel.isHeroCreditEnabled(),
                    articleViewModel.isHeroShareEnabled(),
                    articleViewModel.isHeroCommentsEnabled()
                )
            }

            is ArticleQuasaRelUiModel -> {
                // The spacer adds a large gap below the player inside the same item.
                Column {
                    ArticleQuasaRelPlayerBlock(
                        modifier = Modifier
                            .padding(start = spacing.large, end = spacing.large),
                        articleQuasaRel = currentBlock.data,
                        isDarkTheme = isDarkTheme
                    )
                    Spacer(
                        modifier = Modifier
                            .height(spacing.large)
                    )
                }
            }

            is RelatedListBlock -> {
                // An empty related list renders nothing, not even its title.
                if (currentBlock.items.isNotEmpty()) {
                    val items = currentBlock.items
                    val title = currentBlock.title
                    // Remembered on the block and the handlers it captures; the link is routed
                    // through the article view model together with the block title and both
                    // navigation callbacks.
                    val onItemClick: (String) -> Unit =
                        remember(currentBlock, onSectionClick, articleViewModel, onFollowClick) {
                            { link -> articleViewModel.openRelatedLink(link, currentBlock.title, onSectionClick, onFollowClick) }
                        }
                    // Remembered only on currentBlock, so the snapshotState and stateHolder fields
                    // captured at first composition stay in the lambda until the block changes.
                    val onItemVisible: (String) -> Unit = remember(currentBlock) {
                        { link -> onRelatedItemVisible(currentBlock, snapshotState, stateHolder, link) }
                    }
                    MoreCoverageBlock(
                        items,
                        onItemClick,
                        title,
                        onItemVisible
                    )
                }
            }

            is AiSummaryUiModel -> {
                // A null or empty list of points skips the whole accordion.
                val summaryPoints = currentBlock.summaryPoints?.takeIf { it.isNotEmpty() }
                if (summaryPoints != null) {
                    // A null isExpanded starts the accordion open, and every toggle reports the
                    // new expanded flag together with the article through onBlockAction.
                    Accordion(
                        modifier = Modifier
                            .padding(
                                start = 24.dp, end = 24.dp, bottom = 14.dp
                            )
                            .background(
                                ColorPalette.grey_2, shape = RoundedCornerShape(18.dp)
                            ),
                        title = stringResource(R.string.ai_summary),
                        icon = IconTokenState(
                            "icon.content.ai",
                            ThemeIconFactory.fromDrawable(R.drawable.ic_summary),
                            null
                        ),
                        isInitiallyExpanded = currentBlock.isExpanded ?: true,
                        onToggle = { expanded: Boolean -> onBlockAction(articleUiModel, expanded) },
                        content = {
                            summaryPoints.forEach { point -> BodyTextBlock(point) }
                        }
                    )
                }
            }

            is LongFormOrRealEstateArticleUIModel -> {
                ImageBlock(currentBlock.image, currentBlock.caption)
            }

            is BodyText -> {
                // Blocks with null content render nothing.
                Logger.d("ArticleContentScreen, BodyText")
                val content = currentBlock.content
                if (content != null) {
                    // A missing article format is passed as an empty string so applyFormat always
                    // receives a value.
                    val format = articleUiModel.format ?: ""
                    val dataAttributes = articleUiModel.dataAttributes
                    // The format is applied to the raw HTML first, then the result is processed
                    // with the context and data attributes; remembering on all three inputs avoids
                    // reparsing on every recomposition, while context is not part of the key.
                    val text = remember(content, format, dataAttributes) {
                        MrStringUtils.processHtml(
                            ArticleHtmlUtils.applyFormat(
                                content,
                                format
                            ), context, dataAttributes
                        )
                    }
                    BodyTextBlock(text)
                }
            }

            is BlockQuoteUiModel -> {
                Logger.d("ArticleContentScreen, BockQuoteTextModel")
            }

            is BodyImage -> {
                val content = currentBlock.imageUrl
                val caption = currentBlock.imageCaption
                // Medium horizontal and small vertical padding around a full-width image whose
                // height follows its content.
                val modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = spacing.medium, vertical = spacing.small
                    )
                val style = AppTheme.typography.caption.copy(
                    color = ColorPalette.white,
                    lineHeight = 14.sp
                )
                // Tapping the image hands the tapped link and the article to onVideoBlock.
                BodyImageBlock(
                    content,
                    { link: String -> onVideoBlock(articleUiModel, link) },
                    caption,
                    style,
                    modifier
                )
            }

            is BodyKeyLine -> {
                Logger.d("ArticleContentScreen, BodyKeyLine")
            }

            is BodyButton -> {
                Logger.d("ArticleContentScreen, BodyButton")
            }

            is BodyTweet -> {
                // The web view needs the hosting activity, found from the composition's context
                // rather than the activity field.
                val hostActivity = LocalContext.current.findActivity()
                // A null tweet id is passed as an empty string, and the dark flag comes from the
                // system setting rather than the isDarkTheme field; a null result leaves the tweet
                // out.
                val webView = twitterViewModel.getOrCreateTwitterWebView(
                    hostActivity,
                    currentBlock.id ?: "",
                    currentBlock.embedHtml,
                    isSystemInDarkTheme()
                )
                if (webView != null) {
                    ArticleTwitterWebView(webView)
                }
            }


            is BodyYoutube -> {
                // Without a video id the block renders nothing.
                if (currentBlock.videoId != null) {
                    YoutubeVideo(
                        currentBlock.videoId,
                        currentBlock.title
                    )
                }
            }


            is BodyVideo -> {
                // Comment opening is wired to the story handler and does nothing when story is
                // null.
                BodyVideoBlock(
                    isFlagged,
                    onAdLoaded,
                    onAdFailed,
                    currentBlock,
                    videoPlayerViewModel,
                    { story?.openComments(articleUiModel) }
                )
            }

            is BodyCarousel -> {
                BodyCarouselBlock(
                    title = currentBlock.title,
                    items = currentBlock.items,
                    description = currentBlock.description
                )
            }

            is BodyAnimation -> {
                Logger.d("ArticleContentScreen, BodyAnimation Detected")
                // Players are kept in a map keyed by block id and collected as state, so this item
                // recomposes when that map changes; a missing entry passes a null player.
                val bodyPlayers by bodyPlayerViewModel.bodyPlayers.collectAsState()
                val bodyPlayer = bodyPlayers[currentBlock.uiModelId]

                // The view model is passed as a provider lambda; null width or height becomes 0f
                // and a null caption an empty string.
                ArticleVideoBodySnippet(
                    { bodyPlayerViewModel },
                    isDarkTheme,
                    currentBlock.link,
                    bodyPlayer,
                    currentBlock.uiModelId,
                    (currentBlock.width ?: 0).toFloat(),
                    currentBlock.caption ?: "",
                    (currentBlock.height ?: 0).toFloat()
                )
            }

            is BodyPromo -> {
                // A promo block with no promo payload is skipped.
                if (currentBlock.promo != null) {
                    BodyPromoBlock(currentBlock)
                }
            }

            is BodyWebData -> {
                // TikTok embeds use their own URL and view; other embeds use the embed URL, and a
                // null URL in either branch renders nothing.
                if (currentBlock.data.isTikTok) {
                    val url = currentBlock.data.tikTokUrl
                    if (url != null) {
                        TikTokWebView(url)
                    }
                } else {

                    val url = currentBlock.data.embedUrl
                    if (url != null) {
                        // Both callbacks re-apply the list's current position; with first visible
                        // item 3 at offset 120, a height change animates to (3, 120) and a
                        // finished load jumps to (3, 120), so the reader stays where they were
                        // after the embed resizes.
                        val webView = webViewViewModel.getOrCreateWebView(
                            url,
                            LocalContext.current.findActivity(),
                            currentBlock.data.embedType,
                            currentBlock.data.provider,
                            currentBlock.data.title,
                            currentBlock.data.caption,
                            isDarkTheme = isSystemInDarkTheme(),
                            onHeightChanged = {
                                coroutineScope.launch {
                                    listState.animateScrollToItem(
                                        listState.firstVisibleItemIndex,
                                        listState.firstVisibleItemScrollOffset
                                    )
                                }
                            },
                            onLoaded = {
                                coroutineScope.launch {
                                    listState.scrollToItem(
                                        listState.firstVisibleItemIndex,
                                        listState.firstVisibleItemScrollOffset
                                    )
                                }
                            }
                        )
                        // The web view is shown only when a story handler exists; the route falls
                        // back to the story's primary section route when the article has none.
                        story?.let {
                            val newsStory = articleUiModel.newsStory
                            val articleId = articleUiModel.newsStory.id
                            val routeName = articleUiModel.routeName
                                ?: articleUiModel.newsStory.primarySection.route
                            CustomWebViewWithCallback(
                                webView,
                                articleId!!,
                                it,
                                routeName = routeName,
                                newsStory = newsStory
                            )
                        }
                    }
                }
            }


            is BodyInfogramData -> {
                Logger.d("ComposeUpdate:  BodyInfogramData")
                // The HTML web view is requested with the block id, the hosting activity and the
                // raw HTML on every composition, even when no story handler is available to show
                // it.
                val webView =
                    webViewViewModel.getOrCreateHtmlWebView(
                        currentBlock.id,
                        LocalContext.current.findActivity(),
                        currentBlock.htmlContent
                    )
                // Same wiring as the embed branch: without a story handler nothing is displayed.
                if (story != null) {
                    val newsStory = articleUiModel.newsStory
                    val articleId = articleUiModel.newsStory.id
                    val routeName = articleUiModel.routeName ?: articleUiModel.newsStory.primarySection.route
                    CustomWebViewWithCallback(
                        webView,
                        articleId!!,
                        story,
                        routeName = routeName,
                        newsStory = newsStory
                    )
                }
            }

            is BodyAdvertisementUiModel -> {
                // A missing ad id is passed as an empty string when the ad view is requested.
                val advertiser : AdView = adCacheViewModel.getAdView(
                    activity,
                    currentBlock.adType,
                    currentBlock.adUnitId,
                    currentBlock.adId ?: ""
                )
                val modifier = Modifier.padding(vertical = spacing.medium)
                // shouldBack reads the shared map under the ad id concatenated with the ad type
                // and defaults to true when no entry exists; onAdLoaded writes under whatever key
                // the ad view supplies, and because adStates is a plain map the write does not
                // itself trigger recomposition, so the value is only read on a later composition
                // of this item.
                MrecAdvertiserView(
                    adId = currentBlock.adId ?: "",
                    modifier = modifier,
                    adType = currentBlock.adType,
                    advertiser = advertiser,
                    textStyle = AppTheme.typography.label.copy(
                        color = ColorPalette.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = b0_2.e.g(),
                        fontFamily = appFontFamily()
                    ),
                    shouldBlur = true,
                    shouldBack = adStates[currentBlock.adId + currentBlock.adType] ?: true,
                    onAdLoaded = { key: String, isLoaded: Boolean -> adStates[key] = isLoaded }
                )
            }

            else -> {
            }
        }

    }


}
