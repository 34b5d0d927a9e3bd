/*
 * Value holder tying an article to a match by id and sport, plus the isSoo flag, compared field by
 * field.
 */
package app.article.model2

class MatchArticleData(
    val matchId: String,
    val sport: String,
    val isSoo: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchArticleData) return false

        if (matchId != other.matchId) return false
        if (sport != other.sport) return false
        if (isSoo != other.isSoo) return false

        return true
    }

    /**
     * Folds each field into the hash with the usual multiply-by-31 step, so equal instances always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = matchId.hashCode()
        result = 31 * result + sport.hashCode()
        result = 31 * result + isSoo.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchArticleData(matchId=$matchId, sport=$sport, isSoo=$isSoo)"
    }
}
