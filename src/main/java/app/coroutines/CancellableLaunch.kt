package app.coroutines

import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in this scope and ties it to an Android [CancellationSignal]:
 * a job that ends with a cause cancels the signal, and cancelling the signal cancels the job.
 */
fun CoroutineScope.launchCancellable(
    cancellationSignal: CancellationSignal,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val job = launch(block = block)
    // Only a failed or cancelled job cancels the signal; normal completion leaves it untouched.
    job.invokeOnCompletion { cause ->
        if (cause != null) cancellationSignal.cancel()
    }
    // An already-cancelled signal runs this listener at once, so the job still gets cancelled.
    cancellationSignal.setOnCancelListener { job.cancel() }
    return job
}
