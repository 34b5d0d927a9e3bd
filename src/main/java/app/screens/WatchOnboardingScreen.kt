/*
 * Shows a two-page onboarding flow: a scaffold whose top bar holds a back icon and a "Skip" label,
 * with a horizontal pager and a dot indicator below it. One remembered pager state is shared by
 * the back button, the first page's next callback, the pager and the indicator, so a page change
 * from any of them updates all the others. The caller's dismissal callback is invoked by the back
 * button on page 0 and by Skip, and it is also handed to the second page. Page changes run as
 * coroutines launched in a scope tied to this composable.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.R
import composables.IntroDTTVScreen
import composables.OnboardingSwipeUpScreen
import theme.AppColors
import theme.AppTypography

/**
 * Opt-in is needed because the Material3 top app bar and the accompanist pager APIs used here are
 * marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun WatchOnboardingScreen(
    windowSizeClass: WindowSizeClass,
    onBoardingDismissed: (pictureResourceId: Int, isLeft: Boolean, resource: Pair<String, Int>) -> Unit,
) {
    // The pager starts on page 0, and the state is remembered so the current page survives
    // recomposition.
    val pagerState = rememberPagerState(0)
    // The page-scrolling calls are suspend functions, so click handlers launch them in this scope,
    // which is cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    // The Skip action dismisses with arguments -1, false and ("result", 1), unlike the back
    // button's 0, true and ("result", 1).
    Scaffold(topBar = {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = {
                    // On the first page the back button leaves the onboarding
                    if (pagerState.currentPage == 0) {
                        onBoardingDismissed.let {
                            // Dismisses from the first page with picture id 0, isLeft true and the
                            // pair ("result", 1).
                            it(0, true, Pair("result", 1))
                        }
                    } else {
                        scope.launch {
                            // Animates back one page, for example from page 1 to page 0; this
                            // branch is only reached when the current page is above 0, so the
                            // target is never negative.
                            pagerState.animateScrollToPage(page = pagerState.currentPage - 1)
                        }
                    }
                }) {
                    Icon(
                        tint = Color.White,
                        painter = painterResource(id = R.drawable.ic_onboarding_back),
                        contentDescription = null
                    )
                }
            },
            actions = {
                Text(
                    text = "Skip",
                    modifier = Modifier
                        .width(35.dp)
                        .height(24.dp)
                        .clickable { onBoardingDismissed.let { it(-1, false, Pair("result", 1)) } },
                    color = Color.White,
                    style = AppTypography.buttonLabel()
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.screenBackground())
        )
    }) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.screenBackground())
        ) {
            // weight(1f, false) lets the box take the leftover height without forcing it to fill.
            // verticalScroll lets tall page content scroll in short windows. padding(it) applies
            // the scaffold's inner padding so content is not drawn under the top bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f, false)
                    .verticalScroll(rememberScrollState())
                    .padding(it)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                ) {
                    // The count of 2 must match the branches below and the indicator's pageCount,
                    // or pages and dots fall out of step.
                    HorizontalPager(
                        count = 2,
                        modifier = Modifier.fillMaxSize(),
                        state = pagerState
                    ) { pagerPosition ->
                        when (pagerPosition) {
                            0 -> {
                                // The first page's next button advances the shared pager state
                                // through onNextButtonClicked.
                                IntroDTTVScreen(
                                    windowSizeClass,
                                    onNextButtonClicked = { onNextButtonClicked(scope, pagerState) }
                                )
                            }
                            1 -> {
                                // The second page receives the caller's dismissal callback
                                // directly, so finishing onboarding from there bypasses this
                                // screen's back and Skip handling.
                                OnboardingSwipeUpScreen(windowSizeClass, onBoardingDismissed)
                            }
                            else -> {
                                // Raised if the pager count is raised without adding a matching
                                // branch.
                                throw IllegalArgumentException("Invalid Page")
                            }
                        }
                    }
                    // Reads the same pager state, so the highlighted dot follows swipes, the back
                    // button and the next button alike.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        pageCount = 2,
                        activeColor = Color.White,
                        inactiveColor = Color.Gray,
                        indicatorWidth = 8.dp
                    )
                }
            }
        }
    }


}

/**
 * Advances the pager by one page from a non-suspending click handler by launching the scroll in
 * the given scope.
 */
@OptIn(ExperimentalPagerApi::class)
private fun onNextButtonClicked(
    scope: CoroutineScope,
    pagerState: PagerState
) {
    scope.launch {
        // Jumps without animation, unlike the back button's animated scroll; from page 0 this
        // moves to page 1, and no upper bound is checked here.
        pagerState.scrollToPage(page = pagerState.currentPage + 1)
    }
}
