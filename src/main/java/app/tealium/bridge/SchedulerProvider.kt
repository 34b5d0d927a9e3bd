/*
 * Bundles the main, tealium and io schedulers; main defaults to Scheduler.mainThread().
 */
package app.tealium.bridge

import app.util2.Scheduler
import app.util2.Schedulers

class SchedulerProvider(
    private val main: Scheduler = Scheduler.mainThread(),
    override val tealium: Scheduler,
    override val io: Scheduler
) : Schedulers
