/*
 * Two-argument string callback whose body is empty, ignoring both arguments.
 */
package uz

internal class NoopHandlerD : Function2<String, String?, Unit> {
    override fun invoke(p1: String, p2: String?) {}
}
