package gift

/**
 * Where the gifting services live, set at start from the selected environment.
 */
object GiftConfig {
    var profileUrl: String? = null
    var detailsUrl: String? = null
}
