package events

/**
 * The user's login state, posted (sticky) on the EventBus when it changes: logged out, registered
 * or a full subscriber, with the status and type that analytics reports for it.
 */
class LoginEvent(
    val loginState: LoginState,
    val authStatus: String? = null,
    val authType: String? = null,
) {
    enum class LoginState {
        LOGGED_OUT,
        REGISTERED_USER,
        FULL_SUBSCRIBER,
    }

    fun isLoggedIn(): Boolean = loginState != LoginState.LOGGED_OUT
}
