/*
 * Supplies a fresh int state starting at 0, the value the adaptive view treats as no saved height.
 */
package app.ui.androidview

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object IntStateFactory : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
