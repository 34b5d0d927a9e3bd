/*
 * Shows the games area in Compose. A section with a url opens in GamesWebView, and a section
 * without one hosts an index or section fragment. With no section, a placeholder NavHost is shown
 * together with back handling and the section the user selected. Back presses pop the nav stack,
 * then clear the selected section, then finish the activity. Fragments live in a container whose
 * id survives recomposition, and they are removed when the screen leaves composition.
 */
package app.games

import android.app.Activity
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.fragment.IndexFragmentArgument
import app.news.SectionContentRequest
import com.sylavel.api.config.model.Section
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.fragment.IndexFragment
import com.sylavel.handset.fragment.SectionFragment
import com.sylavel.heraldsun.R
import games.ui.GamesWebView

@Composable
fun GamesActivityV2Screen(
    section: Section?,
    navController: NavHostController,
    paddingValues: PaddingValues,
    title: MutableState<String>,
    selectedSection: MutableState<Section?>,
    onNavigateToSubscribe: () -> Unit,
    onNavigateToLogin: () -> Unit,
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)) {
        when {
            section != null -> {
                // The title is written on every composition of this branch; a null section title
                // falls back to the games string.
                val sectionTitle = section.title ?: stringResource(R.string.games)
                title.value = sectionTitle

                // An empty or null url takes the fragment path, and the non-null assertion below
                // depends on this check.
                if (!section.url.isNullOrEmpty()) {
                    GamesWebView(gamesUrl = section.url!!)
                } else {
                    // The tag follows the same flag that buildFragment uses to pick the fragment
                    // type.
                    val tag = if (BaseApplication.isIndexFragmentEnabled()) "index_fragment_tag" else "section_fragment_tag"
                    IndexOrSectionFragmentScreen(section, tag)
                }
            }

            else -> {
                // The graph has a single empty destination, so this NavHost draws nothing itself;
                // the Box stacks the selected section's fragment over it.
                NavHost(
                    navController = navController,
                    startDestination = "games_route_graph",
                    builder = {
                        EmptyNavHostBuilder.configureNavHost(this)
                        composable("games_route_graph") {}
                    }
                )

                HandleBackNavigation(navController, title, selectedSection)

                selectedSection.value?.let { selected ->
                    val tag = if (BaseApplication.isIndexFragmentEnabled()) "index_fragment_tag" else "section_fragment_tag"
                    IndexOrSectionFragmentScreen(selected, tag)
                }
            }
        }
    }
}



@Composable
fun HandleBackNavigation(
    navController: NavController,
    title: MutableState<String>,
    selectedSection: MutableState<Section?>
) {
    val context = LocalContext.current
    val activity = context as? Activity

    BackHandler {
        title.value = activity?.getString(R.string.games) ?: ""

        val currentRoute = navController.currentDestination?.route

        // A null route also pops. A route beginning with breach_page_route in any letter case,
        // such as "Breach_Page_Route/1", skips the pop and goes straight to the checks below.
        val shouldPopBackStack =
            currentRoute == null || !currentRoute.startsWith("breach_page_route", ignoreCase = true)

        val navigatedBack = if (shouldPopBackStack) navController.popBackStack() else false

        // When nothing was popped, the first back press clears the selected section and the next
        // one finishes the activity.
        if (!navigatedBack) {
            val currentSection = selectedSection.value
            if (currentSection == null) {
                activity?.finish()
            } else {
                selectedSection.value = null
            }
        }
    }
}


@Composable
fun IndexOrSectionFragmentScreen(section: Section, tag: String) {
    val context = LocalContext.current
    val activity = context as? FragmentActivity
    // The id is remembered so that the container, the replace call and the dispose lookup all use
    // the same id across recompositions.
    val containerId = remember { View.generateViewId() }

    // The fragment is removed when this screen leaves composition, so it does not outlive its container.
    DisposableEffect(containerId) {
        onDispose {
            val fragmentManager = activity?.supportFragmentManager
            // Cleanup is skipped once the manager is destroyed; commitAllowingStateLoss lets the
            // removal go through even after state has been saved.
            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                fragmentManager.findFragmentById(containerId)?.let { fragment ->
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

    // update runs after the container is created and can run again on recomposition. Each run
    // creates a new fragment and replaces whatever the container holds, and commit is applied
    // asynchronously.
    AndroidView(
        factory = { ctx ->
            FragmentContainerView(ctx).apply {
                id = containerId
            }
        },
        update = {
            val fragmentManager = activity?.supportFragmentManager
            val fragment = createFragment(section) ?: return@AndroidView

            fragmentManager
                ?.beginTransaction()
                ?.replace(containerId, fragment, tag)
                ?.commit()
        }
    )
}


fun createFragment(section: Section): Fragment? = buildFragment(section)

private fun buildFragment(section: Section): Fragment? {
    val args = IndexFragmentArgument(SectionContentRequest.ContentByRoute(section))
    return if (BaseApplication.isIndexFragmentEnabled()) {
        IndexFragment.newInstance(args)
    } else {
        SectionFragment.newInstance(section)
    }
}
