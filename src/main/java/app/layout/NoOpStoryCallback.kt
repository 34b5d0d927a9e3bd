/*
 * A callback that takes two nullable strings and tracking info and whose invoke ignores all of
 * them.
 */
package app.layout

import tracking.ExperimentTrackingInfo

internal object NoOpStoryCallback : (String?, String?, ExperimentTrackingInfo?) -> Unit {
    // Intentionally ignores the callback.
    override fun invoke(
        first: String?,
        second: String?,
        tracking: ExperimentTrackingInfo?,
    ) {
    }
}
