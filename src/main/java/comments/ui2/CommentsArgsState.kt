/*
 * Pairs an optional raw argument string with the required comments arguments.
 */
package comments.ui2

import com.sylavel.comments.models.CommentsArgs

data class CommentsArgsState(
    val arguments: String? = null,

    val commentsArgs: CommentsArgs
) {
    override fun toString(): String = "UiState(arguments=$arguments, commentsArgs=$commentsArgs)"
}
