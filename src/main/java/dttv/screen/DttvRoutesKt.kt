/*
 * Two composable routes connect Hilt view models to their pages and turn one-shot effects from
 * those view models into navigation callbacks. Each route collects the view model's effect flow as
 * lifecycle-aware state and reacts to the current value in a DisposableEffect keyed on it. Each
 * also sends one startup event through a LaunchedEffect and renders its page with a window size
 * class taken from the hosting activity. The index route sends Load after a short delay. The home
 * route sends VerifyAccess and resets the effect after opening the vertical video page.
 */
package dttv.screen

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.priteren.hub.DTTVHub
import app.videos.ui.DTTVIndexView
import app.videos.ui.DttvIndexEvent
import app.videos.ui.VideoListNavigation
import app.videos.ui.VideoScreenAction
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import dttv.home2.DttvHomeViewModel
import dttv.home2.DttvIndexViewModel
import dttv.index.DTTVIndexPage
import kotlinx.coroutines.delay
import app.ui.extensions.findActivity

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun DTTVIndexRoute(
    viewModel: DttvIndexViewModel = hiltViewModel(),
    onNavigationUpClicked: () -> Unit,
    onVideoItemClicked: (videoId: String) -> Unit,
) {
    // The size class is computed from the activity found through the local context and is passed
    // down so the page can pick its layout.
    val windowSizeClass = calculateWindowSizeClass(activity = LocalContext.current.findActivity())

    // Initial matches no navigation branch, so the first composition never navigates before the
    // flow emits.
    val uiEffect by viewModel.effect.collectAsStateWithLifecycle(initialValue = DTTVIndexView.UIEffect.Initial)

    // Because the effect is keyed on the effect value, the block reruns only when a different
    // value arrives, and an equal value emitted again does not fire the callback twice.
    DisposableEffect(uiEffect) {

        when (uiEffect) {
            is DTTVIndexView.UIEffect.NavigateToVerticalVideo -> onVideoItemClicked((uiEffect as DTTVIndexView.UIEffect.NavigateToVerticalVideo).encodeArg)
            else -> {
                // no op
            }
        }
        onDispose {
            // no op
        }
    }

    LaunchedEffect(key1 = Unit) {
        // Load is sent 200 ms after the route enters composition, and is never sent if the route
        // leaves composition before the delay ends.
        delay(200)
        viewModel.setEvent(DttvIndexEvent.Load)
    }

    DTTVIndexPage(
        viewModel = viewModel,
        windowSizeClass = windowSizeClass,
        onBackClick = onNavigationUpClicked
    )
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun DTTVRoute(
    displayOnboarding: () -> Unit,
    onSeeMoreClicked: (DTTVSubIndexArgs) -> Unit,
    navigateToVerticalVideo: (encodeArgs: String) -> Unit,
    navigateToDTTVFeedbackAction: ((String) -> Unit)? = null,
    navigateToDTTVFeedback: () -> Unit,
    contentHub: (@Composable () -> Unit)? = null,
    viewModel: DttvHomeViewModel = hiltViewModel(),
) {
    val uiEffect by viewModel.effect.collectAsStateWithLifecycle(initialValue = VideoListNavigation.None)

    val windowSizeClass = calculateWindowSizeClass(activity = LocalContext.current.findActivity())

    DisposableEffect(uiEffect) {

        // For UserHasNotAccess, the item's access type is passed on, or an empty string when the
        // item or its type is null, and nothing happens if no feedback callback was given.
        when (uiEffect) {
            is VideoListNavigation.NavigateToSubIndex -> (uiEffect as VideoListNavigation.NavigateToSubIndex).run {
                navigateToSubIndex(onSeeMoreClicked, routeOfCarousel, titleOfCarousel, videoItem)
            }

            is VideoListNavigation.NavigateToVerticalVideoPage -> {
                navigateToVerticalVideo((uiEffect as VideoListNavigation.NavigateToVerticalVideoPage).encodeArg)
                // Only this branch sends ResetUiEffect, right after the navigation call.
                viewModel.setEvent(VideoScreenAction.ResetUiEffect)
            }

            VideoListNavigation.ShowOnboarding -> {
                displayOnboarding()
            }

            is VideoListNavigation.UserHasNotAccess -> navigateToDTTVFeedbackAction?.invoke(
                (uiEffect as VideoListNavigation.UserHasNotAccess).videoItem?.accessType.orEmpty()
            )

            VideoListNavigation.None -> {
                // no-op
            }
        }
        // The dispose block only reads the flow and releases nothing.
        onDispose {
            viewModel.effect
        }
    }

    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so the access check runs once per entry into composition.
        viewModel.setEvent(VideoScreenAction.VerifyAccess)
    }

    DTTVHub(
        viewModel = viewModel,
        windowSizeClass = windowSizeClass,
        navigateToDTTVFeedback = navigateToDTTVFeedback,
        logo = contentHub
    )
}

private fun navigateToSubIndex(
    navigateToSubIndex: (DTTVSubIndexArgs) -> Unit,
    routeOfCarousel: String,
    titleOfCarousel: String,
    videoItems: List<VideoItem>,
) {
    // This packs the carousel's route, title and items into one argument object for the caller's
    // navigation callback.
    navigateToSubIndex(DTTVSubIndexArgs(routeOfCarousel, titleOfCarousel, videoItems))
}
