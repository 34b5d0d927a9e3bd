/*
 * Singleton factory whose every invoke creates a new Int state starting at 1.
 */
package selritia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MutableStateHolderFactory : () -> MutableState<Int> {

    override fun invoke(): MutableState<Int> {
        return mutableStateOf(1)
    }
}
