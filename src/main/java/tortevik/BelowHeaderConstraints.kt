package tortevik

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Category row: from the parent start to 16dp before the image, aligned with its top.
internal class BelowHeaderConstraints(private val headerRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Width fills the space between the constraints. For a 360dp parent with a 126dp image, the
     * row is 360 − 126 − 16 = 218dp wide.
     */
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(headerRef.top)
            start.linkTo(parent.start)
            end.linkTo(headerRef.start, margin = 16.dp)
            width = Dimension.fillToConstraints
        }
    }
}
