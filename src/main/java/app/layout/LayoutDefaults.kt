/*
 * Holds shared layout defaults in one singleton, so every reader sees the latest value, which only
 * the setter methods below can change.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object LayoutDefaults {

    /**
     * The private setters route all writes through the setter methods, which store values as given
     * without range checks.
     */
    var padding = PaddingValues(32.dp)
        private set

    var fraction = .9f
        private set

    var ratio = .85f
        private set

    fun setPadding(padding: PaddingValues){
        this.padding = padding
    }

    fun setFraction(fraction: Float) {
        this.fraction = fraction
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }
}
