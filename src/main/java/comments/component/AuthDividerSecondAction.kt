/*
 * Empty handler passed to AuthScreen alongside AuthDividerFirstAction; calling it has no effect.
 */
package comments.component

internal object AuthDividerSecondAction : () -> Unit {

    override fun invoke() {
    }

}
