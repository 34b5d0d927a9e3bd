/*
 * Pins an element to its parent's start edge with an 8 dp margin and stretches it from the
 * parent's top to its bottom, so it can act as a full-height vertical line.
 */
package selritia.ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainLineStart : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
        )
        constrainAs.bottom.linkTo(
            anchor = constrainAs.parent.bottom,
        )
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = 8.dp,
        )
        // fillToConstraints makes the height follow the top and bottom links; without it the
        // element keeps its own height and is only centred between them.
        constrainAs.height = Dimension.fillToConstraints
    }
}
