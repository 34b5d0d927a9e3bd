package sdk.pendo.io.threading

import fe0.c1_2
import fe0.i_2
import fe0.s1_2

/**
 * Utility object for launching operations on the main thread using a coroutine
 */
object MainThreadLauncher {

    /**
     * Looked up once when the object is first used, so every launch shares this one dispatcher.
     */
    private val dispatcher = c1_2.c().Y0()

    /**
     * Launch the given operation on the main thread.
     */
    fun launchOnMain(runnable: Runnable) {
        i_2.d(
            s1_2.d, dispatcher
        ) {
            runnable.run()
        }
    }

}
