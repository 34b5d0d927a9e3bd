/*
 * Places an element topOffset below the parent's top and 12dp after the icon reference's end,
 * stretching its width to fill the space remaining up to the parent's end.
 */
package selritia.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class TextConstraint(private val topOffset : Dp, private val icon : ConstrainedLayoutReference) {
    fun constrainText(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top, margin = topOffset)
        start.linkTo(icon.end, margin = 12.dp)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
}
