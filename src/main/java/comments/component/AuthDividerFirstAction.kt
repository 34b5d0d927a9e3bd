/*
 * Empty click handler that AuthDividerLambda passes to AuthScreen; calling it does nothing.
 */
package comments.component

internal object AuthDividerFirstAction : () -> Unit {

    override fun invoke() {
    }

}
