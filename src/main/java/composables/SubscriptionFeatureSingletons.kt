/*
 * Exposes the choose-plan and already-subscriber labels as RowScope composable lambdas that can be
 * passed as button content.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SubscriptionFeatureSingletons {
    val choosePlanLambda: @Composable RowScope.() -> Unit
        get() = { ChoosePlanContent() }

    val alreadySubscriberLambda: @Composable RowScope.() -> Unit
        get() = { AlreadySubscriberContent() }
}
