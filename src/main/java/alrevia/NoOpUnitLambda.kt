/*
 * Text-layout callback that does nothing, for places needing a layout listener.
 */
package alrevia

import androidx.compose.ui.text.TextLayoutResult

internal val NoOpUnitLambda: (TextLayoutResult) -> Unit = {}
