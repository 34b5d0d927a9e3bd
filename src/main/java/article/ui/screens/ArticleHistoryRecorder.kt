/*
 * Records a visited related-list article id, along with the list's experiment tracking info, into
 * shared Compose snapshot state; null ids and lists without tracking info are ignored.
 */
package article.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.article.model.ArticleBlock
import app.article.model.RelatedListBlock
import tracking.ExperimentTrackingInfo

private class ArticleHistoryRecorder(
    private val block: ArticleBlock,
    private val visitedIds: SnapshotStateList<String>,
    private val trackingState: MutableState<ExperimentTrackingInfo?>,
) : (String?) -> Unit {

    override fun invoke(articleId: String?) {
        articleId?.let {
            // The cast throws unless the block is a RelatedListBlock, and it runs only for
            // non-null ids.
            val experimentInfo = (block as RelatedListBlock).trackingInfo
            if (experimentInfo != null) {
                visitedIds.add(it)
                trackingState.value = experimentInfo
            }
        }
    }
}
