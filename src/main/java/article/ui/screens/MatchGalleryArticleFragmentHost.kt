/*
 * Hosts a Fragment inside Compose by creating a FragmentContainerView with a generated id and
 * committing a replace transaction into that container from a LaunchedEffect. The id is remembered
 * per tag, so recomposition keeps the same container while a new tag gets a new one. A change of
 * tag or commitKey runs the transaction again.
 */
package article.ui.screens

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

@Composable
fun MatchGalleryArticleFragmentHost(tag: String,
                                    fragment: Fragment,
                                    modifier: Modifier = Modifier,
                                    commitKey: Boolean) {
  val context = LocalContext.current
  // The cast throws ClassCastException if the composition is not hosted in a FragmentActivity.
  val fragmentManager = (context as FragmentActivity).supportFragmentManager
  val frameId = remember(tag) { View.generateViewId() }

  AndroidView(
      factory = { ctx ->
        // Create the container view with the viewId
        FragmentContainerView(ctx).apply { id = frameId }
      },
      modifier = modifier, // Apply any passed-in modifiers
      update = { view -> view.id = frameId })

  // Flipping commitKey lets callers force a fresh replace with the same tag; commit() schedules
  // the transaction rather than running it at once.
  LaunchedEffect(tag, frameId, commitKey) {
    // Ensure the fragment is replaced with the correct the viewId
    fragmentManager.beginTransaction().setReorderingAllowed(true).replace(frameId, fragment, tag).commit()
  }
}
