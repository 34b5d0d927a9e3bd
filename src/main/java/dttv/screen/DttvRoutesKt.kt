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
import app.videos.ui.DTTVHomeView
import app.videos.ui.DTTVIndexView
import app.videos.ui.DttvIndexEvent
import app.videos.ui.VideoScreenAction
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import dttv.home2.DttvHomeViewModel
import dttv.home2.DttvIndexViewModel
import dttv.index.DttvIndexPage
import kotlinx.coroutines.delay
import utils.findActivity

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun DTTVIndexRoute(
    viewModel: DttvIndexViewModel = hiltViewModel(),
    onNavigationUpClicked: () -> Unit,
    onVideoItemClicked: (videoId: String) -> Unit,
) {
    // The size class reflects the hosting activity's window, not this composable's bounds.
    val windowSizeClass = calculateWindowSizeClass(activity = LocalContext.current.findActivity())

    val uiEffect by viewModel.effect.collectAsStateWithLifecycle(initialValue = DTTVIndexView.UIEffect.Initial)

    // Keyed on the effect value, so the block runs again only when a new, unequal effect arrives;
    // re-emitting an equal value does not navigate twice.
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

    // Runs once per entry into composition, and Load is sent 200 ms after that.
    LaunchedEffect(key1 = Unit) {
        delay(200)
        viewModel.setEvent(DttvIndexEvent.Load)
    }

    DttvIndexPage(
        viewModel = viewModel,
        windowSizeClass = windowSizeClass,
        onNavigationUpClicked = onNavigationUpClicked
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
    // None is the initial value, so the first pass takes the no-op branch until the view model
    // emits.
    val uiEffect by viewModel.effect.collectAsStateWithLifecycle(initialValue = DTTVHomeView.UIEffect.None)

    val windowSizeClass = calculateWindowSizeClass(activity = LocalContext.current.findActivity())

    DisposableEffect(uiEffect) {

        when (uiEffect) {
            is DTTVHomeView.UIEffect.NavigateToSubIndex -> (uiEffect as DTTVHomeView.UIEffect.NavigateToSubIndex).run {
                navigateToSubIndex(onSeeMoreClicked, routeOfCarousel, titleOfCarousel, videoItems)
            }

            is DTTVHomeView.UIEffect.NavigateToVerticalVideoPage -> {
                navigateToVerticalVideo((uiEffect as DTTVHomeView.UIEffect.NavigateToVerticalVideoPage).encodeArg)
                // Reports back to the view model after navigating to the vertical video page.
                viewModel.setEvent(VideoScreenAction.NavigationHandled)
            }

            DTTVHomeView.UIEffect.ShowOnboarding -> {
                displayOnboarding()
            }

            is DTTVHomeView.UIEffect.UserHasNotAccess -> navigateToDTTVFeedbackAction?.invoke(
                (uiEffect as DTTVHomeView.UIEffect.UserHasNotAccess).reason
            )

            DTTVHomeView.UIEffect.None -> {
                // no-op
            }
        }
        onDispose {
            viewModel.effect
        }
    }

    // Keyed on Unit, so access is verified once each time this route enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.setEvent(VideoScreenAction.VerifyAccess)
    }

    DTTVHub(
        viewModel = viewModel,
        windowSizeClass = windowSizeClass,
        navigateToDTTVFeedback = navigateToDTTVFeedback,
        content = contentHub
    )
}

/**
 * Packs the carousel route, title and items into one argument object for navigation.
 */
private fun navigateToSubIndex(
    navigateToSubIndex: (DTTVSubIndexArgs) -> Unit,
    routeOfCarousel: List<String>,
    titleOfCarousel: String,
    videoItems: String,
) {
    navigateToSubIndex(DTTVSubIndexArgs(routeOfCarousel, titleOfCarousel, videoItems))
}
