/*
 * Empty onSortClick handler for the sample top bar; tapping sort does nothing.
 */
package comments.component

internal object CommentTopBarTitleSecondAction : () -> Unit {

    override fun invoke() {

    }

}
