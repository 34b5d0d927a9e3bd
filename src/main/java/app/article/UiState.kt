/*
 * Holds screen state; isLoading defaults to false when constructed without arguments.
 */
package app.article

import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

data class UiState(val isLoading: Boolean = false) : UiIntentMarker
