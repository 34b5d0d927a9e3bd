/*
 * When onClick is set, passes it items' last element; an empty list throws.
 */
package uz

internal class LastItemClickCopy(private val onClick: Function1<Any, Unit>?, private val items: List<Any>) : Function0<Unit> {
    override fun invoke() {onClick?.invoke(items.last())}
}
