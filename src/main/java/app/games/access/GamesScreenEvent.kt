/*
 * Closed set of two screen events, each a singleton data object without payload.
 */
package app.games.access

import com.sylavel.taldatia.common.viewmodel.UiStateMarker

sealed class GamesScreenEvent : UiStateMarker {
        data object OnBreachScreenLoaded : GamesScreenEvent()
        data object VerifyGamesAccess : GamesScreenEvent()

}
