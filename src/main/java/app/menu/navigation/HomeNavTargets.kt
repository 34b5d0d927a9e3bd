package app.menu.navigation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.sports.model.MenuData
import app.webutil.MenuItemType
import com.sylavel.api.config.model.Section
import com.sylavel.handset.PodcastActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.SettingsActivityV2
import com.sylavel.taldatia.repo.model.config.Utility
import kotlinx.coroutines.flow.StateFlow

/**
 * Targets of the home graph's menu, see-more and utility adapters, started from the controller's
 * context. The entitlement flow and screen state the adapters capture go along with each call, as
 * for the video handlers.
 */

/**
 * A menu or all-sections entry: settings and podcasts open their screens; any other entry opens
 * the section it carries (MenuData.additionalData, as the menu builds it), and an entry with no
 * section opens nothing. The tab's section and header context the adapter captured is not needed
 * to open the section.
 */
fun handleSectionClick(
    entitlement: StateFlow<*>,
    navController: NavController,
    sectionTitle: String,
    sectionId: String,
    isFirst: Boolean,
    isSecond: Boolean,
    isThird: Boolean,
    headerTitle: String,
    headerId: String,
    headerUrl: String,
    menuData: MenuData,
    index: Int?,
) {
    val context = navController.context
    when (menuData.id) {
        MenuItemType.SETTINGS.id -> context.startActivity(Intent(context, SettingsActivityV2::class.java))
        MenuItemType.PODCASTS.id -> context.startActivity(Intent(context, PodcastActivity::class.java))
        else -> (menuData.additionalData as? Section)?.let {
            context.startActivity(SectionActivity.newIntent(it, context))
        }
    }
}

/**
 * A carousel's see-more opens the section page of the carousel's route under [title]; the items the
 * carousel showed are that page's first stories, so they are not handed on.
 */
fun handleSeeMoreClick(
    entitlement: StateFlow<*>,
    navController: NavController,
    state: MutableState<*>,
    route: String,
    title: String,
    items: List<*>,
) {
    val context = navController.context
    context.startActivity(SectionActivity.newIntent(Section(title, route, null), context))
}

/** A utility of the utilities carousel opens its page in the in-app browser under its title. */
fun navigateToUtilityItem(
    navController: NavController,
    entitlement: StateFlow<*>,
    state: MutableState<*>,
    launcher: ManagedActivityResultLauncher<*, *>,
    utility: Utility,
) {
    Navigation.openLink(navController, utility.title, utility.url)
}

/** The feedback form, asked for from the home graph. */
fun showMedalliaForm(navController: NavController) {
    navController.showMedalliaForm()
}
