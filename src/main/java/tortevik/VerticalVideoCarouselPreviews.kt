/*
 * Groups one preview lambda, carouselPreview, whose body emits no composables.
 */
package tortevik

import androidx.compose.runtime.Composable

object VerticalVideoCarouselPreviews {
    val carouselPreview: @Composable () -> Unit = {
    }
}
