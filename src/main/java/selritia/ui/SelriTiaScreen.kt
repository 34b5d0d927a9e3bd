/*
 * Renders the live blog from SelriTiaViewModel's state. SelriTiaScreen owns the list state, a
 * coroutine scope, a page counter and a share launcher, and hands them to SelriTiaRow, which picks
 * one composable for each UI model type. The view model's uiStateFlow supplies the rows and the
 * update button, and its hasMoreEntriesState and refreshingState flags gate the load-more item and
 * the re-scroll. Clicks reach the view model through handleEvent or through helpers built with it,
 * and scroll positions go back to it for as long as the screen is composed.
 */
package selritia.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flags.SelriTiaViewModel
import com.sylavel.selritia.R
import com.sylavel.selritia.ui.uimodels.BylineFullDetailUiModel
import com.sylavel.selritia.ui.uimodels.HeadlineUiModel
import com.sylavel.selritia.ui.uimodels.HeroImageUiModel
import com.sylavel.selritia.ui.uimodels.KeyHighlightDateTimeUiModel
import com.sylavel.selritia.ui.uimodels.KeyHighlightEventUiModel
import com.sylavel.selritia.ui.uimodels.KeyHighlightHeadlineUIModel
import com.sylavel.selritia.ui.uimodels.KeyHighlightShowMoreLessButtonUiModel
import com.sylavel.selritia.ui.uimodels.LiveKickerUiModel
import com.sylavel.selritia.ui.uimodels.RouteUiModel
import com.sylavel.selritia.ui.uimodels.SelriTiaEntryHtmlUiModel
import com.sylavel.selritia.ui.uimodels.SelriTiaJoinConversationUiModel
import com.sylavel.selritia.ui.uimodels.StandFirstUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import kotlinx.coroutines.CoroutineScope
import selritia.events.SelriTiaAction
import selritia.ui.component.HeroImageContentRow
import selritia.ui.component.HtmlParagraphRow
import selritia.ui.component.LiveKicker
import selritia.ui.component.SectionRow
import selritia.ui.component.SelriTiaJoinConversationButtonRow
import selritia.ui.component.SelriTiaUpdateFab
import selritia.ui.component.StandFirstRow
import selritia.ui.component.TimelineContainer
import selritia.ui.component.headlineBylineRow
import selritia.ui.component.headlineRow
import selritia.ui.design.LocalSelriTiaTheme

/**
 * The live blog screen: the rows of [viewModel]'s state in one list (route, live kicker, headline,
 * stand first, byline, hero, key highlights, then the posts), a "load more" button while posts are
 * left, and the "new updates" button when a poll has found newer posts. Back calls [onBackClick].
 */
@Composable
fun SelriTiaScreen(
    viewModel: SelriTiaViewModel,
    onBackClick: () -> Unit = {},
    onPairSelected: (pairId: String, value: String) -> Unit = { _, _ -> },
    onPairDismissed: (pairId: String, value: String) -> Unit = { _, _ -> },
) {
    // Collected into Compose state, so each emission recomposes the screen; the rows, the item
    // count and the update button all read state.value.
    val state = viewModel.uiStateFlow.collectAsState()
    // Remembered across recompositions; it keys the scroll effect below and is passed to every
    // row, so a click scrolls this same list.
    val listState = rememberLazyListState()
    // Tied to this composition: coroutines launched from row clicks are cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Page counter for load more: each click raises page.value by one and sends the raised number
    // with LoadMoreLiveBlogsPost.
    val page = remember(MutableStateHolderFactory)
    // Passed down to the post rows for sharing; any result that comes back goes to
    // IgnoreActivityResult::onResult.
    val shareLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        IgnoreActivityResult::onResult,
    )

    // Takes the system back press while the screen is composed; with the default empty
    // onBackClick, a back press does nothing.
    BackHandler(onBack = onBackClick)
    // Keyed on the remembered listState, so recomposition does not restart it. The pending-item
    // scroll runs first, because collect suspends until the effect is cancelled. Each new value
    // read by FirstVisibleIndexGetter then goes to the collector.
    LaunchedEffect(listState) {
        AnimateScrollToPendingItem(context, listState, viewModel)(this)
        val collector = ScrollIndexCollector(viewModel)
        snapshotFlow(FirstVisibleIndexGetter(listState)).collect { collector(it) }
    }
    // After "new updates" has reloaded the posts, the list goes to the first post.
    if (viewModel.refreshingState) {
        // Restarts each time entries changes while refreshingState is true; when the flag turns
        // false, the effect leaves composition and is cancelled.
        LaunchedEffect(state.value.entries) { ScrollToSavedItem(viewModel, listState)(this) }
    }

    Box(Modifier.fillMaxSize()) {
        // Every entry must be a UIModel for the cast below, and ItemIdLookup's keys must be unique
        // within the list.
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            items(
                count = state.value.entries.size,
                key = ItemIdLookup(state),
                contentType = ItemsKeyProvider,
            ) { index ->
                SelriTiaRow(state.value.entries[index] as UIModel, viewModel, listState, scope, shareLauncher)
            }
            // The load-more item is added only while the view model reports posts left to load.
            if (viewModel.hasMoreEntriesState) {
                item {
                    KeyHighlightButton(
                        caption = stringResource(R.string.selritia_load_more),
                        onClick = {
                            page.value += 1
                            viewModel.handleEvent(SelriTiaAction.LoadMoreLiveBlogsPost(page.value))
                        },
                    )
                }
            }
            item(content = SelriTiaSingletons.itemSpacerContent)
        }
        if (state.value.showUpdateButton) {
            SelriTiaUpdateFab(
                count = state.value.numberOfUpdatesAvailable,
                onClick = SendViewActionOnClick(viewModel),
            )
        }
    }
}

/**
 * Chooses one row by the model's runtime type. Any other UIModel type draws nothing, as do
 * branches whose value or condition is missing, such as a null route or byline or a kicker that is
 * not live.
 */
@Composable
private fun SelriTiaRow(
    model: UIModel,
    viewModel: SelriTiaViewModel,
    listState: LazyListState,
    scope: CoroutineScope,
    shareLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    when (model) {
        is RouteUiModel -> model.route?.let { SectionRow(routeSlug = it) }
        is LiveKickerUiModel -> if (model.isLive) {
            LiveKicker(
                text = stringResource(R.string.desc_live),
                lastUpdatedAt = model.updatedAt,
                modifier = Modifier.padding(start = 24.dp),
                backgroundColor = LocalSelriTiaTheme.current.pillBackgroundColor,
            )
        }
        is HeadlineUiModel -> headlineRow(model.headline)
        is StandFirstUiModel -> StandFirstRow(model.standFirst)
        is BylineFullDetailUiModel -> model.bylines?.let {
            Text(text = it, modifier = Modifier.padding(horizontal = 24.dp), color = LocalSelriTiaTheme.current.detailColor)
        }
        is HeroImageUiModel -> HeroImageContentRow(imageUrl = model.url, title = model.caption, onImageClick = { _, _ -> })
        is KeyHighlightHeadlineUIModel -> Text(
            text = stringResource(R.string.selritia_key_highlights),
            modifier = Modifier.padding(horizontal = 26.dp, vertical = 8.dp),
        )
        is KeyHighlightDateTimeUiModel -> Text(text = model.dateTime, modifier = Modifier.padding(horizontal = 26.dp))
        is KeyHighlightEventUiModel -> KeyHighlightItem(
            modifier = Modifier.fillMaxWidth().clickable(onClick = RefreshOnVideoClick(model, scope, viewModel, listState)),
            title = model.postTime,
            value = model.keyEventContent,
        )
        is KeyHighlightShowMoreLessButtonUiModel -> if (model.shouldRenderButton) {
            // The caption follows showMore: true offers all highlights, false offers fewer.
            KeyHighlightButton(
                caption = stringResource(if (model.showMore) R.string.selritia_show_all_highlights else R.string.selritia_show_fewer_highlights),
                onClick = ShowMoreButtonClickHandler(viewModel),
            )
        }
        is SelriTiaEntryHtmlUiModel -> Column {
            // EntryBuilder sets headline, postTime and authorNames only on a post's first
            // paragraph row, so the label and headline appear once per post.
            if (model.headline != null) {
                TimelineContainer(label = model.postTime, showLabel = true) {
                    headlineBylineRow(model.headline, model.authorNames.orEmpty())
                }
            }
            // For a five-paragraph post, EntryBuilder gives rows 1 to 3 showBody, row 4 only the
            // read-more button, and row 5 nothing to draw.
            if (model.showBody) {
                HtmlParagraphRow(rowText = model.entryHtmlContent)
            }
            // The caption follows showAll: true reads "read more", false "read less"; EntryBuilder
            // starts the button with showAll true.
            if (model.showReadMore) {
                KeyHighlightButton(
                    caption = stringResource(if (model.showAll) R.string.selritia_read_more else R.string.selritia_read_less),
                    onClick = ReadMoreToggleAction(model, viewModel),
                )
            }
            // Share is offered only on a post's first row, the one with a headline, and only when
            // its link is not blank.
            if (model.headline != null && !model.shareLink.isNullOrBlank()) {
                KeyHighlightButton(
                    caption = stringResource(R.string.selritia_share_post),
                    onClick = { SharePostLinkHandler(shareLauncher)(model.shareLink) },
                )
            }
        }
        is SelriTiaJoinConversationUiModel -> SelriTiaJoinConversationButtonRow(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            label = stringResource(R.string.selritia_join_conversation),
        )
        else -> Unit
    }
}
