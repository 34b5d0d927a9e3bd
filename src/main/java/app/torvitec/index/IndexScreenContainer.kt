/*
 * Shows the recipe index screen for the card it was opened from, inside a scaffold with an
 * optional top bar. Back presses and the bar's back arrow both go to onBack. Each composition sets
 * the status bar colour to match the system theme. A keyed effect sends the site-map event to the
 * shared view model. IndexScreen then renders from that same view model and forwards recipe
 * clicks.
 */
package app.torvitec.index

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.home2.TrendingViewModel
import app.torvitec.index.state.RecipeEvent
import com.sylavel.torvitec.R
import app.model.Content
import design.ThemeLocals as torviTecPriroVan
import kotlin.reflect.KFunction1
import ui.component.TopAppBar

@Composable
fun IndexScreenContainer(
    content: Content? = null,
    showTopBar: Boolean = true,
    onBack: () -> Unit,
    onRecipeItemClicked: KFunction1<String, Unit>,
    viewModel: TrendingViewModel = viewModel()
) {
    val view = LocalView.current
    val context = view.context
    // The view's context must be an Activity; for any other context this cast throws and the
    // screen cannot compose.
    val window = (context as Activity).window
    val isDarkTheme = isSystemInDarkTheme()

    BackHandler(onBack = onBack)

    SideEffect {
        // In dark theme the bar is black with light icons, and in light theme it is white with
        // dark icons; the second line flips the icon appearance to keep contrast.
        window.statusBarColor = if (isDarkTheme) Color.Black.toArgb() else Color.White.toArgb()
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = isDarkTheme.not()
    }

    // The site map's galleries (and the first one's recipes) load for the card the index was
    // opened from; nothing else starts the index's loading.
    LaunchedEffect(content) {
        // The effect is keyed on content, so it runs on first composition and again whenever a
        // different content is passed in; a null content is sent on as SiteMap(null).
        viewModel.onEvent(RecipeEvent.SiteMap(content))
    }

    viewModel.getNoInternet().collectAsState()

    Scaffold(
        topBar = {
            if (showTopBar) {
                // When showTopBar is false the slot stays empty, and the content then gets no top
                // padding from the scaffold.
                TopAppBar(
                    title = stringResource(id = R.string.recipes),
                    onBack = onBack
                )
            }
        },
        content = { paddings ->
            Surface(
                modifier = Modifier.padding(paddings),
                content = {
                    IndexScreen(
                        viewModel,
                        onRecipeItemClicked
                    )
                }
            )
        }
    )
}
