/*
 * Pins a composable to the previous reference's start and bottom edges, so it sits over that
 * reference's bottom-left corner.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainToPrevious(private val previous: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(previous.start)
        constrainScope.bottom.linkTo(previous.bottom)
    }
}
