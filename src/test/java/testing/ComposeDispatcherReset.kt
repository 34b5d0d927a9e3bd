package testing

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test, stops the Compose screens earlier tests left open and puts Compose's
 * main-thread dispatcher (AndroidUiDispatcher.Main, one per sandbox, kept from test to test) back in step
 * with the main looper, which Robolectric empties between tests.
 *
 * A screen a test never destroyed keeps its window's recomposer running in the next tests: it recomposes
 * on any change of app-wide state (EntitlementStore, for one) with its old test's
 * application and view models, and what it builds then (ConfigManager's singleton, bound to that old
 * application, with none of the new test's cached config) breaks the new test's screens. No recomposer
 * is the new test's yet, so every running one is cancelled, as destroying its screen would.
 *
 * The dispatcher posts its run of queued tasks once and raises a flag until that run comes. A task
 * dispatched from another thread after a test's last idle (a response, a delay's end, a state write that
 * wakes the snapshot manager) leaves the flag raised and its post thrown away with the looper's queue;
 * from then on no Compose coroutine of the sandbox runs (effects, collectors, recomposition), and every
 * later Compose screen stays as first drawn. Here the flags are lowered, so the test's first dispatch
 * posts the run again (the looper is emptied once more after this, so nothing is posted here). The
 * cancelled recomposers' last steps wait in the dispatcher's queue for that run.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Recomposer.runningRecomposers.value.forEach { info ->
            (info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
        }
        // Only a dispatcher an earlier test of this sandbox made can be out of step.
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate")
            .apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }
}
