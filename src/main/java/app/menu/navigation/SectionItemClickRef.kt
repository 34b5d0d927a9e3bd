/*
 * Adapts a (Section) -> Unit callback so that each clicked Section is passed, with the held nav
 * controller, to Navigation.openSection.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import com.sylavel.taldatia.repo.model.config.Section

internal class SectionItemClickRef(private val navController: NavHostController) : Function1<Section, Unit> {
    fun onClick(section: Section) {
        Navigation.openSection(navController, section)
    }

    override fun invoke(section: Section) {
        onClick(section)
    }
}
