package app.dimens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.theme.SpacingDefaults
import app.theme.defaultSpacing

/**
 * Starts from defaultSpacing, and each instance holds its own state.
 */
data class AppDimensUnit(
    private val dimens: MutableState<SpacingDefaults> = mutableStateOf(defaultSpacing),
)
