/*
 * Registers the DTTV index destination and navigates to it. A DTTVSubIndexArgs is passed as
 * URI-encoded JSON in the dttvIndexArg path segment. The route template, the string built in
 * navigateToDttvIndex, and the key read back from saved state must all stay in step.
 */
package app.priteren.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import dttv.screen.DTTVIndexRoute

fun NavGraphBuilder.dttvIndexScreen(
    onBackNavPressed: () -> Unit,
    onVideoItemClicked: (String?) -> Unit
) {
    composable(
        "dttv_index/{dttvIndexArg}",
        arguments = listOf(
            navArgument("dttvIndexArg") { type = NavType.StringType }
        ),
    ) {
        DTTVIndexRoute(
            onNavigationUpClicked = onBackNavPressed,
            onVideoItemClicked = onVideoItemClicked,
        )
    }
}

fun NavController.navigateToDttvIndex(
    subIndexArg: DTTVSubIndexArgs,
    navOptions: NavOptions? = null
) {
    // Encoding keeps JSON characters such as slashes and braces from breaking the route path.
    this.navigate(route = "dttv_index/${Uri.encode(Gson().toJson(subIndexArg))}", navOptions = navOptions)
}
