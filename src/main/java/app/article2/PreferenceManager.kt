package app.article2

/**
 * Keeps the ids of the articles the user has saved.
 */
interface PreferenceManager {
    /** Stores [articleIds] as the saved articles, in their order. */
    suspend fun saveSavedArticles(articleIds: List<String>)

    /** The saved articles' ids, in their order. */
    suspend fun savedArticles(): List<String>
}
