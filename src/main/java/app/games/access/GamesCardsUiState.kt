/*
 * Immutable screen snapshot holding a card list plus loading and error flags, defaulting to empty
 * and false.
 */
package app.games.access

import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

internal data class GamesCardsUiState(
    val gamesCardList: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val hasError: Boolean = false
) : UiIntentMarker {
    /**
     * Printed label reads UIState rather than the class name.
     */
    override fun toString(): String =
        "UIState(gamesCardList=$gamesCardList, isLoading=$isLoading, hasError=$hasError)"
}
