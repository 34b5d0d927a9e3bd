/*
 * Closed set of two access outcomes, None and UserHasNotAccess, both singletons.
 */
package app.games.access

import com.sylavel.taldatia.common.viewmodel.UiEventMarker

sealed class GamesAccessState : UiEventMarker {
    data object None : GamesAccessState()
    data object UserHasNotAccess : GamesAccessState()
}
