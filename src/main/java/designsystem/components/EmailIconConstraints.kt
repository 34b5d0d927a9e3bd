/*
 * Pins a composable to its parent's top-start corner; EOLBanner uses this for its icon.
 */
package designsystem.components

import androidx.constraintlayout.compose.ConstrainScope

object EmailIconConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
