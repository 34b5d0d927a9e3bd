package sdk.pendo.io.configuration

/**
 * The server environment the SDK is set up against.
 */
enum class Environment {
    DEV, STAGING, PRODUCTION
}
