package app.auth

/**
 * Which page the web login opens on; getMode() is the value sent as its "open" parameter.
 */
enum class AuthMode(private val mode: String) {
    LOGIN("login"),
    SIGN_UP("signup");

    fun getMode(): String = mode
}
