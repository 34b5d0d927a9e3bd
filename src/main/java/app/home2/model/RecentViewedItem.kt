package app.home2.model

/** A recipe the user opened from search: its id and the title shown under "recently viewed". */
data class RecentViewedItem(
    val recipeId: String,
    val title: String
)
