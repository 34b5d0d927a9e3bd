package tortevik

import androidx.compose.ui.text.TextLayoutResult as m0_2

/**
 * The default onTextLayout for the headline. It ignores the layout result.
 */
object NoOpNodeCoordinatesConsumer : (m0_2) -> Unit {
    override fun invoke(p1: m0_2) {}
}
