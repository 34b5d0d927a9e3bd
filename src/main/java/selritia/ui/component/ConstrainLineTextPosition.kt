/*
 * Places an element to the end side of a given line reference, startMargin below the parent's top,
 * and lets it fill the remaining width up to the parent's end.
 */
package selritia.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * lineRef must belong to the same ConstraintLayout as the element being constrained, because its
 * end edge is the start anchor.
 */
class ConstrainLineTextPosition(
    private val startMargin: Dp,
    private val lineRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
            margin = startMargin,
        )
        constrainAs.start.linkTo(
            anchor = lineRef.end,
            margin = 20.dp,
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
        )
        // The width runs from lineRef's end plus 20 dp to the parent's end, so longer content
        // wraps within that span.
        constrainAs.width = Dimension.fillToConstraints
    }
}
