package layout.observer

import android.view.View

/**
 * Holds the view a composable built in its AndroidView factory, so the composable can reach it
 * again when it leaves the composition.
 */
class LayoutHolder {
    private var view: View? = null

    fun get(): View? = view

    fun set(view: View?) {
        this.view = view
    }
}
