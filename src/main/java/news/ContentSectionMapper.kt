package news

import app.news.ContentSection
import app.news.isLoggedIn
import app.news.isSubscribed
import com.sylavel.android_analytics.model.AnalyticsUserAuthState

/**
 * The reader's access as the analytics section of the settings pages reports it.
 */
object ContentSectionMapper {

    fun toSection(contentSection: ContentSection): AnalyticsUserAuthState.AuthState = when {
        contentSection.isSubscribed() -> AnalyticsUserAuthState.AuthState.SUBSCRIBER
        contentSection.isLoggedIn() -> AnalyticsUserAuthState.AuthState.REGISTERED
        else -> AnalyticsUserAuthState.AuthState.ANONYMOUS
    }
}
