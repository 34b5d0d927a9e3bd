package app.auth

/**
 * The environments the app can run against, by the env mode stored in the app preferences.
 */
enum class AuthEnvironment(val value: Int) {
    PROD(0),
    SIT(1),
    UAT(2),
}
