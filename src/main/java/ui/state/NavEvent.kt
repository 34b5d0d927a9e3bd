/*
 * A closed set of navigation events: argument-free singletons plus one data class carrying the
 * details of a bottom navigation item click.
 */
package ui.state

sealed class NavEvent {
    object NavigateToPuzzlesTab : NavEvent()
    data object OnDTTVOnboardingCancelled : NavEvent()
    data object FetchDTTVUpdateBadge : NavEvent()
    object ResetNavigateToPuzzlesTab : NavEvent()
    data class OnBottomNavItemClick(
        val route: String,
        val masthead: String,
        val source: String,
        val destination: String,
        val index: Int,
        val isTablet: Boolean,
    ) : NavEvent()

    data object ResetNavigateBackToTopStoryUiState : NavEvent()
}
