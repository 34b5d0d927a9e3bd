/*
 * Builds a TaldaTiaAppState and keeps it across recompositions; the navigation controller and main
 * view model default to a remembered controller and a Hilt-provided instance.
 */
package app.ui.metro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavel.taldatia.common.viewmodel.OneShotFlagViewModel
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.news.ContentSection
import kotlinx.coroutines.flow.StateFlow
import mainscreen.MainActivityViewModel

@Composable
fun rememberTaldaTiaAppState(
    navController: NavHostController = rememberNavController(),
    windowSizeClass: WindowSizeClass,
    mainActivityViewModel: MainActivityViewModel = hiltViewModel(),
    sharedEventViewModel: OneShotFlagViewModel,
    entitlementStatus: StateFlow<ContentSection>,
): TaldaTiaAppState {

    // Only these four inputs are keys, and entitlementStatus is not one of them, so passing a
    // different StateFlow later keeps the state built with the first one until a key changes.
    return remember(
        navController,
        windowSizeClass,
        mainActivityViewModel,
        sharedEventViewModel,
    ) {
        TaldaTiaAppState(
            navController = navController,
            windowSizeClass = windowSizeClass,
            mainActivityViewModelV2 = mainActivityViewModel,
            entitlementStatus = entitlementStatus,
            sharedEventViewModel = sharedEventViewModel
        )
    }
}
