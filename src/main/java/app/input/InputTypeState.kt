/*
 * Keeps the current input type as Compose state, exposes its Int, and calls onChanged on every
 * set, even when the value is unchanged.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

class InputTypeState(inputType: InputType, private val onChanged: (Int) -> Unit) : PlayerConfig {

    private val inputState = mutableStateOf(inputType)

    override val inputValue: Int
        get() = inputState.value.value

    fun setInputType(value: InputType) {
        inputState.value = value
        onChanged(value.value)
    }
}
