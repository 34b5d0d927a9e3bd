/*
 * Renders the tablet index screen: renderTabletIndex picks a loading spinner, an error screen or
 * the block list from the UIState flags, and reports list scrolling to its caller as a direction
 * and a scaled delta. It bundles the nullable click callbacks into one LocalListeners and passes
 * it to renderContent. renderContent hands the listeners to each UiBlock's renderUiBlock, which
 * matches the block type and calls its builder with a width fraction. ValsaRaDefaults is shared
 * mutable state: renderContent writes it from the orientation before the list items compose, and
 * renderUiBlock reads contentPadding from it for coloured blocks.
 */
package app.index.blocks

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.home.carousel.ErrorScreen
import app.index.components.toAdvertisement
import app.index.components.toVideoHeroContent
import ui.story.BasicValsaRaColor
import ui.story.ValsaRaColors
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.IndexView.UIState
import com.sylavel.handset.ui.states.IndexView.UiBlock
import com.sylavel.heraldsun.R
import androidx.compose.material3.CircularProgressIndicator

/**
 * Lays out the loaded blocks as one vertical lazy list on the primary colour background. The list
 * uses the scroll state owned by renderTabletIndex, so the scroll tracking there sees this list's
 * movement.
 */
@Composable
fun renderContent(
    uiState: UIState,
    listeners: LocalListeners,
    listState: LazyListState,
) {
    // The ValsaRaDefaults values are written during composition, before the LazyColumn. Items
    // composed in it, through renderUiBlock, read the values for the current orientation. A
    // rotation changes LocalConfiguration, recomposes this block and rewrites all three values.
    CompositionLocalProvider(
        value = ValsaRaColors.defaultColors.provides(BasicValsaRaColor(isSystemInDarkTheme())),
        content = {
            // Tablet specific - Set ValsaRaDefaults defaults for style params.
            val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
            ValsaRaDefaults.defaultWidthFraction = if (isLandscape) 0.80F else 0.90F
            ValsaRaDefaults.defaultHeightFraction = if (isLandscape) 0.75F else 0.85F
            ValsaRaDefaults.contentPadding = if (isLandscape) PaddingValues(62.dp) else PaddingValues(32.dp)

           LazyColumn(
               modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)),
               state = listState
            ) {
               // Items have no key, so the lazy list tracks them by position. Every block reports
               // the same null content type, so any composed item can be reused for any block
               // type.
               items(
                   items = uiState.uiBlocks,
                   contentType = { null },
               ) { uiBlock ->
                   uiBlock.renderUiBlock(
                       width = ValsaRaDefaults.defaultWidthFraction,
                       listeners = listeners
                   )
               }
           }
        }
    )
}

/**
 * Fills the available space and centres one indeterminate progress spinner, tinted with the theme
 * primary colour.
 */
@Composable
fun renderLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier,
            color = colorResource(id = R.color.theme_color_primary)
        )
    }
}
/**
 * Only onScrollDelta and isScrollingUp are required; every click callback defaults to null, and
 * each receiver decides what a missing one means.
 */
@Composable
fun renderTabletIndex(
    uiState: UIState,
    onScrollDelta: (Int) -> Unit,
    isScrollingUp: (Boolean) -> Unit,
    onStoryItemClicked: ((NewsStory) -> Unit)? = null,
    onStoryItemLongPressed: ((NewsStory) -> Unit)? = null,
    onChangeMyLocationClick: (() -> Unit)? = null,
    onAuthorTwitterHandleClick: ((String) -> Unit)? = null,
    onErrorRetry: (() -> Unit)? = null,
    onTeamsCarousalItemClick: ((Any) -> Unit)? = null,
    onFeaturedCarousalItemClick: ((Any) -> Unit)? = null,
    onGenericCarousalItemClick: ((Any?, Int) -> Unit)? = null,
    onVideoShortItemClick: ((Any?, news: Any?) -> Unit)? = null,
    onSectionClick: ((Any) -> Unit)? = null,
    onTopicsCarousalItemClick: ((Any) -> Unit)? = null,
    onSeeMoreClick: ((news: Any?, length: Int) -> Unit)? = null,
    onVideoHeroInfoClick: ((newsStory: NewsStory) -> Unit)? = null,
    onVideoHeroLongClick: ((newsStory: NewsStory) -> Unit)? = null,
    onVideoHeroPlayerClick: ((Any) -> Unit)? = null,
) {
    // Rebuilt on each recomposition from the current callbacks. onErrorRetry is left out because
    // only the error branch uses it.
    val listeners = LocalListeners(
        onStoryItemClicked = onStoryItemClicked,
        onStoryItemLongPressed = onStoryItemLongPressed,
        onChangeMyLocationClick = onChangeMyLocationClick,
        onAuthorTwitterHandleClick = onAuthorTwitterHandleClick,
        onTeamsCarousalItemClick = onTeamsCarousalItemClick,
        onFeaturedCarousalItemClick = onFeaturedCarousalItemClick,
        onGenericCarousalItemClick = onGenericCarousalItemClick,
        onVideoShortItemClick = onVideoShortItemClick,
        onSectionClick = onSectionClick,
        onTopicsCarousalItemClick = onTopicsCarousalItemClick,
        onSeeMoreClick = onSeeMoreClick,
        /**
         * Video hero interactions
         */
        onVideoHeroLongClick = onVideoHeroLongClick,
        onVideoHeroPlayerClick= onVideoHeroPlayerClick,
        onVideoHeroInfoClick = onVideoHeroInfoClick
    )

    // Remembered here, above the loading/error/content branch, so the scroll position stays while
    // renderTabletIndex stays in composition, even when the branch changes.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()

    // Keyed on listState, so the collector starts once and keeps running for as long as the same
    // state is remembered. The two locals persist between emissions and start at index 0, offset
    // 0, which is the initial list position.
    LaunchedEffect(listState) {
        var previousIndex = 0
        var previousOffset = 0
        // snapshotFlow reads both values in one snapshot and emits only when the pair differs from
        // the last one it emitted.
        snapshotFlow {
            listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
        }.collect { (index, offset) ->
            val indexChange = index - previousIndex
            // Example: moving from index 2 offset 300 to index 3 offset 50 gives indexChange 1 and
            // offsetChange -250.
            val offsetChange = offset - previousOffset

            // Saved before the zero check, so the next delta is measured from this position even
            // when this one is skipped.
            previousIndex = index
            previousOffset = offset

            // Calculate a delta that prioritizes index changes but also accounts for scroll within items
            val delta = (indexChange * 900) + offsetChange

            // The first emission (0, 0) gives zero and is skipped. Opposite index and offset
            // changes can also cancel out: index 2 offset 0 to index 1 offset 900 gives -900 + 900
            // = 0, so that move is not reported.
            if (delta == 0) return@collect
            // A negative delta means the content moved back toward the top. In the example above,
            // 900 - 250 = 650, so this reports false.
            isScrollingUp(delta < 0)
            // Integer division truncates toward zero. The example sends 130 and the reverse move
            // sends -130, but a delta from -4 to 4 sends 0 after isScrollingUp has already fired.
            onScrollDelta((delta / 5))
        }
    }


    // Loading is checked first, so a state that is both loading and in error shows the spinner.
    // The error screen appears only once loading is false.
    if (uiState.isLoading) {
        renderLoading()
    } else if (uiState.hasError) {
        // Shows the two error messages from the state. onRetry is passed through as is, and it may
        // be null.
        ErrorScreen(
            title = uiState.primaryErrorMessage,
            message = uiState.secondaryErrorMessage,
            onRetry = onErrorRetry
        )
    } else {
        // Reached only when the state is neither loading nor in error.
        renderContent(uiState, listeners, listState)
    }
}
/**
 * Matches the block type and calls the matching builder, passing the width fraction and only the
 * listeners that block type uses. The default of 0.9 equals the portrait fraction, but
 * renderContent always passes the current ValsaRaDefaults value. The carousel, author and section
 * wrappers drop a click whose item is null, and they also do nothing when the listener itself is
 * null.
 */
@Composable
fun UiBlock.renderUiBlock(
    width: Float = 0.9F,
    listeners: LocalListeners
) {
    // The built hero builder takes a width only, so the default height fraction set in
    // renderContent has no reader here. Commentary blocks get no long-press handler, and the
    // explore-topics carousel gets no width.
    when (this) {
        is UiBlock.HeroValsaRa -> heroValsaRa(
            widthFraction = width,
            onClick = listeners.onStoryItemClicked,
            onSecondaryClick = listeners.onStoryItemLongPressed
        )

        is UiBlock.MediumHorizontalThumbnailValsaRa -> mediumHorizontalThumbnailValsaRa(
            widthFraction = width,
            onClick = listeners.onStoryItemClicked,
            onSecondaryClick = listeners.onStoryItemLongPressed
        )

        is UiBlock.OpinionNewsValsaRa -> opinionNewsValsaRa(
            widthFraction = width,
            onClick = listeners.onStoryItemClicked,
            onSecondaryClick = listeners.onStoryItemLongPressed
        )

        is UiBlock.SemiMediumHorizontalThumbnailValsaRa -> semiMediumHorizontalThumbnailValsaRa(
            widthFraction = width,
            onClick = listeners.onStoryItemClicked,
            onSecondaryClick = listeners.onStoryItemLongPressed
        )

        is UiBlock.SmallHorizontalThumbnailValsaRa -> smallHorizontalThumbnailValsaRa(
            widthFraction = width,
            onClick = listeners.onStoryItemClicked,
            onSecondaryClick = listeners.onStoryItemLongPressed
        )

        is UiBlock.TwoThumbnailRowValsaRa -> twoThumbnailRowValsaRa(
            widthFraction = width,
            onClick = listeners.onStoryItemClicked,
            onSecondaryClick = listeners.onStoryItemLongPressed
        )

        is UiBlock.CommentaryBlock -> commentaryValsaRa(
            widthFraction = width,
            onClick = listeners.onStoryItemClicked,
        )

        is UiBlock.VideoHeroSection -> toVideoHeroContent(
            video = this.news,
            width = width,
            onVideoHeroPlayerClick = listeners.onVideoHeroPlayerClick,
            onVideoHeroInfoClick = listeners.onVideoHeroInfoClick,
            onVideoHeroLongClick = listeners.onVideoHeroLongClick
        )

        is UiBlock.TeamsCarousalUIModel -> this.ToTeamsCarousal(width,
            onItemClick = { it?.let { team -> listeners.onTeamsCarousalItemClick?.invoke(team) } })
        is UiBlock.FeaturedCarousalUIModel -> this.ToFeaturedCarousal(width = width,
            onItemClick = { it?.let { item -> listeners.onFeaturedCarousalItemClick?.invoke(item) } })
        is UiBlock.VideoShortsCarousal -> this.ToVideoShortCarousal(width,
            onItemClick = { newsStoryItem ->
                listeners.onVideoShortItemClick?.invoke(newsStoryItem, this.news)
            },
            // The see-more listener takes the items and how many there are.
            onShowAll = { items, _ -> listeners.onSeeMoreClick?.invoke(items, this.news.size) })
        is UiBlock.ExploreTopicsCarousalUIModel -> this.ToExploreTopicsCarousal(onItemClick = { it?.let { topic -> listeners.onTopicsCarousalItemClick?.invoke(topic) } })
        is UiBlock.CompartmentBlock -> this.ToCompartmentBlock(width,
            listeners = listeners)
        is UiBlock.ColoredNewsBlock -> this.ToColoredBlock(width = width, padding = ValsaRaDefaults.contentPadding, listeners = listeners)
        is UiBlock.Divider -> this.renderDivider(width)
        is UiBlock.VerticalSpacer -> Spacer(Modifier.height(this.height))
        // Advertisement and ChangeMyLocalBlock are matched by equality, not by type, so each is
        // one shared value with no data of its own. The advert gets only the width.
        UiBlock.Advertisement -> toAdvertisement(width)
        // The location listener is passed through as is, and it may be null.
        UiBlock.ChangeMyLocalBlock -> renderChangeLocalButton(width, onClick = listeners.onChangeMyLocationClick)
        is UiBlock.AuthorInfoBlock -> this.renderAuthorBlock(width, onClick = { handle -> handle?.let { listeners.onAuthorTwitterHandleClick?.invoke(it.toString()) } })
        is UiBlock.ScoreCardWithHeaderUIModel -> this.renderScorecardWithHeader(width)
        is UiBlock.SectionHeader -> this.renderSectionHeader(width, onSectionClick = { section -> section?.let { listeners.onSectionClick?.invoke(it) } })
        is UiBlock.SectionHeaderWithHighlightBar -> this.renderSectionHeaderWithHighlightBar(width)
    }
}
