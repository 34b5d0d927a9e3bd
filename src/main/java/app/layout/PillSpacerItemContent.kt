package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Item content with a spacer of the pill spacer height.
 */
@Composable
internal fun LazyItemScope.PillSpacerItemContent(pillSpacerHeight: Dp) {
    // The height is applied unchecked here; StoriesLazyColumnBuilder only calls this with a
    // positive height.
    Spacer(modifier = Modifier.height(pillSpacerHeight))
}
