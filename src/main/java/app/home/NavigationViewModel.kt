/*
 * Loads the home navigation menu and exposes it as a state flow that starts in a loading state. On
 * creation it builds the menu URL from a string resource, an environment-selected prefix and a
 * brand code from the app config. It then collects the repository's results. Each success makes
 * sure a Home entry exists, turns the matching label configurations into marker designs, stores
 * the menus in the shared cache and publishes a display state. Any other result publishes an error
 * state.
 */
package app.home

import android.app.Application
import app.content2.getAppConfig
import app.model.MarkerSectionDesign
import app.model.ColorDesign
import app.navigation.NavigationRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.commonapi.model.navigation.Content
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.commonapi.model.navigation.NavigationResponse
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.labelConfig.LabelConfigurations
import com.sylavel.handset.config.labelConfig.LabelItem
import com.sylavel.handset.ui.states.ErrorState
import com.sylavel.handset.ui.states.InitialLoadingState
import com.sylavel.handset.ui.states.NavigationDisplayState
import com.sylavel.handset.ui.states.NavigationFlowState
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.MenuCache
import com.sylavel.heraldsun.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.NetworkResult

class NavigationViewModel(
    application: Application,
    private val navRepository: NavigationRepository,
    private val menuCache: MenuCache
) : ViewModel() {

    val baseApplication = application as BaseApplication

    private val navigationState = MutableStateFlow<
        NavigationFlowState<NavigationDisplayState, ErrorState>>(InitialLoadingState)

    /**
     * Collectors see InitialLoadingState until the first result is handled.
     */
    val navigationFlow = navigationState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        InitialLoadingState
    )

    init {
        viewModelScope.launch {
            refreshNavigation()
        }
    }

    /**
     * Launches its own coroutine and returns at once, so callers do not wait for the fetch.
     */
    private fun refreshNavigation() {
        viewModelScope.launch {
            fetchNavigation()
        }
    }

    private suspend fun fetchNavigation() {
        val urlFormat = baseApplication.getString(R.string.url_menu_config)

        // The environment mode is used as an index into the prefix array, so it must fall within
        // that array's bounds.
        val envIndex = AppPreferences.getEnvMode(baseApplication)
        val urlPrefix = baseApplication
            .resources
            .getStringArray(R.array.sitemap_config_url_prefix)[envIndex]

        // This is null when the config or its sitemap section is missing, and it is passed to the
        // format unchanged.
        val brandCode = baseApplication.getAppConfig()
            ?.sitemapConfiguration
            ?.homeNavigationBrandPrefix

        val url = String.format(urlFormat, urlPrefix, brandCode)

        // Each emitted result is handled in turn, so a later emission replaces the state published
        // for an earlier one.
        navRepository.loadNavigation(url)
            .collect { result ->
                handleResponse(result)
            }
    }

    private fun handleResponse(result: NetworkResult) {
        when (result) {
            is NetworkResult.Success -> {
                // Copied into a mutable list so Home can be inserted.
                val menus = (result.value as NavigationResponse).menu
                    .toMutableList()

                // Only configs for the home navigation section count. An empty match becomes null,
                // so the display state gets null labels rather than an empty list.
                val labelConfigs = baseApplication.getAppConfig()
                    ?.labelConfigurations
                    ?.filter { it.section == "homeNavMenu" }
                    ?.takeIf { it.isNotEmpty() }

                val labelSections = labelConfigs
                    ?.let { mapLabelConfigs(it) }

                // Matches the exact title only. For example, menus [News, Sport] become [Home,
                // News, Sport], and a list that already contains "Home" is left unchanged.
                if (menus.none { it.title == HOME_TITLE }) {
                    menus.add(HOME_POSITION, homeMenu)
                }

                // The cache gets the same list, including any inserted Home, before the display
                // state is published.
                menuCache.setMenus(menus)

                navigationState.value =
                    NavigationDisplayState(menus, labelSections)
            }

            else -> {
                // Replaces whatever state was there before, including an earlier successful
                // display.
                navigationState.value = ErrorState
            }
        }
    }

    /**
     * Flattens the items of all matching configs into one list, keeping config order first and
     * item order within each config.
     */
    private fun mapLabelConfigs(
        configs: List<LabelConfigurations>
    ): List<MarkerSectionDesign> =
        configs.flatMap { config ->
            config.items.map(::toLabelItem)
        }

    private fun toLabelItem(item: LabelItem) =
        MarkerSectionDesign(
            route = item.route,
            label = item.label,
            color = item.color?.let {
                // Built only when the item has a color. Otherwise the marker's color is null.
                ColorDesign(
                    background = it.background,
                    text = it.text
                )
            }
        )

    companion object {
        private const val HOME_TITLE = "Home"
        private const val HOME_POSITION = 0

        // The same instance, already marked as selected, is inserted whenever a response lacks a
        // Home entry.
        val homeMenu = Menu(
            id = "",
            title = HOME_TITLE,
            route = "home",
            icon = "",
            content = Content("", ""),
            children = emptyList(),
            isSelected = true
        )

    }
}
