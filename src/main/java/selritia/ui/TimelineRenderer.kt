/*
 * Composable renderer that draws the held sport icon list as a row through renderSportIconsRow.
 */
package selritia.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import components.renderSportIconsRow

class TimelineRenderer(
    private val sportIcons: List<*>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        renderSportIconsRow(sportIcons)
    }
}
