/*
 * Hosts the DTTV home hub and turns each navigation effect from DttvHomeViewModel into one of the
 * callbacks it was given. The effect stream is collected as state starting at None, and a
 * DisposableEffect keyed on that state runs the matching callback whenever the value changes. On
 * entering composition it asks the view model to verify access once, then draws DTTVHub sized by
 * the activity's window size class.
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
import app.ui.extensions.findActivity
import app.videos.ui.VideoListNavigation
import app.videos.ui.VideoScreenAction
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import dttv.home2.DttvHomeViewModel

/**
 * The DTTV home destination as the menu's navigation hosts it: [DTTVRoute]'s effects, with the
 * video a user has no access to handed on whole to [onVideoClicked] (its breach page), and
 * [showMedalliaForm] behind the hub's feedback banner. [onBack] stands where DTTVRoute shows the
 * onboarding.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun homeRoute(
    onBack: () -> Unit,
    fetchDetailItemData: (DTTVSubIndexArgs) -> Unit,
    fetchItemsByParentItem: (String) -> Unit,
    onVideoClicked: (VideoItem?) -> Unit,
    showMedalliaForm: () -> Unit,
    viewModel: DttvHomeViewModel = hiltViewModel(),
) {
    // Starts at None so nothing fires before the first emission; collection pauses while the
    // lifecycle is below started.
    val uiEffect by viewModel.effect.collectAsStateWithLifecycle(initialValue = VideoListNavigation.None)
    val windowSizeClass = calculateWindowSizeClass(activity = LocalContext.current.findActivity())

    // The block reruns only when the effect value changes, so an equal effect arriving again does
    // not trigger its callback a second time.
    DisposableEffect(uiEffect) {
        when (val effect = uiEffect) {
            is VideoListNavigation.NavigateToSubIndex ->
                fetchDetailItemData(DTTVSubIndexArgs(effect.routeOfCarousel, effect.titleOfCarousel, effect.videoItem))

            is VideoListNavigation.NavigateToVerticalVideoPage -> {
                fetchItemsByParentItem(effect.encodeArg)
                // Resetting clears the key after this navigation, so a later
                // NavigateToVerticalVideoPage with the same argument is a change and fires again;
                // the other branches leave their effect in place.
                viewModel.setEvent(VideoScreenAction.ResetUiEffect)
            }

            VideoListNavigation.ShowOnboarding -> onBack()
            is VideoListNavigation.UserHasNotAccess -> onVideoClicked(effect.videoItem)
            else -> {
                // no-op
            }
        }
        // Nothing is registered by the block, so there is nothing to release.
        onDispose { }
    }

    // Keyed on Unit, so access is verified once each time this route enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.setEvent(VideoScreenAction.VerifyAccess)
    }

    DTTVHub(
        viewModel = viewModel,
        windowSizeClass = windowSizeClass,
        navigateToDTTVFeedback = showMedalliaForm,
    )
}
