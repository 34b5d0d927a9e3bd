/*
 * When onClick is set, passes it items[1]; fewer than two items throws.
 */
package uz

internal class SecondItemClick(private val onClick: Function1<Any, Unit>?, private val items: List<Any>) : Function0<Unit> {
    override fun invoke() {onClick?.invoke(items[1])}
}
