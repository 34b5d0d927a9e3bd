package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the activity's fragments: whether the home section pager may be swiped by the user
 * (true until a page turns it off, e.g. while a carousel inside it is dragged).
 */
class SwipeControlViewModel : ViewModel() {
    val userInputEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
}
