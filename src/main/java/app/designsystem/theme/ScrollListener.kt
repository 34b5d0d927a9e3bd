package app.designsystem.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * Tells [onScrolled] how many pixels the scrollable after this modifier moved sideways on each
 * scroll step; a null listener leaves the modifier unchanged.
 */
fun Modifier.scrollListener(onScrolled: ((Int) -> Unit)?): Modifier =
    if (onScrolled == null) this
    else nestedScroll(object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            if (consumed.x != 0f) onScrolled(consumed.x.toInt())
            return Offset.Zero
        }
    })
