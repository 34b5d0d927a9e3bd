package app.puzzle

/**
 * Puzzle model.
 *
 * @property contentType  e.g. PROMO
 */
data class Puzzle(
    val id: String,
    val headline: String,
    val standfirst: String,
    val link: String,
    val imageUrl: String?,
    val difficulty: String = "",
    val collectionId: String = "",
    val contentType: String = "PROMO",
    val description: String = "",
    val byline: String = "",
    val originalSource: String = "",
    val dateUpdated: String? = null,
    val dateLive: String? = null,
    val paidStatus: String = "NON_PREMIUM",
    val commentsAllowed: Boolean = true,
)
