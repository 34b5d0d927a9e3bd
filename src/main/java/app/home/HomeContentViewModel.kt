/*
 * Keeps home-screen state: a scroll direction that starts at DEFAULT, scroll-delta events and an
 * enabled flag; setScrollDirection writes the direction only when it changes.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging2.Logger2

class HomeContentViewModel : ViewModel() {
    private val scrollDirection: MutableLiveData<ScrollDirection> = MutableLiveData<ScrollDirection>(ScrollDirection.DEFAULT)

    // The home content's scroll deltas (dy); HomeSectionFragment moves its header by them.
    val events: MutableLiveData<Float?> = MutableLiveData()

    private val enabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

    fun resetScrollDirection() {
        scrollDirection.value = ScrollDirection.DEFAULT
    }

    fun setScrollDirection(direction: ScrollDirection) {
        // Returning on an equal value avoids another setValue, which would notify observers again
        // with the same direction.
        if (scrollDirection.value ==  direction) {
            Logger2.forest.tag("SharedHomeContentViewModel").debug("Scroll direction is already set to $direction")
            return
        } else {
            Logger2.forest.tag("SharedHomeContentViewModel").debug("Scroll direction is Not set to $direction")
            // LiveData setValue must run on the main thread.
            scrollDirection.value = direction
        }
    }
}
