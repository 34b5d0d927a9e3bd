/*
 * Holds a snapshot of navigation and content state: menus, tab titles, per-key sub-menus and
 * selections, loading and error flags, logo and section data.
 */
package app.home.blocks2

import androidx.annotation.StringRes
import app.home.data.AllSectionsData as SectionDecorator
import com.sylavel.commonapi.model.navigation.Menu as MenuItem
import com.sylavel.commonapi.model.navigation.Menu as SubMenuItem
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel

/**
 * MenuItem and SubMenuItem both alias Menu; selectedRoute defaults to the lowercased
 * HOME_MENU_SECTION title, and both error messages are nullable string resource IDs.
 */
data class TopStoriesUiState(
    val menuList: List<MenuItem> = emptyList(),
    val tabTitles: List<String> = emptyList(),
    val subMenus: Map<String, List<SubMenuItem>> = emptyMap(),
    val selectedTabIndex: Int = 0,
    val selectedSubMenuMap: Map<String, SubMenuItem> = emptyMap(),
    val selectedRoute: String = TopStoriesTabViewModel.HOME_MENU_SECTION.title.lowercase(),
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    @StringRes val primaryErrorMessage: Int? = null,
    @StringRes val secondaryErrorMessage: Int? = null,
    val logoUiData: LogoUiData = LogoUiData(),
    val allSectionsData: List<SectionDecorator> = emptyList()
) : UiIntentMarker
