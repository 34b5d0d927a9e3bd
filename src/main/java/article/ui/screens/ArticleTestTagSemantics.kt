/*
 * A semantics block that sets a node's test tag to the prefix from TopStoriesRouteHolder. It can
 * be used wherever a semantics lambda is expected.
 */
package article.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.webutil.TopStoriesRouteHolder

object ArticleTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = TopStoriesRouteHolder.getPrefix()
    }
}
