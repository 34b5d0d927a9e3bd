/*
 * Holds two composable lambdas for the search bar icons, a back arrow and a clear button, both
 * tinted from ThemeLocals' search bar icon color. As properties of one object, each lambda is
 * created once and reused by every caller.
 */
package search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import androidx.compose.material3.Icon
import design.ThemeLocals

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp,
                ),
            tint = ThemeLocals.current.searchBarIconsColor,
        )
    }

    /**
     * The clear icon uses the same tint at 80% opacity and gets no extra padding.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_clear_search),
            contentDescription = null,
            modifier = Modifier,
            tint = ThemeLocals.current.searchBarIconsColor.copy(
                alpha = 0.8f,
            ),
        )
    }
}
