/*
 * Card data with value equality over title, icon, slug and url. The identifier inherited from
 * IdentifiedBase plays no part in equals or hashCode.
 */
package app.games.model

class GameCardModel(
    private val title: String?,
    private val icon: String?,
    private val slug: String?,
    private val url: String?,
) : IdentifiedBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameCardModel) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (slug != other.slug) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash, where a null field adds 0, so objects that are equal
        // under equals get equal hashes.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GamesCardUIModel(title=$title, icon=$icon, slug=$slug, url=$url)"
    }
}
