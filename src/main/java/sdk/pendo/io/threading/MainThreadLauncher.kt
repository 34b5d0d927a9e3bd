package sdk.pendo.io.threading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Utility object for launching operations on the main thread using a coroutine
 */
object MainThreadLauncher {

    /**
     * Looked up once when the object is first used, so every launch shares this one dispatcher.
     */
    private val dispatcher = Dispatchers.Main.immediate

    /**
     * Launch the given operation on the main thread.
     */
    fun launchOnMain(runnable: Runnable) {
        GlobalScope.launch(dispatcher) {
            runnable.run()
        }
    }

}
