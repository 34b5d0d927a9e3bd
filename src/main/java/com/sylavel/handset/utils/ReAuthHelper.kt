/*
 * Runs the repository's session check on a shared IO coroutine scope and then calls one of two
 * callbacks.
 */
package com.sylavel.handset.utils

import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import repository.AuthRepository

object ReAuthHelper {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun checkReAuth(repository: AuthRepository, onSuccess: Runnable, onError: Runnable) {
        scope.launch {
            try {
                repository.checkAuthSession()
                Logger2.forest.debug("ReAuthHelper: checkAuthSession completed")
                // Callbacks run on an IO thread. If onSuccess throws, the catch below also runs
                // onError.
                onSuccess.run()
            } catch (t: Throwable) {
                Logger2.forest.error(t, "ReAuthHelper: checkAuthSession failed")
                onError.run()
            }
        }
    }

}
