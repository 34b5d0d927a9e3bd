package tortevik

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Headline: below the category row, from the parent start up to the image.
internal class BetweenHeaderConstraints(private val headerRef: ConstrainedLayoutReference, private val bodyRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * There is no end margin here. For a 360dp parent, the headline spans 234dp, and the caller's
     * 16dp end padding leaves 218dp for text.
     */
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(headerRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(bodyRef.start)
            width = Dimension.fillToConstraints
        }
    }
}
