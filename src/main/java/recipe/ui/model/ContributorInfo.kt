package recipe.ui.model

/**
 * The recipe's contributor as the page shows it: name, formatted date, profile image url and their
 * place among the authors.
 */
data class ContributorInfo(
    val name: String?,
    val date: String?,
    val url: String?,
    val order: Int?
)
