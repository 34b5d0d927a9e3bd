/*
 * Accepts an id, a link and tracking info, and has no effect when invoked.
 */
package app.puzzles.carousel

import tracking.ExperimentTrackingInfo

internal object NoOpQuizHandler : (String?, String?, ExperimentTrackingInfo?) -> Unit {
    override fun invoke(id: String?, link: String?, trackingInfo: ExperimentTrackingInfo?) {}
}
