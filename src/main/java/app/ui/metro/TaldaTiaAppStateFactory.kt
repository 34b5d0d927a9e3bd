package app.ui.metro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavel.taldatia.common.viewmodel.OneShotFlagViewModel
import g0.c_2
import ie0.o0_2
import mainscreen.MainActivityViewModel
import z5.p_2

@Composable
fun rememberTaldaTiaAppState(
    navController: p_2 = a6.l_2.e(),
    windowSizeClass: c_2,
    mainActivityViewModel: MainActivityViewModel = hiltViewModel(),
    sharedEventViewModel: OneShotFlagViewModel,
    entitlementStatus: o0_2,
): TaldaTiaAppState {

    // Changing any key creates a new state, which resets its remembered analytics name and route.
    // entitlementStatus is not a key, so a new value alone keeps the old instance and its original
    // status.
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
