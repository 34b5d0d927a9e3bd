/*
 * Holds Dimensions in a private Compose MutableState whose starting value is defaultSpacing.
 */
package app.dimens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.theme.Dimensions
import app.theme.defaultSpacing

data class AppDimensUnit(
    private val dimens: MutableState<Dimensions> = mutableStateOf(defaultSpacing),
)
