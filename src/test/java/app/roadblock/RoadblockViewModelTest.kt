/*
 * Checks the article roadblock a reader without a subscription sees: the view model is built on
 * the app's real resource, build-config, receipt and auth objects, with trackers that do nothing.
 * A load-page event starts the work, and the test polls the state until the heading and the
 * free-trial flag settle. It then checks that the store reports unpaid and that the state shows
 * the subscribe message with no trial or intro pricing.
 */
package app.roadblock

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthenticationApiHelper
import app.di.AppModule
import app.tracking3.AudioTrackingMetaData
import appconfig.BuildConfigUtil
import appconfig.ResourceProvider
import audiotracking.AudioAnalyticsTracker
import events.PageViewEvent
import com.news.receipt.ReceiptService
import com.sylavel.taldatia.alvatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.ArticleFeed
import uistate.IntroEvent

// On the Handset, a reader without a subscription hits the article roadblock: it asks them to
// subscribe, shows the subscription block with its log-in offer, and, as the store answers unpaid,
// offers no trial or intro price.
@RunWith(RobolectricTestRunner::class)
class RoadblockViewModelTest {

    @Test
    fun articleRoadblockOffersSubscribingWhileUnpaid() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val receiptService = ReceiptService(app)
        val authHelper = AuthenticationApiHelper(app)
        val viewModel = RoadblockViewModel(
            ResourceProvider(app),
            BuildConfigUtil(app),
            AppModule.provideAuthRepository(authHelper, receiptService, authHelper.authManager),
            object : ArticleFeed {
                // The no-op trackers keep analytics out of the run; the state under test does not
                // depend on them.
                override fun track(event: PageViewEvent) = Unit
            },
            object : AudioAnalyticsTracker {
                override fun track(eventName: String, audioTrackingMetaData: AudioTrackingMetaData) = Unit
            },
            receiptService,
        )

        // The page argument 3 is passed through unchanged; the assertions check only the state it
        // leads to.
        viewModel.setEvent(IntroEvent.LoadPage(3))
        // The polling stops once the article title is shown and no trial is offered, or after 10
        // 000 ms. That is at most about 500 passes of 20 ms; on timeout the assertions below
        // report whatever was missing.
        val deadline = System.currentTimeMillis() + 10_000
        // Content and prices load in separate coroutines; wait for both.
        while ((viewModel.uiState.value.heading != R.string.roadblock_article_title ||
                viewModel.uiState.value.showFreeTrial) && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the results the coroutines have posted, and the sleep
            // gives their background work time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.uiState.value
        assertFalse(receiptService.isPlayStoreSubscribed)
        assertEquals(R.string.roadblock_article_title, state.heading)
        assertEquals(R.string.roadblock_article_message, state.subHeading)
        assertTrue(state.showSubHeading)
        assertTrue(state.showSubscriptionBlock)
        assertFalse(state.isUserLoggedIn)
        assertFalse(state.showFreeTrial)
        // An empty string, not a price, confirms that no intro price reached the sub-heading.
        assertEquals("", state.pricingDetailsForSubHeading)
    }
}
