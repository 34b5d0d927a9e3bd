/*
 * Holds the currently selected Screen in LiveData, which setScreen replaces on each call.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScreenSelectionViewModel : ViewModel() {

    private val mutableScreen = MutableLiveData<Screen>()
    val screen: LiveData<Screen> = mutableScreen

    fun setScreen(screen: Screen) {
        mutableScreen.value = screen
    }
}
