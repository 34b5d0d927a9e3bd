package theme

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Tells [onPageChange] the page [state] settles on, once at the start and then on each change; a
 * null listener leaves the modifier unchanged.
 */
@OptIn(ExperimentalPagerApi::class)
fun Modifier.trackPageChange(state: PagerState, onPageChange: ((Int) -> Unit)?): Modifier =
    if (onPageChange == null) this
    else composed {
        LaunchedEffect(state, onPageChange) {
            snapshotFlow { state.currentPage }.collect { onPageChange(it) }
        }
        Modifier
    }
