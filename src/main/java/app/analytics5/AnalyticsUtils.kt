/*
 * Turns a news story model into analytics fields, tags and page names, and sets up tracking when
 * the app starts. populateStoryFields copies story data onto an event and returns the same event
 * for chaining. buildStoryTag and buildPageName work out the same video, embed and comments flags
 * and pass them to AnalyticsPayloadFactory. configureAdTracking stores the ad consent in the
 * background, and initAnalytics creates the tracker and sends a launch event.
 */
package app.analytics5

import android.app.Application
import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sylavel.android_analytics.AdConsent
import com.sylavel.android_analytics.AdConsentStore
import com.sylavel.android_analytics.AnalyticsListener
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.heraldsun.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.analytics.payload.AnalyticsPayloadFactory

import analytics.enums.AccessLevel
import analytics.enums.AnalyticsEventData

/** Populates the news analytics object from the story model */
fun AnalyticsEventData.populateStoryFields(
    story: NewsStory?
): AnalyticsEventData {

    // An empty byline is stored as null, the same as a missing story, so consumers only ever see
    // null or a non-empty byline.
    val byline = story?.byline
    this.byLine =
        if (byline.isNullOrEmpty() || story == null) {
            null
        } else {
            story.byline
        }

    this.publishedDate = story?.dateLive
    this.articleName = story?.title?.lowercase()
    this.source = story?.originalSource
    this.articleId = story?.id

    // Only a PREMIUM paid status gives RESTRICTED; any other status, and a null story, counts as
    // FREE.
    this.accessLevel =
        if (story?.paidStatus == PaidStatus.PREMIUM) AccessLevel.RESTRICTED else AccessLevel.FREE

    return this
}

fun Application.configureAdTracking() {

    // Uses the IO dispatcher because reading advertising ID info blocks and must not run on the
    // main thread.
    ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
        val adConsentStore = AdConsentStore(this@configureAdTracking)
        // With limit-ad-tracking on, consent is OPTOUT; any exception also gives OPTOUT, so OPTIN
        // is stored only after a successful read.
        val adConsent: AdConsent = try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(this@configureAdTracking)
            if (info.isLimitAdTrackingEnabled) AdConsent.OPTOUT else AdConsent.OPTIN
        } catch (e: Exception) {
            e.printStackTrace()
            AdConsent.OPTOUT
        }

        adConsentStore.userAdConsent = adConsent
    }
}

fun Application.initAnalytics() {

    val tracker = AnalyticsTracker.create(
        this,
        getString(R.string.analytics_brand_name),
        getString(R.string.analytics_site_name),
        object : AnalyticsListener {}
    )
    // initialize runs before the first track call; the launch event passes null fields and an
    // empty map.
    tracker.initialize()

    tracker.track(
        this,
        getString(R.string.analytics_brand_name),
        getString(R.string.analytics_site_name),
        AnalyticsHelper.AnalyticsEvent.LaunchEvent.toString(),
        null,
        null,
        HashMap<String, String>()
    )

}

fun NewsStory.buildStoryTag(): String? {
    // Flags: story type, presence of video, presence of embed, and whether comments are allowed
    val storyType = contentType.name
    val videoFlag = containsVideo()
    val commentFlag = isCommentsAllowed()
    // True only when the body exists and has a Custom element whose model matches the fixed embed
    // name ignoring case; a null body gives null, which == true turns into false.
    val embedFlag = body?.any {
        it is Custom && "nca-et-embed".equals(it.model, ignoreCase = true)
    } == true

    return AnalyticsPayloadFactory.resolveContentType(
        storyType,
        videoFlag,
        embedFlag,
        commentFlag
    )


}

fun NewsStory.buildPageName(context: Context): String {
    val prefix      = context.getString(R.string.analytics_page_name_prefix)

    val sectionRoute    = primarySection?.route
    val storyType       = contentType?.name
    val videoFlag       = containsVideo()
    val commentFlag     = isCommentsAllowed()

    val embedFlag       = body?.any {
        it is Custom && "nca-et-embed".equals(it.model, ignoreCase = true)
    } == true

    val storyTitle      = title?.lowercase()

    return AnalyticsPayloadFactory.buildArticlePageName(
        prefix,
        sectionRoute,
        storyType,
        videoFlag,
        embedFlag,
        commentFlag,
        storyTitle
    )
}
