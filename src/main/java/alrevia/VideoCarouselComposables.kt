/*
 * Holds a composable lambda that shows a LiveKicker labelled "Live".
 */
package alrevia

import androidx.compose.runtime.Composable
import commonui.composables.LiveKicker

object VideoCarouselComposables{
    val composable = @Composable { LiveKicker("Live") }
}
