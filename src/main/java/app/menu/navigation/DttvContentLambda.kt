/*
 * Renders the DTTV home route and builds each of its navigation callbacks from the one nav
 * controller, while the back action comes in from the caller.
 */
package app.menu.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import dttv.screen.homeRoute

/**
 * Composable content of the DTTV home destination.
 */
internal class DttvContentLambda(
    private val onBack: () -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // Each invocation creates fresh adapter instances. Each one holds only the nav controller,
        // so instances built on different calls behave identically.
        homeRoute(
            onBack = onBack,
            fetchDetailItemData = DttvSubIndexNavAdapter(navController),
            fetchItemsByParentItem = DttvEncodeArgAdapter(navController),
            onVideoClicked = DttvVideoClickAdapter(navController),
            showMedalliaForm = DttvBackNavAction(navController),
        )
    }
}
