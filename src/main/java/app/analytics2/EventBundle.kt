/*
 * Wraps a platform Bundle and stores string parameters in it by key.
 */
package app.analytics2

import android.os.Bundle

class EventBundle {
    val bundle: Bundle = Bundle()

    fun putParam(key: String, value: String) {
        bundle.putString(key, value)
    }
}
