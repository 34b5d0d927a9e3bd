/*
 * Activity-result callback whose handler discards every result it receives.
 */
package selritia.ui

import androidx.activity.result.ActivityResult

object IgnoreActivityResult {

    fun onResult(it: ActivityResult) {
    }
}
