/*
 * Provides a lazy-list item for the activity list that shows a loading spinner centred in a
 * full-width, 100 dp high row, coloured from the current comment colour tokens.
 */
package comments.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import comments.design.LocalCommentColors

object MyActivityComposables {

    val myActivityItemLambda: @Composable LazyItemScope.() -> Unit = {
        val alignment1 =
            androidx.compose.ui.Alignment.Center
        val height = 100.dp
        val modifier2 = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .height(height)
        val contentAlignment2 = androidx.compose.ui.Alignment.TopStart
        val propagateMinConstraints2 = false
        Box(
            modifier2,
            contentAlignment2,
            propagateMinConstraints2
        ) {
            // align here overrides the Box's TopStart alignment for the spinner alone, which
            // centres it in the fixed-height row.
            val modifier3 = androidx.compose.ui.Modifier.align(alignment1)
            // The colour is read from LocalCommentColors.current rather than a fixed constant, so
            // it follows whichever tokens are in effect.
            CircularProgressIndicator(
                modifier3,
                color = LocalCommentColors.current.actionColorPrimary
            )
        }
    }
}
