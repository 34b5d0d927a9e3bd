package tortevik

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Image: pinned to the top end of the parent, 35% of its width.
internal object CenterBiasConstraints : (ConstrainScope) -> Unit {
    /**
     * Height is left to the content. For a 360dp parent, the image is 126dp wide.
     */
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            width = Dimension.percent(0.35f)
        }
    }
}
