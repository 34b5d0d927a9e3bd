/*
 * Hosts a fragment-based digital edition inside Compose and turns view-model effects into
 * navigation or toasts. TodaysPaperRoute collects the view model's UI state, wraps the content in
 * a Scaffold and passes everything through to TodaysPaperScreen. TodaysPaperScreen watches the
 * effect stream, then embeds a FragmentContainerView and adds the fragment to it once, using an id
 * kept for the life of the composition.
 */
package ui.todayspaper

import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.breach.BreachViewModel
import com.sylavel.taldatia.todayspaper.fragment.DigitalEditionFragment

@Composable
fun TodaysPaperRoute(
    viewModel: BreachViewModel = viewModel(),
    navigateToAlvaTro: () -> Unit,
    termsConditionUrl: String,
    guidelineUrl: String,
    showTermsLink: Boolean,
    showGuidelinesLink: Boolean,
    maintenanceMessage: String,
    isForceUpdate: Boolean,
    updateAppMessage: String,
    linkTextWord: String
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Scaffold {
        // Only the Scaffold's top inset is applied, so the content can reach the bottom edge.
        Surface(modifier = Modifier
            .fillMaxSize()
            .padding(top = it.calculateTopPadding())) {
            TodaysPaperScreen(
                viewModel,
                uiState,
                navigateToAlvaTro,
                termsConditionUrl,
                guidelineUrl,
                showTermsLink,
                showGuidelinesLink,
                maintenanceMessage,
                isForceUpdate,
                updateAppMessage,
                linkTextWord
            )
        }
    }
}

@Composable
fun TodaysPaperScreen(
    viewModel: BreachViewModel,
    uiState: TodaysPaperUiState,
    navigateToAlvaTro: () -> Unit,
    termsConditionUrl: String,
    guidelineUrl: String,
    showTermsLink: Boolean,
    showGuidelinesLink: Boolean,
    maintenanceMessage: String,
    isForceUpdate: Boolean,
    updateAppMessage: String,
    linkTextWord: String
) {
    val context = LocalContext.current
    // Observe effects and perform side effects like navigation or toasts
    val effect by viewModel.effect.collectAsStateWithLifecycle(initialValue = TodaysPaperEffect.None)
    // Keyed on the effect value, so this block runs again only when a different effect arrives,
    // not on every recomposition.
    LaunchedEffect(effect) {
        when (effect) {
            TodaysPaperEffect.NavigateToAlvaTro -> {
                navigateToAlvaTro.invoke()
                // After navigating, the screen tells the view model that the effect has been
                // consumed.
                viewModel.setEvent(TodaysPaperEvent.EffectHandled)
            }
            // The message is read from the uiState captured when this effect was launched.
            TodaysPaperEffect.ShowToast -> Toast.makeText(
                context,
                uiState.toastMessage,
                Toast.LENGTH_SHORT
            ).show()
            TodaysPaperEffect.None -> Unit
        }
    }
    // The id is remembered so it stays the same across recompositions; a new id each time would
    // make findFragmentById miss and add another fragment.
    val containerId = remember { View.generateViewId() }
    // This is null when the context is not a FragmentActivity, and then the safe-call chain below
    // adds nothing.
    val activity = context as? FragmentActivity

    // The update block runs on first layout and on later recompositions. A new fragment instance
    // is built each time, but it is committed only while the container has no fragment, so an
    // attached fragment keeps its original arguments.
    AndroidView(
        factory = { ctx ->
            FragmentContainerView(ctx).apply { id = containerId }// unique id
        },
        update = { _ ->
            val fm = activity?.supportFragmentManager
            val fragment = DigitalEditionFragment.newInstance(
                termsConditionUrl,
                guidelineUrl,
                showTermsLink,
                showGuidelinesLink,
                maintenanceMessage,
                isForceUpdate,
                updateAppMessage,
                linkTextWord
            )
            if (fm?.findFragmentById(containerId) == null) fm?.beginTransaction()
                ?.replace(containerId, fragment, "TodaysPaperFragment")
                ?.commit()
        }
    )
}
