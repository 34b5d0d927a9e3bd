/*
 * Builds the main-screen view model over real preference stores on the Robolectric application and
 * checks two things it publishes: the badge state for the bottom navigation, and the navigation
 * state it sets from a deep-link URI. Carousel ids are saved before the view model exists. The
 * main looper is then drained, so anything the view model posts while starting has run before the
 * badge is read.
 */
package mainscreen

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.menu.navigation.BottomNavItem
import app.news.ArticleDeepLink
import app.news.BodyTextBlock
import app.recipe.mapper.PreferencesStore
import app.render.RenderPreferenceManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.NielsenAnalyticsTracker
import com.sylavel.handset.utils.NielsenManager
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import events.PageViewEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import snackbarstate.SnackbarStateManager
import tracking.ArticleFeed
import ui.state.NavEvent

// The main tabs' view model badges the Watch (DTTV) tab while the DTTV carousel holds videos,
// clears the badge when that tab is picked, and turns story deep links into pending navigation.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MainActivityViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /**
     * Each call makes a fresh view model. The page-view feed does nothing, so tracking from these
     * tests goes nowhere. Every other collaborator is built on the same application, and the test
     * relies on preferences saved through a separate AppPreferenceManager being visible to it.
     */
    private fun viewModel() = MainActivityViewModel(
        RenderPreferenceManager(app),
        PreferencesStore(app),
        object : ArticleFeed {
            override fun track(event: PageViewEvent) {}
        },
        SnackbarStateManager(),
        AppPreferenceManager(app),
        NielsenAnalyticsTracker(app, NielsenManager(app)),
        app
    )

    @Test
    fun dttvTabIsBadgedUntilPicked() {
        AppPreferenceManager(app).saveCarouselIds(listOf("v1", "v2"))
        val vm = viewModel()
        // Drains the main looper so work queued by the view model during start-up has finished
        // before the badge is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomNavItem.DttvDestination, vm.badge.value?.targetDestination)
        assertEquals("New", vm.badge.value?.unreadMessage)

        // Picking the dttv route must leave the message as an empty string rather than null, since
        // the assertion compares against "".
        vm.onUiEvent(NavEvent.OnBottomNavItemClick("dttv", "masthead", "home", "dttv", 4, isTablet = false))
        assertEquals("", vm.badge.value?.unreadMessage)
    }

    @Test
    fun onlySupportedStoryLinksBecomeNavigation() {
        val vm = viewModel()
        // A crosswords path does not count as a story link here, and the navigation state is
        // expected to be BodyTextBlock.
        vm.onDeepLink(Uri.parse("https://news.example.com/sport/football/crosswords/abc123"))
        assertEquals(BodyTextBlock, vm.navigationState.value)
        // The same id under a news-story path becomes ArticleDeepLink carrying the last path
        // segment, abc123.
        vm.onDeepLink(Uri.parse("https://news.example.com/sport/football/news-story/abc123"))
        assertEquals(ArticleDeepLink("abc123"), vm.navigationState.value)
    }
}
