/*
 * Nullable fields for one more-coverage entry, with value equality over all four fields; two
 * entries whose fields are all null are equal.
 */
package app.article.model2

class MoreCoverageData(
    val id: String?,
    val link: String?,
    val thumbnail: String?,
    val title: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreCoverageData) return false

        if (id != other.id) return false
        if (link != other.link) return false
        if (thumbnail != other.thumbnail) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step. For example, a null id gives 0, then 31*0 plus the link
        // hash, so missing fields never throw.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MoreCoverageData(id=$id, link=$link, thumbnail=$thumbnail, title=$title)"
    }
}
