/*
 * Serves the activity and app subjects as Observables of activity statuses and lifecycle events,
 * calling asObservable() again on each read.
 */
package app.tealium.bridge

import app.observable.ActivitySubject
import app.observable.AppSubject
import app.observable.Observable
import app.util2.ActivityStatusSource

class SubjectProvider(
    private val activitySubject: ActivitySubject,
    private val appSubject: AppSubject
) : ActivityStatusSource {

    override val activityStatuses: Observable
        get() = activitySubject.asObservable()

    override val lifecycleEvents: Observable
        get() = appSubject.asObservable()
}
