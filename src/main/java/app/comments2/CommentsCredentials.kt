/*
 * Holds a single token string that may be null.
 */
package app.comments2

data class CommentsCredentials(
    val credentialsIdToken: String?
)
