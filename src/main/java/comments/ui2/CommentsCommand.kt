/*
 * Commands that either set the comments argument from an encoded string or clear it.
 */
package comments.ui2

sealed class CommentsCommand {
    data class SetCommentsArgument(val encodeStringArg: String) : CommentsCommand()

    object ClearCommentsArgument : CommentsCommand()

}
