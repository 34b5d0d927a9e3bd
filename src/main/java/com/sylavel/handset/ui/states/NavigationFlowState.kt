package com.sylavel.handset.ui.states

import app.model.MarkerSectionDesign
import com.sylavel.commonapi.model.navigation.Menu

/** The home navigation as the tabs show it: loading, the loaded menus (D) or a failure (E). */
sealed interface NavigationFlowState<out D, out E>

data object InitialLoadingState : NavigationFlowState<Nothing, Nothing>

/** The menus to show as tabs, and the labels (markers) the config gives some routes. */
data class NavigationDisplayState(
    val menuItems: List<Menu>,
    val markerItems: List<MarkerSectionDesign>?
) : NavigationFlowState<NavigationDisplayState, Nothing>

data object ErrorState : NavigationFlowState<Nothing, ErrorState>
