/*
 * Handles selection of an AllSectionsData entry. It converts the entry into a MenuData and calls
 * handleSectionClick with the captured section context, in the same order the MenuData selection
 * adapter uses.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import app.home.data.AllSectionsData
import app.sports.model.MenuData
import kotlinx.coroutines.flow.StateFlow

internal class MenuItemSelectionAdapter(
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
    AllSectionsData,
) -> Unit {

    override fun invoke(menuData: AllSectionsData) {
        // Items without a title are ignored.
        menuData.title?.let {
            // Inside the let the title is non-null. A null id becomes an empty string through
            // orEmpty, and additionalData is copied across as it is.
            val data = MenuData(
                title = it,
                id = menuData.id.orEmpty(),
                additionalData = menuData.additionalData,
            )

            // This kind of entry carries no index, so null is passed as the final argument.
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
                data,
                null,
            )
        }
    }

}
