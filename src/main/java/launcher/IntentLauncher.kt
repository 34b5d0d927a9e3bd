package launcher

import android.content.Intent

/**
 * Starts an intent for its caller, for example through an activity result launcher so the caller
 * hears when the started screen closes.
 */
fun interface IntentLauncher {
    fun launch(intent: Intent)
}
