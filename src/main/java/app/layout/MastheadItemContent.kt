package app.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item content showing the masthead.
 */
@Composable
internal fun LazyItemScope.MastheadItemContent(masthead: @Composable () -> Unit) {
    // Lets a masthead composable be emitted as its own lazy-list item.
    masthead.invoke()
}
