/*
 * Captures a section's context at construction: the state flow, nav controller, section and header
 * titles, ids, url and three flags. When an entry is chosen, it hands all of that to
 * handleSectionClick together with the chosen MenuData and its index.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import app.sports.model.MenuData
import kotlinx.coroutines.flow.StateFlow

internal class MenuDataSelectionAdapter(
    private val stateFlow: StateFlow<Any?>,
    private val navController: NavHostController,
    private val sectionTitle: String,
    private val sectionId: String,
    private val isFirst: Boolean,
    private val isSecond: Boolean,
    private val isThird: Boolean,
    private val headerTitle: String,
    private val headerId: String,
    private val headerUrl: String,
) : (
    MenuData,
    Int?,
) -> Unit {

    override fun invoke(
        menuData: MenuData,
        index: Int?,
    ) {
        // The ten captured fields go first, in constructor order, followed by the call's own two
        // arguments. The index may be null.
        handleSectionClick(
            stateFlow,
            navController,
            sectionTitle,
            sectionId,
            isFirst,
            isSecond,
            isThird,
            headerTitle,
            headerId,
            headerUrl,
            menuData,
            index,
        )
    }

}
