package selritia.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListState
import app.flags.SelriTiaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import selritia.events.SelriTiaAction

/** Scrolls the live blog to the post with this id, loading the remaining posts when it is not shown yet. */
fun CoroutineScope.scrollToKey(viewModel: SelriTiaViewModel, listState: LazyListState, key: String) {
    launch {
        val index = viewModel.findOrLoadItemIndex(key)
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
}

/** Offers the post's link to the share sheet. */
fun sharePostLinkClicked(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, link: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, link)
    launcher.launch(Intent.createChooser(send, null))
}

/** Shows all key highlights, or only the first ones again. */
fun onShowMoreButtonClicked(viewModel: SelriTiaViewModel) {
    viewModel.handleEvent(SelriTiaAction.ReloadSelriTia)
}

/** Expands the post's paragraphs when they are collapsed ([expanded] false) and collapses them otherwise. */
fun dispatchIndexedEvent(viewModel: SelriTiaViewModel, groupId: Int, expanded: Boolean) {
    viewModel.handleEvent(SelriTiaAction.ClickShowMoreParagraphButton(groupId, expanded))
}
