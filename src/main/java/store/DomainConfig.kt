package store

/**
 * The selected environment's base domain, set at start.
 */
object DomainConfig {
    @JvmStatic
    var baseDomain: String? = null
}
