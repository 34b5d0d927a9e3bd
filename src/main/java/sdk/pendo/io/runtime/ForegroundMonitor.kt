/*
 * Keeps a Boolean foreground flag for consumers, exposed as foregroundFlow and derived from
 * foregroundState. The flag is seeded from ApplicationFlowManager.isInBackground at construction
 * and keeps that value until startObserving subscribes to the manager's state flow. From then on
 * it is true only for IN_FOREGROUND.
 */
package sdk.pendo.io.runtime

import ie0.h_2
import ie0.o0_2
import ie0.q0_2
import sdk.pendo.io.subscription.FlowSubscription
import sdk.pendo.io.observers.FlowObserverFactory
import sdk.pendo.io.appflow.ApplicationFlowManager

/**
 * Simple wrapper around [ApplicationFlowManager] that exposes a foreground flow flag.
 */
internal class ForegroundMonitor(
    private val applicationFlowManager: ApplicationFlowManager = ApplicationFlowManager.getInstance()
) {
    private val foregroundState = q0_2.a(!applicationFlowManager.isInBackground())
    val foregroundFlow: o0_2<Boolean> = h_2.c(foregroundState)

    @Volatile
    private var subscription: FlowSubscription? = null

    fun startObserving() {
        // Once a subscription is stored, later calls return without registering another observer.
        if (subscription != null) return

        subscription = applicationFlowManager
            .stateFlow(true)
            .subscribe(
                FlowObserverFactory.create(
                    { state: ApplicationFlowManager.AppFlowState ->
                        foregroundState.value =
                            state == ApplicationFlowManager.AppFlowState.IN_FOREGROUND
                    },
                    "PendoForegroundMonitor app flow state observer"
                )
            )
    }

    companion object
}
