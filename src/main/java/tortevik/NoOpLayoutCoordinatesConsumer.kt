/*
 * Ignores every TextLayoutResult; used as the category text's layout callback.
 */
package tortevik

import androidx.compose.ui.text.TextLayoutResult

object NoOpLayoutCoordinatesConsumer : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {}
}
