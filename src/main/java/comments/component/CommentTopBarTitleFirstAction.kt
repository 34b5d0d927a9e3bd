/*
 * Empty onCloseClick handler for the sample top bar; closing does nothing.
 */
package comments.component

internal object CommentTopBarTitleFirstAction : () -> Unit {

    override fun invoke() {

    }

}
