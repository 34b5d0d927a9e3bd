package com.sylavel.taldatia.topstories.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.content2.getAppConfig
import app.home.NavigationViewModel
import app.home.blocks2.LogoUiData
import app.home.blocks2.TopStoriesUiState
import app.navigation.NavigationRepository
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.commonapi.model.navigation.NavigationResponse
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.MenuCache
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import com.sylavel.taldatia.topstories.R
import contract.TopStoriesTabEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.NetworkResult

/**
 * The top-stories tab: the home navigation's menus (as the View-based home loads them) as tabs,
 * each menu's sub-menus with the one shown first, the tab chosen, and the masthead logo.
 */
class TopStoriesTabViewModel(
    private val app: Application,
    private val navRepository: NavigationRepository,
    private val menuCache: MenuCache,
) : MviViewModel<TopStoriesUiState, TopStoriesTabEvent, UiEventMarker>() {

    private var loadJob: Job? = null

    override fun createInitialState(): TopStoriesUiState = TopStoriesUiState()

    override fun handleEvent(event: TopStoriesTabEvent) {
        when (event) {
            is TopStoriesTabEvent.Event -> {
                val loaded = uiState.value.menuList.isNotEmpty() || loadJob?.isActive == true
                if (event.refresh || !loaded) loadMenus(backToHome = event.refresh)
            }
        }
    }

    /** The masthead logo for the theme: the main logo, tinted white on a dark background. */
    fun updateMastheadLogo(isDark: Boolean) {
        setState { copy(logoUiData = LogoUiData(applyWhiteTint = isDark)) }
    }

    /** The pager settled on the tab at [index] (tapped or swiped to). */
    fun onTabSelected(index: Int) {
        val menu = uiState.value.menuList.getOrNull(index) ?: return
        setState { copy(selectedTabIndex = index, selectedRoute = menu.route) }
    }

    private fun loadMenus(backToHome: Boolean) {
        loadJob?.cancel()
        setState { copy(isLoading = true, hasError = false) }
        loadJob = viewModelScope.launch {
            navRepository.loadNavigation(menuUrl()).collect { result -> onMenus(result, backToHome) }
        }
    }

    /** The brand's menu config in the selected environment (the URL NavigationViewModel reads). */
    private fun menuUrl(): String {
        val prefix = if (AppUtils.LOCAL_SERVER_PORT.isNotEmpty()) {
            // A config server on this machine (tests) stands at the environment's base domain.
            AppUtils.getBaseDomain(app)
        } else {
            app.resources.getStringArray(R.array.sitemap_config_url_prefix)[AppPreferences.getEnvMode(app)]
        }
        val brandCode = app.getAppConfig()?.sitemapConfiguration?.homeNavigationBrandPrefix
        return String.format(app.getString(R.string.url_menu_config), prefix, brandCode)
    }

    private fun onMenus(result: NetworkResult, backToHome: Boolean) {
        val loaded = ((result as? NetworkResult.Success)?.value as? NavigationResponse)?.menu
        if (loaded == null) {
            val noNetwork = !AppUtils.isNetworkConnected(app)
            setState {
                copy(
                    isLoading = false,
                    hasError = true,
                    primaryErrorMessage = if (noNetwork) R.string.section_error_title_no_network else null,
                    secondaryErrorMessage = if (noNetwork) R.string.section_error_msg_no_network else null,
                )
            }
            return
        }
        // As the View-based home: Home goes first when no menu is titled "Home", and the list goes
        // to the menu cache for the section pages.
        val menus = if (loaded.none { it.title == HOME_MENU_SECTION.title }) listOf(HOME_MENU_SECTION) + loaded else loaded
        menuCache.setMenus(menus)
        val subMenus = menus.filter { it.children.isNotEmpty() }.associate { it.route to it.children }
        val route = if (backToHome) HOME_MENU_SECTION.route else uiState.value.selectedRoute
        // The chosen route's tab, else the Home tab (as HomeTabFragment opens on), else the first.
        val index = menus.indexOfFirst { it.route == route }.takeIf { it >= 0 }
            ?: menus.indexOfFirst { it.title == HOME_MENU_SECTION.title }.coerceAtLeast(0)
        setState {
            copy(
                menuList = menus,
                tabTitles = menus.map { it.title },
                subMenus = subMenus,
                // The sub-menu entry marked selected, else the first one.
                selectedSubMenuMap = subMenus.mapValues { (_, children) -> children.firstOrNull { it.isSelected } ?: children.first() },
                selectedTabIndex = index,
                selectedRoute = menus[index].route,
                isLoading = false,
                hasError = false,
                primaryErrorMessage = null,
                secondaryErrorMessage = null,
            )
        }
    }

    companion object {
        /** The Home menu, put first when the navigation has none. */
        val HOME_MENU_SECTION: Menu = NavigationViewModel.homeMenu
    }
}
