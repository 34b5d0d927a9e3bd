/*
 * Holds one environment setting and reports whether environment-specific behavior is on, which
 * needs DEV or STAGING and a debuggable app context. The companion creates one shared instance
 * lazily on the first getInstance call.
 */
package sdk.pendo.io.environment

import android.content.Context
import sdk.pendo.io.configuration.Environment
import sdk.pendo.io.utilities.ContextUtils

class PendoEnvironment {
    private var environment: Environment? = null

    fun setEnvironment(environment: Environment?) {
        this.environment = environment
    }

    fun isEnabled(context: Context?): Boolean {
        // An unset environment or a null context both yield false before the debuggable check
        // runs.
        val resolvedEnv = environment ?: return false
        val resolvedContext = context ?: return false
        return (resolvedEnv == Environment.DEV || resolvedEnv == Environment.STAGING)
                && ContextUtils.isDebuggable(resolvedContext)
    }

    companion object {
        private var instance: PendoEnvironment? = null

        private fun getOrCreateInstance(): PendoEnvironment? {
            if (instance == null) {
                instance = PendoEnvironment()
            }
            return instance
        }

        fun getInstance(): PendoEnvironment {
            return getOrCreateInstance()!!
        }
    }
}
