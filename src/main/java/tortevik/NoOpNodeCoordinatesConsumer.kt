/*
 * Ignores every TextLayoutResult; used as the headline's layout callback.
 */
package tortevik

import androidx.compose.ui.text.TextLayoutResult

object NoOpNodeCoordinatesConsumer : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {}
}
