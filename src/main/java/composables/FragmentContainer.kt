/*
 * Hosts an Android Fragment inside Compose. An AndroidView creates a FragmentContainerView with a
 * saved id and commits the fragment into it. A disposal effect then removes whatever fragment the
 * manager holds for that id. The id links creation and cleanup, so both must use the same saved
 * value.
 */
package composables

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    fragment: Fragment,
    onViewUpdate: ((view: FragmentContainerView) -> Unit)? = null
) {
    val composeViewModifier = modifier.fillMaxSize()
    // rememberSaveable keeps the generated id across recreation, so the container and any fragment
    // restored into it keep matching ids.
    val fragmentContainerViewId by rememberSaveable { mutableStateOf(View.generateViewId()) }
    AndroidView(factory = { context ->
        FragmentContainerView(context).apply {
            id = fragmentContainerViewId
            commitFragment(fragmentManager, fragment, fragmentContainerViewId)
        }
    }, modifier = composeViewModifier, update = {
        onViewUpdate?.invoke(it)
    })
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Runs when the composable leaves composition or lifecycleOwner changes. Allowing state
        // loss lets the removal go ahead even after the host has saved its state.
        onDispose {
            fragmentManager.findFragmentById(fragmentContainerViewId)?.run {
                fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
    }
}

private fun commitFragment(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    containerId: Int
) {
    // A failed transaction is printed and logged to Crashlytics instead of crashing the
    // composition.
    try {
        fragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(containerId, fragment)
            .commit()
    } catch (ex: Exception) {
        ex.printStackTrace()
        FirebaseCrashlytics.getInstance()
            .log("Detected an exception in FragmentContainer composable during the transaction, Error: $ex")
    }
}
