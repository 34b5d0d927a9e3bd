/*
 * Wraps a single loading flag that defaults to false.
 */
package app.home.blocks2

import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

data class LoadingUiState(
    val isLoading: Boolean = false
) : UiIntentMarker
