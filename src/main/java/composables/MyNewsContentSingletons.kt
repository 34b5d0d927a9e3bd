/*
 * Supplies one shared composable lambda for a Column scope that emits nothing, usable as empty
 * content.
 */
package composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object MyNewsContentSingletons {
  val lambda:  @Composable ColumnScope.() -> Unit = {
     }
}
