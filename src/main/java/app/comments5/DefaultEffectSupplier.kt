/*
 * Supplies the default navigation effect when invoked with no arguments.
 */
package app.comments5

import comments.ui2.CommentNavigation

/**
 * Default effect supplier
 */
internal object DefaultEffectSupplier : () -> CommentNavigation {
    override fun invoke() = CommentNavigation.Default
}
