/*
 * Puts an element under the given text reference, 8dp below it unless value is empty, aligned with
 * that text's start and stretched to fill the width up to the parent's end.
 */
package selritia.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class SubtextConstraint(private val text : ConstrainedLayoutReference, private val value: String) {
    fun constrainSubtext(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(text.bottom, margin = if (value.isEmpty()) 0.dp else 8.dp)
        start.linkTo(text.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
}
