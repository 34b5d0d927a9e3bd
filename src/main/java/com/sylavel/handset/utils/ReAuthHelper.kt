package com.sylavel.handset.utils

import authapi.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ReAuthHelper {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.b())

    /**
     * Callbacks run on a scope thread, not the caller's. SupervisorJob keeps one failed check from
     * cancelling later ones.
     */
    fun checkReAuth(repository: AuthRepository, onSuccess: Runnable, onError: Runnable) {
        scope.launch {
            try {
                repository.checkAuthSession()
                vg0.a_2.a.a("ReAuthHelper: checkAuthSession completed")
                onSuccess.run()
            } catch (t: Throwable) {
                vg0.a_2.a.k(t, "ReAuthHelper: checkAuthSession failed")
                onError.run()
            }
        }
    }

}
