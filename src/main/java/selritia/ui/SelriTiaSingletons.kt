/*
 * Holds a shared lazy-list item lambda that adds 55 dp of vertical space.
 */
package selritia.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SelriTiaSingletons {
    /**
     * Stored once in the object, so every use refers to the same lambda instance.
     */
    val itemSpacerContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(55.dp))
    }
}
