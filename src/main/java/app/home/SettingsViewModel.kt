package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.news.ContentSection
import com.news.analytics.NielsenManager
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsUserAuthState
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.EntitlementStore

/**
 * The settings screen's state: the reader's access, the signed-in account, and the analytics of
 * its rows, each tagged with the reader's access level once it is known.
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    val contentSection: LiveData<ContentSection> = EntitlementStore.entitlementFlow.asLiveData()

    val userAccount: LiveData<NewsAuProfile?>
        get() = (getApplication<Application>() as BaseApplication).authenticationApiHelper.profileData

    /** The Nielsen opt-out page; null while the Nielsen SDK is not started. */
    val nielsenUrl: String?
        get() = NielsenManager.getInstance(getApplication()).getOptOutURL()

    private var section: AnalyticsUserAuthState.AuthState? = null

    fun updateSection(section: AnalyticsUserAuthState.AuthState) {
        this.section = section
    }

    fun trackEvent(pageName: String, section: String? = null, position: Int, label: String) {
        AnalyticsTracker.getInstance().trackEvent(
            pageName, null, null,
            mapOf("section" to section, "position" to position, "label" to label, "userAuthState" to userAuthState()),
        )
    }

    fun trackPageView(pageName: String, pageTitle: String? = null) {
        AnalyticsTracker.getInstance().trackPageView(
            getApplication(), null, null, pageName,
            mapOf("pageTitle" to pageTitle, "userAuthState" to userAuthState()),
        )
    }

    private fun userAuthState(): String? = section?.userAuthenticationState
}
