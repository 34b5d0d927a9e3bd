/*
 * Holds a text scale factor as observable Compose state, starting at 1f.
 */
package designsystem.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class TextSizeScaleUnit(
    val scale: MutableState<Float> = mutableStateOf(1f)
)
