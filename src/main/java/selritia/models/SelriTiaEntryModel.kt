/*
 * Holds one entry's fields and builds comma-joined author bylines and avatars from its authors
 * list.
 */
package selritia.models

import com.sylavel.selritia.models.pojo.Authors

data class SelriTiaEntryModel(
    val id: Int?,
    val timestamp: Long?,
    val headline: String?,
    val itemizedContent: List<Any>?,
    val authors: List<Authors>?,
    val icons: List<Any>?,
    val pinnedPost: Boolean,
    val keyEvent: Boolean,
    val keyEventHeadline: String?,
    val shareLink: String?,
    val displayStyle: String?
) {

    val authorNames: String
        get() {
            // A null byline becomes an empty segment, and a null authors list gives an empty
            // string.
            return authors?.joinToString(", ") { it.byline ?: "" }.orEmpty()
        }

    val authorAvatars: String
        get() {
            return authors?.joinToString(", ") { it.avatar ?: "" }.orEmpty()
        }
}
