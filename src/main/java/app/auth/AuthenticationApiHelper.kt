package app.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.session.AuthSessionManager
import com.sylavel.au.newsauthapi.auth.model.AuthenticationConfig
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import com.sylavel.au.newsauthapi.galvilor.GalvilorApiService
import com.sylavel.handset.utils.AuthConfigHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's access to the signed-in account, injected as one instance for the whole app. It sets
 * up the AuthManager with the app's authentication config and the access-decision service of the
 * chosen environment.
 */
class AuthenticationApiHelper(application: Application) {

    val authManager: AuthManager = AuthConfigHolder.buildAuthConfig(application).let { config ->
        AuthManager.initialize(config, galvilorApiService(config), application)
    }

    /** The stored profile of the signed-in reader, null when nobody is signed in. */
    val profileData: LiveData<NewsAuProfile?>
        get() = MutableLiveData(authManager.profile)

    val sessionHolder: SessionHolder
        get() = SessionHolder(authManager.credentialsManager)

    class SessionHolder(val sessionManager: AuthSessionManager?) {
        /** The session keeps a subscriber flag and no plan (see ReceiptSubscriptionChecker), so the plan is unknown. */
        fun getSubscriptionType(): String? = null
    }

    private fun galvilorApiService(config: AuthenticationConfig): GalvilorApiService =
        Retrofit.Builder()
            .baseUrl(config.galvilorBaseUrl.getValue(config.envMode))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GalvilorApiService::class.java)
}
