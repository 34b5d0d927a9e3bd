/*
 * Renders an article as a scrolling list of content items, or as a single web story screen when
 * the article contains a long-form or real-estate model. Scroll state, an ad-request map and a
 * list of visited top indices are created here and handed to every item, so all items share one
 * copy of each. Side effects run alongside the layout: scroll starts are reported through
 * onArticleScrollClick, each resume logs the story id and headline, and each new story id triggers
 * fetchArticleById on the article view model.
 */
package article.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.article.model.ArticleUiModel
import app.article.model.LongFormOrRealEstateArticleUIModel
import d0.AppTheme
import app.article2.ArticleViewModel
import app.article2.ArticleWebViewViewModel
import app.article2.BodyPlayerViewModel
import app.article2.TwitterWebViewViewModel
import kotlinx.coroutines.flow.drop
import app.videos.viewmodel.VideoPlayerViewModel
import com.sylavel.taldatia.common.viewmodel.AdCacheViewModel
import designsystem.components.findActivity
import sx.BaseActivity
import xd.TrackingData
import app.ui.dimens.LocalDimens

@Composable
fun ArticleContentScreen(
    showSubscribe: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    uiModel: ArticleUiModel,
    innerPadding: PaddingValues,
    onHeaderClick: ((Int, Int) -> Unit)? = null,
    onRelatedClick: ((String) -> Unit)? = null,
    onFooterClick: ((Int, Int) -> Unit)? = null,
    onSectionClick: ((String, String, Int) -> Unit)? = null,
    onArticleScrollClick: () -> Unit,
    videoViewModel: VideoPlayerViewModel = hiltViewModel(),
    bodyPlayerViewModel: BodyPlayerViewModel = hiltViewModel(),
    adCacheViewModel: AdCacheViewModel = hiltViewModel(),
    showAds: Boolean = true,
    showBanner: Boolean = false,
    articleWebViewViewModel: ArticleWebViewViewModel = hiltViewModel<ArticleWebViewViewModel>(),
    twitterWebViewViewModel: TwitterWebViewViewModel = hiltViewModel<TwitterWebViewViewModel>(),
    bannerState: MutableState<Int>? = null,
    onContentClick: ((String, String, String, Int) -> Unit)? = null,
    articleViewModel: ArticleViewModel,
    onAccordionExpandClick: (String, Boolean) -> Unit
) {
    // One list state is shared by the scroll-start listener, the first-visible-index tracker and
    // every item, so all of them see the same scroll position.
    val scrollState = rememberLazyListState()
    // Pixel height read by AppBarSpaceFiller; it starts at 0, which gives a zero-height spacer
    // until the value changes.
    var activeContentPosition by
        remember { mutableStateOf(0) }
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val currentActivity = LocalContext.current.findActivity()
    val scope = rememberCoroutineScope()
    // The safe cast gives null when the found activity is not a BaseActivity, and keying remember
    // on currentActivity repeats the cast only when the activity changes.
    val activity = remember(currentActivity) { currentActivity as? BaseActivity }
    // Maps an ad key to whether its next request counts as the first; items read this map directly
    // and write to it through setFirstAdRequest.
    var isFirstAdRequest = rememberSaveable { mutableMapOf<String, Boolean>() }

    // Spacer as tall as the current app bar height (kept in pixels)
    @Composable
    fun AppBarSpaceFiller() {
        // Density turns the stored pixel count into dp, so the same pixel value yields a different
        // dp height on screens with different densities.
        val density = LocalDensity.current
        Spacer(modifier = Modifier.height(density.run { activeContentPosition.toDp() }))
    }

    // Writing a key that is already present overwrites its flag, so each key holds only its latest
    // value.
    fun setFirstAdRequest(key: String, isFirst: Boolean) {
        isFirstAdRequest[key] = isFirst
    }

    // snapshotFlow emits the current false at once, and drop(1) skips it; after that, false, true,
    // false, true calls onArticleScrollClick twice, once at each start of scrolling.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.isScrollInProgress }.drop(1).collect { isScrolling ->
            if (isScrolling) {
                onArticleScrollClick()
            }
        }
    }


    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the owner and story id, so a new article swaps in a fresh observer,
    // and onDispose removes the old one so it never logs again.
    DisposableEffect(lifecycleOwner, uiModel.story.id) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Each ON_RESUME sends two separate log calls, the first with the id and the
                // second with the headline.
                articleViewModel.logFirebaseError(
                    function = "ArticleContentScreen",
                    message = "Article ID: ${uiModel.story.id}"
                )
                articleViewModel.logFirebaseError(
                    function = "ArticleContentScreen",
                    message = "Article Headline: ${uiModel.story.headline}"
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // A null id skips the fetch, and since the effect is keyed on the id it runs again only when
    // the id changes.
    LaunchedEffect(uiModel.story.id) {
        uiModel.story.id?.let { id -> articleViewModel.fetchArticleById(id) }
    }

    // When any model is long-form or real estate, only the first such model is shown and every
    // other content model is ignored.
    if (uiModel.contentUiModels.any { it is LongFormOrRealEstateArticleUIModel })
    {
        // first cannot throw here because the any check above has already found a match.
        val longFormModel = uiModel.contentUiModels
            .first { it is LongFormOrRealEstateArticleUIModel } as LongFormOrRealEstateArticleUIModel
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
            verticalArrangement = Arrangement.Top,
        ) {
            LongFormWebStoryContentScreen(longFormModel.url, longFormModel.title, bannerState)
        }

        // Returning early means the tracking state and the list below are never composed for
        // long-form articles.
        return
    }
    // A single TrackingData holder is passed to every item as trackingState.
    val globalPaddingShift = remember { mutableStateOf(TrackingData()) }
    // Holds each distinct first-visible index in the order it was first reached; scrolling 0, 1,
    // 2, 1 leaves it as [0, 1, 2].
    val topContent = remember { mutableStateListOf<Int>() }
    // Keyed on Unit, this collector runs once for the life of the composition, and its first
    // emission adds the starting index, usually 0, right away.
    LaunchedEffect(Unit) {
        snapshotFlow { scrollState.firstVisibleItemIndex }.collect { scrollPos ->
            if (scrollPos !in topContent) {
                topContent.add(scrollPos)
            }
        }
    }

    // The list uses the same padding and inset consumption as the long-form Column, so content
    // starts at the same place in both branches.
    LazyColumn(
        modifier = Modifier
            .padding(innerPadding)
            .consumeWindowInsets(innerPadding)
            .background(AppTheme.colors.background)
            .testTag("article_details_list"),
        state = scrollState
    ) {

        // Each item's position and hashCode form its key, and LazyColumn requires keys to be
        // unique. The position keeps equal content models apart in the same list.
        itemsIndexed(
            uiModel.contentUiModels,
            key = { index, item -> "$index:${item.hashCode()}" }
        ) { _, item ->
            ArticleContentItem(
                item = item,
                bodyPlayerViewModel = bodyPlayerViewModel,
                showAds = showAds,
                dimens = dimens,
                showSubscribe = showSubscribe,
                onSubscribeNowClick = onSubscribeNowClick,
                onLoginClick = onLoginClick,
                videoViewModel = videoViewModel,
                onContentClick = onContentClick,
                onHeaderClick = onHeaderClick,
                uiModel = uiModel,
                articleViewModel = articleViewModel,
                onFooterClick = onFooterClick,
                onRelatedClick = onRelatedClick,
                articleWebViewViewModel = articleWebViewViewModel,
                activity = activity,
                twitterWebViewViewModel = twitterWebViewViewModel,
                adCacheViewModel = adCacheViewModel,
                currentActivity = currentActivity,
                isFirstAdRequest = isFirstAdRequest,
                onFirstAdRequestChange = { key, isFirst -> setFirstAdRequest(key, isFirst) },
                appBarSpaceFiller = { AppBarSpaceFiller() },
                context = context,
                onAccordionExpandClick = onAccordionExpandClick,
                trackedItems = topContent,
                trackingState = globalPaddingShift,
                scope = scope,
                scrollState = scrollState
            )
        }
    }
}
