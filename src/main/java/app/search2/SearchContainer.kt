/*
 * Lays out the search screen as a Scaffold with a titled top bar and a padded Surface. The top
 * bar's back button calls onBack. The Surface holds a top-start Column that shows content when it
 * is given. On every composition, a side effect paints the status bar to match the system theme.
 */
package app.search2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavel.torvitec.R
import ui.component.TopAppBar
import app.home2.SearchViewModel

@Composable
fun SearchScreenContainer(
    onSearchItemClicked: (String, String) -> Unit,
    onRecentlyViewedRecipeClicked: (String, String) -> Unit,
    content: (@Composable () -> Unit)? = null,
    onBack: () -> Unit,
    isLandscape: Boolean? = null,
    searchViewModel: SearchViewModel = viewModel()
) {
    val view = LocalView.current
    // The cast requires the view's context to be an Activity itself; any other context throws
    // ClassCastException.
    val window = (view.context as Activity).window
    val isDarkMode = isSystemInDarkTheme()

    BackHandler(onBack = onBack, enabled = false)

    SideEffect {
        // The bar is black in dark mode and white in light mode.
        window.statusBarColor = if (isDarkMode) Color.Black.toArgb() else Color.White.toArgb()
        val insetsController = WindowInsetsControllerCompat(window, view)
        // Light-status-bar mode draws dark icons, so they stay readable on the white bar; in dark
        // mode the icons stay light on black.
        insetsController.isAppearanceLightStatusBars = !isDarkMode
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.search),
                onBack = onBack,
                showBackButton = true
            )
        }
    ) { contentPadding ->
        Surface(modifier = Modifier.padding(contentPadding)) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null content leaves the column empty.
                content?.invoke()
            }
        }
    }
}
