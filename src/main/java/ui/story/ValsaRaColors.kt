/*
 * Provides story colours through composition; readers get light-mode BasicValsaRaColor when no
 * value is provided.
 */
package ui.story

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object ValsaRaColors {
    val defaultColors: ProvidableCompositionLocal<BasicValsaRaColor> = compositionLocalOf {
        BasicValsaRaColor()
    }
}
