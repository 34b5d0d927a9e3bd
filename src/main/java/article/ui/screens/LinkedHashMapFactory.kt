/*
 * Supplies a new, empty, insertion-ordered map on each call, never null.
 */
package article.ui.screens

internal object LinkedHashMapFactory : () -> Map<Any, Any>? {
    override fun invoke(): Map<Any, Any>? = linkedMapOf()
}
