/*
 * Holds one shared composable lambda that draws a live kicker labeled "Live".
 */
package app.article.composables

import androidx.compose.runtime.Composable
import commonui.composables.LiveKicker

object VideoCarouselItemSingletons {
    val liveLabel: @Composable () -> Unit = {
        LiveKicker("Live")
    }
}
