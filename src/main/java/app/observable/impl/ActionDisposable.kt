/*
 * Runs an optional action once, on the first `dispose` call. The action is cleared afterwards, so
 * it is not invoked again and its captured state is released.
 */
package app.observable.impl

import app.observable.Disposable

class ActionDisposable(private var action: (()-> Unit )? = null) : AbstractDisposable(), Disposable {

    override fun dispose() {
        if (isDisposed) {
            return
        }
        super.dispose()

        action?.invoke()
        action = null
    }
}
