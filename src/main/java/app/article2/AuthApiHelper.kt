package app.article2

/**
 * The user the article screen tracks experiment events for.
 */
interface AuthApiHelper {
    val currentUser: CurrentUser

    /** [userId] is null or blank while nobody is signed in. */
    data class CurrentUser(val userId: String?)
}
