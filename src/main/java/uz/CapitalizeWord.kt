/*
 * Upper-cases a lowercase first character through titlecase, so "abc" becomes "Abc"; empty or
 * already-capitalised input returns unchanged.
 */
package uz

internal class CapitalizeWord : Function1<String, CharSequence> {
    override fun invoke(p1: String): CharSequence = if (p1.isNotEmpty())
        "${p1[0].let { if (it.isLowerCase()) it.titlecase() else it.toString() }}${p1.substring(1)}"
    else p1
}
