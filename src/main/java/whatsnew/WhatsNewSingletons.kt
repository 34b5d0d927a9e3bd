/*
 * Holds a replaceable composable lambda that by default draws nothing.
 */
package whatsnew

import androidx.compose.runtime.Composable

object WhatsNewSingletons {

    var whatsNewLambda: @Composable () -> Unit = {}

}
