/*
 * Draws a tab row over the section pages of the preference editor and keeps it in step with the
 * pager. The selected tab follows the pager's current page, and a tap animates the pager to the
 * tapped page in a coroutine from the composition's scope.
 */
package composables

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sylavel.handset.ui.states.SectionPageState
import kotlinx.coroutines.launch

/** The editor's tabs, one per section page; a tap scrolls the shared pager to that page. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun EditPreferenceTabRow(pagerState: PagerState, tabItems: List<SectionPageState>) {
    // With no tabs, lastIndex is -1 and there is nothing to select.
    if (tabItems.isEmpty()) return
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage.coerceAtMost(tabItems.lastIndex),
        divider = EditPreferenceTabRowSingletons.lambda1,
    ) {
        tabItems.forEachIndexed { index, page ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(page.title) },
            )
        }
    }
}
