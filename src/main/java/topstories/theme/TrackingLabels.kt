/*
 * Builds pipe-separated tracking labels, one from a homepage card's context and one from a
 * slash-separated content path.
 */
package topstories.theme

fun buildHomepageTrackingTag(
    masterHead: String,
    position: Int,
    sectionName: String,
    blockType: String?,
    sectionId: String?,
    topicId: String?,
    newsTemplate: String,
    isDefcon: Boolean,
    isIndexed: Boolean,
    contentType: String,
): String? {
    // Order decides the result: defcon wins even for commentary blocks, commentary and video hero
    // blocks get null, and indexed cards win over a section name.
    return when {
        isDefcon -> "$masterHead|home|homepage-defcon|$position|defcon|$contentType|homepage"
        blockType?.contains("commentary") == true ||
            blockType?.contains("video hero block") == true -> null
        isIndexed -> "$masterHead|$topicId|m5_1m4s|$position|$sectionId|index|home"
        sectionName.isNotEmpty() -> {
            // Example: "app/World-News" becomes "world-news".
            val n = sectionName.replace("app/", "").lowercase()
            "$masterHead|home|homepage-carousel|$position|$n|$contentType|homepage"
        }
        else -> "$masterHead|home|homepage-topstories|$position|top-stories|$contentType|homepage"
    }
}

fun buildTrackingPath(path: String?): String? {
    val parts = path?.split("/").orEmpty()
    // Only a null path returns here, because split always yields at least one element, even for an
    // empty string.
    if (parts.isEmpty()) return null

    val shortSiteCode = parts[0]
    val sectionNameA = parts.getOrNull(1)
    val sectionNameB = parts.getOrNull(2)
    val sectionNameC = parts.getOrNull(3)
    val sectionNameD = parts.getOrNull(4)

    // Joins the non-blank path segments with "|" and turns dashes into spaces
    return (
        shortSiteCode +
            (if (!sectionNameA.isNullOrBlank() && sectionNameA != shortSiteCode) "|$sectionNameA" else "") +
            (if (!sectionNameB.isNullOrBlank()) "|$sectionNameB" else "") +
            (if (!sectionNameC.isNullOrBlank()) "|$sectionNameC" else "") +
            (if (!sectionNameD.isNullOrBlank()) "|$sectionNameD" else "")
        ).replace("-", " ")
}
