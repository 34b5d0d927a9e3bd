package video

/**
 * The Brightcove environment a player loads from; value is its index in the account id and
 * policy key arrays (0 PROD, 1 SIT, 2 UAT).
 */
enum class Environment(val value: Int) {
    PROD(0),
    SIT(1),
    UAT(2)
}
