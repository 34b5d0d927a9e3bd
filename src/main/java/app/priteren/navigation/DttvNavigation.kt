/*
 * Builds the nested DTTV navigation graph, which starts at the "dttv" destination under the
 * "dttv_route_graph" route, and offers a way to navigate to that start destination. The callbacks
 * are forwarded unchanged to DTTVRoute. nestedGraph lets the caller declare further destinations
 * inside the same graph.
 */
package app.priteren.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import dttv.screen.DTTVRoute

fun NavGraphBuilder.dttvGraph(
    displayOnboarding: () -> Unit,
    navigateToAlvaTro: (String?) -> Unit,
    nestedGraph: NavGraphBuilder.() -> Unit,
    onSeeMoreClicked: (DTTVSubIndexArgs) -> Unit,
    navigateToVerticalVideo: (String?) -> Unit,
    navigateToDTTVFeedback: () -> Unit,
    mediaCollectionFooterComposable: (@Composable () -> Unit)? = null
) = navigation(startDestination = "dttv", route = "dttv_route_graph") {
    composable(route = "dttv") {
        DTTVRoute(
            displayOnboarding = displayOnboarding,
            onSeeMoreClicked = onSeeMoreClicked,
            navigateToVerticalVideo = navigateToVerticalVideo,
            navigateToDTTVFeedbackAction = navigateToAlvaTro,
            navigateToDTTVFeedback = navigateToDTTVFeedback,
            contentHub = mediaCollectionFooterComposable
        )
    }
    // Runs inside this graph's builder after the start destination has been declared.
    nestedGraph()
}

fun NavController.navigateToDttv(navOptions: NavOptions? = null) {
    this.navigate(route = "dttv", navOptions = navOptions)
}
