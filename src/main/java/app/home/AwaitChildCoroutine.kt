/*
 * Runs ChildNoopCoroutine as an async child of the scope and waits for it to finish.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AwaitChildCoroutine() {
    suspend fun run(scope: CoroutineScope) {
        scope.async { ChildNoopCoroutine().run() }.await()
    }
}
