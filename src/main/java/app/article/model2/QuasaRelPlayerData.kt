/*
 * Player details for an article's media: nullable ids plus a required duration, with value
 * equality and a hash that agree field by field.
 */
package app.article.model2

class QuasaRelPlayerData(
    val articleId: String?,
    val projectId: Int?,
    val contentId: String?,
    val contentDuration: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuasaRelPlayerData) return false

        if (articleId != other.articleId) return false
        if (projectId != other.projectId) return false
        if (contentId != other.contentId) return false
        // Float.compareTo gives a total order, so a NaN duration equals another NaN and 0.0
        // differs from -0.0. This matches Float.hashCode below, which hashes by the float's bits.
        if (contentDuration.compareTo(other.contentDuration) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = articleId?.hashCode() ?: 0
        result = 31 * result + (projectId?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + contentDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuasaRelPlayerData(articleId=$articleId, projectId=$projectId, " +
               "contentId=$contentId, contentDuration=$contentDuration)"
    }
}
