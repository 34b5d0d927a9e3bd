package tortevik

import androidx.compose.ui.text.TextLayoutResult as m0_2

/**
 * The default onTextLayout for the category text. It ignores the layout result.
 */
object NoOpLayoutCoordinatesConsumer : (m0_2) -> Unit {
    override fun invoke(p1: m0_2) {}
}
