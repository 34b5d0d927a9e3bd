package login

import com.sylavel.au.newsauthapi.auth.model.NewsAuUserCredentials

/**
 * The steps of one login or sign-up, as its flow emits them.
 */
sealed class LoginState {
    object Loading : LoginState()

    class Success(val credentials: NewsAuUserCredentials) : LoginState()

    /** The login page's state check failed; the login may simply be started again. */
    object Retry : LoginState()

    class Failure(val message: String) : LoginState()
}
